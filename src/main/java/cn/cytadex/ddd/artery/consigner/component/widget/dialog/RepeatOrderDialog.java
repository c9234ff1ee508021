/*
 * Shows a confirm-or-cancel dialog with a text message at full screen width. showView binds the
 * two buttons and the text view from the inflated layout. Cancel only closes the dialog, while
 * confirm first calls the OnIntentDetailListener and then closes it.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

/**
 * 重复订单弹窗.
 */

public class RepeatOrderDialog extends BaseDialog {

    private Button btnCancel;
    private Button btnConfirm;
    private TextView tvContent;
    /**
     * The confirm button calls this without a null check, so it must be set before the user can
     * tap confirm.
     */
    private OnIntentDetailListener mOnIntentDetailListener;

    public RepeatOrderDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_repeat_order;
    }

    @Override
    protected void showView(View view) {
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnConfirm = (Button) view.findViewById(R.id.btn_submit);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        btnCancel.setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancel();
                    }
                });
        btnConfirm.setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnIntentDetailListener.onIntent();
                        cancel();
                    }
                });
    }

    /**
     * The text is set after the base showDialog, using the tvContent bound in showView; setContent
     * relies on that binding in the same way.
     */
    public void showDialog(String content) {
        super.showDialog();
        tvContent.setText(content);
    }

    @Override
    protected int getWidth() {
        // Returns the full screen width from ScreenUtil rather than a fixed size.
        return ScreenUtil.getScreenWidth(mContext);
    }


    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setOnIntentDetailListener(OnIntentDetailListener onIntentDetailListener) {
        mOnIntentDetailListener = onIntentDetailListener;
    }

    public interface OnIntentDetailListener {
        /**
         * 跳转订单详情
         */
        void onIntent();
    }
}
