package com.mic.etoast2;

import android.content.Context;
import android.widget.Toast;

/** Stands in for the EToast2 library (not on Maven Central): hands each toast on to android.widget.Toast. */
public class EToast2 {

    private final Toast mToast;

    private EToast2(Toast toast) {
        mToast = toast;
    }

    public static EToast2 makeText(Context context, CharSequence text, int duration) {
        return new EToast2(Toast.makeText(context, text, duration));
    }

    public static EToast2 makeText(Context context, int resId, int duration) {
        return new EToast2(Toast.makeText(context, resId, duration));
    }

    public void show() {
        mToast.show();
    }
}
