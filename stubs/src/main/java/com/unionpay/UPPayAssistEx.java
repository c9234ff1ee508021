package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

/**
 * Stands in for the UnionPay payment control (not on Maven Central): UnionPay can't be had, so a
 * payment answers the starting activity's onActivityResult (request code 10) with
 * {@code pay_result} "cancel" (unpaid), unless a test has called {@link #setPayResultForTest}.
 */
public class UPPayAssistEx {

    private static String sPayResult = "cancel";

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            final Intent data = new Intent().putExtra("pay_result", sPayResult);
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    // Calls onActivityResult directly; the real control first opens UnionPay's
                    // payment screen.
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, 10, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        return 0;
    }

    /** For tests only (the app never calls it): the pay_result of the next answers, "success" for paid. */
    public static void setPayResultForTest(String payResult) {
        sPayResult = payResult;
    }
}
