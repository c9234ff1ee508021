/*
 * Bottom dialog that shows the payee bank account and lets the user confirm it or open the account
 * screen to pick or create one. setInfo copies every field of a BankListBean into the dialog and
 * fills the three visible rows. The confirm button hands those stored fields to the
 * ConfirmListener and closes the dialog. setInfo writes to views that showView looks up, so it
 * relies on showView having run first. The account button reads mAccountFlag, so the dialog should
 * be opened through showDialog(String).
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.Constant;
import cn.cytadex.ddd.artery.consigner.component.activity.order.ReceiptsAccountActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ItemPayTextView;
import cn.cytadex.ddd.artery.consigner.model.net.banklist.BankListBean;

public class AccountComfirmDialog extends BaseDialog {

    ImageView ivClose;
    ItemPayTextView cPayName;
    ItemPayTextView cPayBank;
    ItemPayTextView cPayAccount;
    Button btnConfirm;
    Button btnAccount;

    /**
     * Set only by showDialog(String); "1" makes the account button open the account screen in mode
     * 1, and any other value opens it in mode 0.
     */
    String mAccountFlag;
    // 收款账户名
    private String mPayName;
    //收款开户银行
    private String mPayBank;
    //收款账户
    private String mPayAccount;
    //银行CODE
    private String mBankCode;
    //收款类型
    private String mCollectionType;
    //银行卡类型
    private String mBankCardType;
    //开户支行
    private String mBankBranch;
    //收款人专属身份证信息
    private String mCardholderIdCard;
    //收款人专属身份证照片图片名称
    private String mCardholderIdCardFrontPic;


    public AccountComfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected int getAnimStyle() {
        return R.style.AnimBottomDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_account_confirm;
    }

    @Override
    protected void showView(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        cPayName = view.findViewById(R.id.c_payee_name);
        cPayBank = view.findViewById(R.id.c_payee_bank);
        cPayAccount = view.findViewById(R.id.c_payee_account);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnAccount = view.findViewById(R.id.btn_account);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm(
                            mPayName,
                            mPayBank,
                            mPayAccount,
                            mBankCode,
                            mCollectionType,
                            mBankCardType,
                            mBankBranch,
                            mCardholderIdCard,
                            mCardholderIdCardFrontPic);
                    // The dialog closes only after the listener has received the account.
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

        btnAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 判断是否绑定
                if (mAccountFlag.equals("1")) {
                    // Both branches pass the same formatted address; only the final mode argument,
                    // 1 or 0, differs.
                    ReceiptsAccountActivity.start(mContext, String.format(Constant.RECEIPTS_ACCOUNT, 1), 1);
                } else {
                    ReceiptsAccountActivity.start(mContext, String.format(Constant.RECEIPTS_ACCOUNT, 1), 0);
                }
            }
        });

    }

    public void showDialog(String flag) {
        this.mAccountFlag = flag;
        super.showDialog();
    }

    public void setInfo(BankListBean info) {

        // With null info the fields stored earlier are kept, but confirm is disabled so they
        // cannot be sent, and the account button offers to create an account.
        if (info != null) {
            mPayName = info.getCardholder();
            mPayBank = info.getBankName();
            mPayAccount = info.getBankCard();
            mBankCode = info.getBankCode();
            mCollectionType = info.getCollectionType();
            mBankCardType  = info.getBankCardType();
            mBankBranch = info.getBankBranch();
            mCardholderIdCard = info.getCardholderIdCard();
            mCardholderIdCardFrontPic = info.getCardholderIdCardFrontPic();

            // Only the name, bank and account number are shown; the other six fields travel to the
            // listener unseen.
            cPayName.setContent(mPayName);
            cPayBank.setContent(mPayBank);
            cPayAccount.setContent(mPayAccount);
            btnAccount.setText(R.string.tv_select_account);
            btnConfirm.setEnabled(true);
        } else {
            btnAccount.setText(R.string.tv_create_account);
            btnConfirm.setEnabled(false);
        }
    }

    /**
     * Receives the nine stored fields in the order they are kept in the dialog.
     */
    public interface ConfirmListener {
        // 确认设置的收款账户
        void onConfirm(String name, String bank, String number,
                       String bankCode,
                       String collectionType,
                       String bankCardType,
                       String bankBranch,
                       String cardholderIdCard,
                       String cardholderIdCardFrontPic
        );
    }

    private ConfirmListener mConfirmListener;

    public void setConfirmListener(ConfirmListener Listener) {
        this.mConfirmListener = Listener;
    }

}
