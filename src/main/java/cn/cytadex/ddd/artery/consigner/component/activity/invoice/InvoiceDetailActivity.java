/*
 * Shows one invoice in one of two modes: viewing an existing invoice found by its code, or
 * previewing a new invoice request built from order ids and then submitting it. onCreate chooses
 * the mode from the launching Intent and asks FundApi for data. Results come back through
 * onActionSucc, which passes loaded invoices to setInvoiceDetail and handles a submission with a
 * success dialog. mBundleInvoiceCode acts as the mode switch: when it is non-empty,
 * setInvoiceDetail builds the read-only layout, and otherwise it shows the submit bar.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.FundApi;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ItemView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.InvoiceApplySuccDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.InvoiceRefreshEvent;
import cn.cytadex.ddd.artery.consigner.model.Invoice;
import cn.cytadex.ddd.artery.consigner.model.InvoiceDetailResult;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class InvoiceDetailActivity extends BaseActivity {

    @InjectView(R.id.c_title)
    TitleView cTitle;

    @InjectView(R.id.sv_scroll)
    ScrollView svScroll;

    @InjectView(R.id.tv_invoice_desc)
    TextView tvInvoiceDesc;

    @InjectView(R.id.rl_invoice_apply_code)
    RelativeLayout rlInvoiceApplyCode;

    @InjectView(R.id.tv_invoice_apply_number)
    TextView tvInvoiceApplyNumber;

    @InjectView(R.id.tv_apply_date)
    TextView tvApplyDate;

    @InjectView(R.id.c_company_name)
    ItemView cCompanyName;

    @InjectView(R.id.c_apply_order_count)
    ItemView cApplyOrderCount;

    @InjectView(R.id.c_freight_fee)
    ItemView cFreightFee;

    @InjectView(R.id.c_apply_price)
    ItemView cApplyPrice;

    @InjectView(R.id.c_invoice_name)
    ItemView cInvoiceName;

    @InjectView(R.id.c_invoice_num)
    ItemView cInvoiceNum;

    @InjectView(R.id.c_invoice_address)
    ItemView cInvoiceAddress;

    @InjectView(R.id.c_invoice_phone)
    ItemView cInvoicePhone;

    @InjectView(R.id.c_invoice_bank)
    ItemView cInvoiceBank;

    @InjectView(R.id.c_invoice_account)
    ItemView cInvoiceAccount;

    @InjectView(R.id.ll_submit)
    LinearLayout llSubmit;

    @InjectView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * A non-empty value means view mode; onActionSucc overwrites it with the loaded invoice's id.
     */
    private String mBundleInvoiceCode;
    private FundApi mFundApi;
    private String mBundleOrderIds;
    /**
     * Null until the first invoice result arrives, then replaced on each setInvoiceDetail call.
     */
    private ArrayList<Order> mOrderList;

    /**
     * Sets only the INVOICE_CODE extra, so onCreate takes the branch for an existing invoice.
     */
    public static void startDetail(Context context, String invoiceCode) {
        Intent intent = new Intent(context, InvoiceDetailActivity.class);
        intent.putExtra("INVOICE_CODE", invoiceCode);
        context.startActivity(intent);
    }

    /**
     * Sets only the ORDER_IDS extra; doSubmit later sends the same string unchanged.
     */
    public static void startApply(Context context, String orderIds) {
        Intent intent = new Intent(context, InvoiceDetailActivity.class);
        intent.putExtra("ORDER_IDS", orderIds);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        // The FundApi is created with this activity, whose onActionSucc and onActionFail below
        // handle the request results.
        mFundApi = mApiController.getFund(mContext, this);

        mBundleInvoiceCode = getIntent().getStringExtra("INVOICE_CODE");
        mBundleOrderIds = getIntent().getStringExtra("ORDER_IDS");
        // An invoice code takes priority over order ids when both are present. If neither is set,
        // no request is made, and the title and fields keep their layout defaults.
        if (!TextUtils.isEmpty(mBundleInvoiceCode)) {
            cTitle.setTitle(R.string.invoice_detail_title);
            mFundApi.invoiceDetail(mBundleInvoiceCode);
        } else if (!TextUtils.isEmpty(mBundleOrderIds)) {
            cTitle.setTitle(R.string.invoice_create_title);
            mFundApi.invoiceApplyInfo(mBundleOrderIds);
        }

    }

    @OnClick(R.id.c_apply_order_count)
    public void doOrderList() {
        InvoiceOrderListActivity.start(mContext, mOrderList);
    }

    @OnClick(R.id.btn_submit)
    public void doSubmit() {
        // btnSubmit stays disabled until an INVOICE_APPLY result arrives, so a second tap cannot
        // send a duplicate request; both result handlers enable it again.
        btnSubmit.setEnabled(false);
        LoadingUtil.show(mContext);
        mFundApi.invoiceApply(mBundleOrderIds);
    }

    /**
     * Fills every field from invoice and sets up the layout for the current mode. The refusal
     * banner appears only when a refuse reason is present, inserted into the
     * invoice_refuse_reason_ph format string.
     */
    public void setInvoiceDetail(Invoice invoice) {
        mOrderList = invoice.getOrderDetailList();
        String refuseReason = invoice.getRefuseReason();
        if (TextUtils.isEmpty(refuseReason)){
            tvInvoiceDesc.setVisibility(View.GONE);
        } else {
            tvInvoiceDesc.setVisibility(View.VISIBLE);
            tvInvoiceDesc.setText(String.format(getString(R.string.invoice_refuse_reason_ph),refuseReason));
        }

        String companyName = invoice.getCompanyName();
        String orderCount = invoice.getOrderCount();
        String freightFee = invoice.getFreightFee();
        String realFreightFee = invoice.getRealFreightFee();
        String companyInvoiceName = invoice.getCompanyInvoiceName();
        String companyInvoiceNumber = invoice.getCompanyInvoiceNumber();
        String companyInvoiceAddress = invoice.getCompanyInvoiceAddress();
        String companyInvoicePhone = invoice.getCompanyInvoicePhone();
        String companyInvoiceBankName = invoice.getCompanyInvoiceBankName();
        String companyInvoiceBankCard = invoice.getCompanyInvoiceBankCard();
        // This branch covers view mode, including after INVOICE_DETAIL has stored the invoice id.
        // It shows the transaction code and creation date and hides the submit bar.
        if (!TextUtils.isEmpty(mBundleInvoiceCode)){
            rlInvoiceApplyCode.setVisibility(View.VISIBLE);
            tvInvoiceApplyNumber.setText(String.format(getString(R.string.invoice_apply_num_ph),invoice.getTransactionCode()));
            tvApplyDate.setText(CalendarUtil.formatDate(invoice.getCreateTime()));
            // With the bar hidden, the scroll view's bottom margin is cleared; the cast assumes
            // the scroll view's parent is a RelativeLayout.
            llSubmit.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) svScroll.getLayoutParams()).setMargins(0,0,0,0);
        } else {
            rlInvoiceApplyCode.setVisibility(View.GONE);
            // With the submit bar visible, the scroll view gets a 48dp bottom margin, converted to
            // pixels by ScreenUtil.dip2px, to leave room for the bar.
            llSubmit.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) svScroll.getLayoutParams()).setMargins(0,0,0, ScreenUtil.dip2px(mContext,48));
        }

        cCompanyName.setIndicateText(companyName);
        cApplyOrderCount.setIndicateText(orderCount);
        // Both fees go through PriceUtil.formatPayPrice and the price_yuan format string; the
        // apply-price row shows realFreightFee, not freightFee.
        cFreightFee.setIndicateText(String.format(getString(R.string.price_yuan), PriceUtil.formatPayPrice(freightFee)));
        cApplyPrice.setIndicateText(String.format(getString(R.string.price_yuan), PriceUtil.formatPayPrice(realFreightFee)));
        cInvoiceName.setIndicateText(companyInvoiceName);
        cInvoiceNum.setIndicateText(companyInvoiceNumber);
        cInvoiceAddress.setIndicateText(companyInvoiceAddress);
        cInvoicePhone.setIndicateText(companyInvoicePhone);
        cInvoiceBank.setIndicateText(companyInvoiceBankName);
        cInvoiceAccount.setIndicateText(companyInvoiceBankCard);
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if ("INVOICE_APPLY_INFO".equals(action)) {
            InvoiceDetailResult invoiceDetailResult = (InvoiceDetailResult) result;
            Invoice invoice = invoiceDetailResult.getData();
            setInvoiceDetail(invoice);
        } else if ("INVOICE_DETAIL".equals(action)) {
            InvoiceDetailResult invoiceDetailResult = (InvoiceDetailResult) result;
            Invoice invoice = invoiceDetailResult.getData();
            mBundleInvoiceCode = invoice.getId();
            setInvoiceDetail(invoice);
        } else if ("INVOICE_APPLY".equals(action)) {
            // The loading indicator shown in doSubmit is hidden here on success; on failure
            // BaseActivity.onActionFail hides it. The screen
            // closes only when the dialog reports success, not when it is shown.
            LoadingUtil.hide();
            InvoiceApplySuccDialog invoiceApplySuccDialog = new InvoiceApplySuccDialog(mContext);
            invoiceApplySuccDialog.setOnSuccListener(new InvoiceApplySuccDialog.OnSuccListener() {
                @Override
                public void succ() {
                    InvoiceDetailActivity.this.finish();
                }
            });
            invoiceApplySuccDialog.showDialog();

            // The button is enabled again while the dialog is still showing, and subscribers to
            // InvoiceRefreshEvent are told that an invoice was just requested.
            btnSubmit.setEnabled(true);
            EventBus.getDefault().post(new InvoiceRefreshEvent());
        }
    }

    @Override
    public void onActionFail(Result result) {
        super.onActionFail(result);
        String action = result.getAction();
        if ("INVOICE_APPLY".equals(action)) {
            btnSubmit.setEnabled(true);
        }
    }
}
