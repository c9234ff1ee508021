/*
 * A base class for dialogs. Subclasses supply the layout id and a showView hook, and can override
 * the window size, gravity, animation and back-key handling. The Dialog is built once, on the
 * first showDialog, and reused after that. Each showDialog loads a new content view, binds it with
 * ButterKnife, hands it to showView and then applies the window settings. The cancel flag and
 * isDisableBack together decide whether the back key or a touch outside can close the dialog.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * 弹窗基类：每次 showDialog 都重新加载布局、绑定控件并调用 showView，再以给定的宽高、位置和动画显示
 */
public abstract class BaseDialog {

    protected String TAG = getClass().getSimpleName();

    protected Context mContext;

    /**
     * Created lazily by the first showDialog, so it is null until then and cancel does nothing.
     */
    private Dialog mDialog;

    /**
     * 是否保持弹窗常显（返回键和点击外部都不关闭）
     */
    private boolean mAllways;

    public BaseDialog(Context context) {
        mContext = context;
    }

    protected abstract int getLayoutId();

    protected abstract void showView(View root);

    /**
     * 窗口动画，0 为无动画
     */
    protected int getAnimStyle() {
        return 0;
    }

    protected int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 返回 true 时返回键不关闭弹窗
     */
    public boolean isDisableBack() {
        return false;
    }

    public void showDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back key and touch outside close through cancel(), so overrides of cancel() see them.
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancel();
                }
            });
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true uses up the back key, so when isDisableBack is true the
                    // dialog ignores it, in addition to being set not cancelable.
                    return keyCode == KeyEvent.KEYCODE_BACK && isDisableBack();
                }
            });
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        // Binding happens before showView, so annotated fields in the subclass are set to the new
        // view's widgets when showView runs.
        ButterKnife.inject(this, view);
        showView(view);
        mDialog.setContentView(view);
        // The back key may close the dialog only if the dialog is not held open and the back key
        // is not disabled. A touch outside depends on mAllways alone.
        mDialog.setCancelable(!mAllways && !isDisableBack());
        mDialog.setCanceledOnTouchOutside(!mAllways);

        Window window = mDialog.getWindow();
        // The transparent window background lets the layout's own background and shape show
        // through.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(getGravity());
        window.setLayout(getWidth(), getHeight());
        // A style id of 0 means no animation is set, so the window keeps its default.
        if (getAnimStyle() != 0) {
            window.setWindowAnimations(getAnimStyle());
        }
        mDialog.show();
    }

    /**
     * The dialog is its own window over the anchor's page, so it shows as showDialog() does.
     */
    public void showDialog(View anchor) {
        showDialog();
    }

    public void cancel() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * @param allways true 时返回键和点击外部都不关闭弹窗
     */
    public void showAllways(boolean allways) {
        mAllways = allways;
        // If the dialog already exists, the flags are applied at once; otherwise the next
        // showDialog applies them.
        if (mDialog != null) {
            mDialog.setCancelable(!allways && !isDisableBack());
            mDialog.setCanceledOnTouchOutside(!allways);
        }
    }
}
