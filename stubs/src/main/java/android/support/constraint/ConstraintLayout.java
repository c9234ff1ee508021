package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Stands in for ConstraintLayout (not on Maven Central): a plain RelativeLayout. */
public class ConstraintLayout extends RelativeLayout {

    /**
     * Constraint attributes are ignored here, unlike ConstraintLayout, which positions children by
     * them.
     */
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
