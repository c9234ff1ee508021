/*
 * Asks for a receipt authorisation password and hands it to a registered listener. The two
 * overrides supply the layout id and a screen-wide width. showView looks up the close icon, text
 * field and submit button by id and wires the icon to cancel. Submit rejects an empty entry with a
 * toast, and otherwise reports the password and closes.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

public class OrderReceiptAuthDialog extends BaseDialog {
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.et_content)
    EditText etContent;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    private OnReceiptAuthListener mOnReceiptAuthListener;

    public OrderReceiptAuthDialog(Context context) {
        super(context);
    }

    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_receipt_auth;
    }

    @Override
    protected void showView(View view) {
        // The views are looked up here directly, so the fields are set whether or not the injector
        // has run.
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        etContent = (EditText) view.findViewById(R.id.et_content);
        btnSubmit = (Button) view.findViewById(R.id.btn_submit);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = etContent.getText().toString();
                // An empty password keeps the dialog open. Text made only of whitespace is not
                // empty and passes.
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.shortToast(mContext, R.string.toast_not_null_receipt_auth_password);
                    return;
                }

                if (mOnReceiptAuthListener != null) {
                    mOnReceiptAuthListener.onAuth(password);
                }

                // Any non-empty password closes the dialog, even when no listener is set.
                cancel();
            }
        });
    }

    public void setOnReceiptAuthListener(OnReceiptAuthListener onReceiptAuthListener) {
        this.mOnReceiptAuthListener = onReceiptAuthListener;
    }


    public interface OnReceiptAuthListener {
        void onAuth(String password);
    }

}
