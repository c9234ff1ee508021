/*
 * A bottom dialog offering camera, gallery or cancel. The mPicked flag makes sure each showing
 * reports at most one outcome. Camera and gallery set the flag before closing, so their callback
 * is the only one sent. Every other close goes through the overridden cancel, which sends onCancel
 * once.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

/**
 * 选择图片来源：拍照、相册或取消。除拍照和相册外的任何关闭（取消按钮、返回键、点击外部）都回调 onCancel。
 */
public class WebImageDialog extends BaseDialog {

    private OnPickerListener mOnPickerListener;

    /**
     * 已选了拍照或相册，关闭时不再回调 onCancel
     */
    private boolean mPicked;

    public WebImageDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_web_image;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.AnimBottomDialog;
    }

    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    protected void showView(View view) {
        view.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        view.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before cancel so that closing the dialog does not also report
                // onCancel. The pick is reported after the dialog is dismissed.
                mPicked = true;
                cancel();
                if (mOnPickerListener != null) {
                    mOnPickerListener.onCameraPick();
                }
            }
        });
        view.findViewById(R.id.btn_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPicked = true;
                cancel();
                if (mOnPickerListener != null) {
                    mOnPickerListener.onGalleryPick();
                }
            }
        });
    }

    @Override
    public void showDialog() {
        // Resets the flag for each showing, so a dialog that was picked from before can report
        // onCancel again.
        mPicked = false;
        super.showDialog();
    }

    @Override
    public void cancel() {
        super.cancel();
        if (!mPicked && mOnPickerListener != null) {
            // Setting the flag before the callback means a second cancel during the same showing
            // cannot report onCancel twice.
            mPicked = true;
            mOnPickerListener.onCancel();
        }
    }

    public void setListener(OnPickerListener onPickerListener) {
        mOnPickerListener = onPickerListener;
    }

    public interface OnPickerListener {
        void onCameraPick();

        void onGalleryPick();

        void onCancel();
    }
}
