/*
 * Bottom sheet for repaying a loan. setPayInfo writes the amount text into the amount row, and the
 * submit button hands that same text to the PayListener before closing. Views are bound in
 * showView, so setPayInfo must come after the dialog is shown. The close icon always closes;
 * submit closes only if a listener is set.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ItemPayTextView;

/**
* @description 还款弹窗
*/

public class LoanRepaymentDialog extends BaseDialog {

    ImageView ivClose;
    ItemPayTextView cPayAmount;

    Button btnSubmit;

    private PayListener mPayListener;

    public LoanRepaymentDialog(Context context) {
        super(context);
    }

    @Override
    protected int getAnimStyle() {
        return R.style.AnimBottomDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loan_repayment;
    }

    @Override
    protected void showView(final View view) {
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        cPayAmount = (ItemPayTextView) view.findViewById(R.id.c_payment_amount);
        btnSubmit = (Button) view.findViewById(R.id.btn_submit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPayListener != null) {
                    String orderId = cPayAmount.getContent();
                    mPayListener.onPay(orderId);
                    cancel();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
    }

	/**
	 * Adds no behaviour beyond the base showDialog.
	 */
	@Override
	public void showDialog() {
		super.showDialog();
	}

    /**
     * The price is shown as given, with no formatting; cPayAmount is null until showView runs.
     */
    public void setPayInfo(String price) {
        cPayAmount.setContent(price);
    }

    public void setPayListener(PayListener payListener) {
        mPayListener = payListener;
    }

    public interface PayListener {
        void onPay(String orderId);
    }
}
