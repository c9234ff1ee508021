/*
 * Shows a full-width dialog with a text field for a collection fee and passes the typed text to a
 * registered listener on confirm. Cancel closes without reporting. Confirm reports only if a
 * listener is set, then closes either way.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

/**
 * 代收费用输入Dialog
 * 
 */
public class CollectionFeeDialog extends BaseDialog {

    private EditText etCollectionFee;
    private Button btnCancel, btnConfirm;

    public CollectionFeeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_collection_fee;
    }

    @Override
    protected void showView(View view) {
        etCollectionFee = (EditText) view.findViewById(R.id.et_collection_fee);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        // The confirm button is the view with id btn_submit.
        btnConfirm = (Button) view.findViewById(R.id.btn_submit);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnCollectionFeeCheckListener) {
                    // Sent as raw text with no parsing or range check, so it may be empty or
                    // non-numeric; the listener has to validate it.
                    mOnCollectionFeeCheckListener.onCheck(etCollectionFee.getText().toString());
                }
                cancel();
            }
        });
    }

    /**
     * Stays null until setOnCollectionFeeCheckListener is called; without a listener, confirm just
     * closes the dialog.
     */
    private OnCollectionFeeCheckListener mOnCollectionFeeCheckListener;

    public void setOnCollectionFeeCheckListener(OnCollectionFeeCheckListener onCollectionFeeCheckListener) {
        mOnCollectionFeeCheckListener = onCollectionFeeCheckListener;
    }

    public interface OnCollectionFeeCheckListener {
        void onCheck(String collectionFee);
    }
}
