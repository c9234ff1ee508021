/*
 * Inflates every layout resource listed in R.layout, one at a time, inside a bare Robolectric
 * activity. The first failure is turned into an assertion error named after the layout's field.
 */
package cn.cytadex.ddd.artery.consigner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout inflates (merge layouts into their parent) with the app's theme. */
    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each public static int field of R.layout is a layout id, and getInt(null) reads it
        // because the fields are static.
        for (Field field : R.layout.class.getFields()) {
            try {
                // A fresh FrameLayout per layout keeps one layout's views out of the next.
                // Attaching to it lets merge roots inflate.
                inflater.inflate(field.getInt(null), new FrameLayout(activity), true);
            } catch (RuntimeException e) {
                throw new AssertionError(field.getName(), e);
            }
        }
    }
}
