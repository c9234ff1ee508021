/*
 * Lets the user type a free-text cancellation reason and hands it to a registered listener. The
 * two overrides supply the layout id and a screen-wide width. showView, given the dialog's view,
 * looks up the three views, wires the close icon to cancel, and makes submit read the text and
 * report it. A listener must be set through setOnReasonChoiceListener for submit to do anything.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

public class OrderCancelReasonDialog extends BaseDialog {
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.et_content)
    EditText etContent;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    private OnReasonChoiceListener mOnReasonChoiceListener;

    public OrderCancelReasonDialog(Context context) {
        super(context);
    }

    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_cancel_reason;
    }

    @Override
    protected void showView(View view) {
        // The views are looked up by id here as well, so the fields are filled whether or not the
        // injector has run.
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
                String content = etContent.getText().toString();
                // Without a listener the tap does nothing and the dialog stays open. With one, any
                // text is reported before closing, even an empty string.
                if (mOnReasonChoiceListener != null) {
                    mOnReasonChoiceListener.onReasonChoice(content);
                    cancel();
                }
            }
        });
    }

    public void setOnReasonChoiceListener(OnReasonChoiceListener onReasonChoiceListener) {
        this.mOnReasonChoiceListener = onReasonChoiceListener;
    }

    public interface OnReasonChoiceListener {
        void onReasonChoice(String content);
    }


}
