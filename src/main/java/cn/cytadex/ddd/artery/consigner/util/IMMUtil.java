/*
 * Hides or shows the soft keyboard for an Activity's focused view. It also defines a receiver for
 * input method change broadcasts, which reads the view set through setView.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class IMMUtil {
    private View mView;
    private IMMBroadcastReceiver mIMMBroadcastReceiver ;


    //当软键盘的输入法状态发生改变(比如显示软键盘)时,该BroadcastReceiver会被调用
    public class IMMBroadcastReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver reaches the system service through mView's context, so setView must be
            // called before a matching broadcast arrives.
            if(intent.getAction().equals(Intent.ACTION_INPUT_METHOD_CHANGED)){
                InputMethodManager m = (InputMethodManager)mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                if(m.isActive()){

                }
            }
        }
    }

    public static void hide(Activity context) {
        // Does nothing when the activity is null or has no focused view, since the window token
        // comes from that view.
        if (context != null && context.getCurrentFocus() != null)
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void show(Activity context) {
        // Uses the same null and focus guard as hide.
        if (context != null && context.getCurrentFocus() != null)
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInputFromInputMethod(context.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public void setView(View view){
        mView = view;
    }


}
