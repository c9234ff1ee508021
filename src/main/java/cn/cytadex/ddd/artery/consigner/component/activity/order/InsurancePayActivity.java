/*
 * Lets the user buy insurance for an existing order. It either shows the amount, rate and premium
 * already recorded for the order, or, when no record is passed in, recomputes rate and premium
 * through the order API as the amount is typed. Submitting adds the insurance and opens a payment
 * dialog; once the add succeeds, pay info is fetched for that dialog, and confirming in the dialog
 * starts the payment. Every API reply arrives in onActionSucc, which branches on the action name.
 * A successful payment posts refresh events, and one of them also closes this screen through its
 * own onEvent.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.OrderApi;
import cn.cytadex.ddd.artery.consigner.component.activity.h5.InsuranceProtocolExplainActivity;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.FormOrderCreateView;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.InsurancePayDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.InsuranceRefreshEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderDetailUpdateEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.ComputeBean;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.ComputeResult;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.InsuranceBean;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.InsurancePayInfo;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.InsurancePayInfoResult;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.InsuranceResult;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.OrderInsurance;
import cn.cytadex.ddd.artery.consigner.util.PrecentFormatUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 只能缴纳保险
 */
public class InsurancePayActivity extends BaseActivity {
    @InjectView(R.id.c_insurance_count)
    EditText cInsuranceCount;
    @InjectView(R.id.c_insurance_rate)
    FormOrderCreateView cInsuranceRate;
    @InjectView(R.id.c_insurance_payment)
    FormOrderCreateView cInsurancePayment;
    @InjectView(R.id.tv_protocol)
    TextView tvProtocol;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    //---------------------------非View代码---------------------------------

    private OrderApi mOrderApi;
    /**
     * Order id from the launching intent, used to add the insurance, fetch pay info and pay.
     */
    private String mOrderId;
    /**
     * Insurance already recorded for the order; when it is non-null the amount field is read-only
     * and no live computation is attached.
     */
    private OrderInsurance mOrderInsurance;
    /**
     * A new dialog is created on each submit, and the INSURANCE_PAY_INFO reply fills it, so that
     * reply expects a submit to have happened first.
     */
    private InsurancePayDialog mInsuranceDialog;
    private ComputeBean computeBean;
    private InsuranceBean insuranceBean;
    /**
     * Id of the insurance product from the INSURANCE_DETAIL reply. It stays null until that reply
     * arrives, and compute and add requests send whatever value it holds at that moment.
     */
    private String insuraceId;
    /**
     * Minimum insurable amount, kept as a string and parsed with Double.valueOf during submit
     * validation.
     */
    private String minInsuranceAmount;

    /**
     * The insurance extra is optional and is read back with getSerializableExtra, so it must
     * travel as a Serializable.
     */
    public static void start(Context context, String orderId, OrderInsurance insurance) {
        Intent intent = new Intent(context, InsurancePayActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("ORDER_INSURANCE", insurance);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_pay);
        EventBus.getDefault().register(this);
        mOrderApi = mApiController.getOrder(this, this);

        /*非接口数据*/
        mOrderApi.insuranceDetail();
        // The minimum is fixed here rather than taken from a reply; on submit, 9999.5 is rejected
        // and 10000 passes.
        minInsuranceAmount = "10000";
        /*非接口数据结束*/

        Intent data = getIntent();
        mOrderId = data.getStringExtra("ORDER_ID");//订单id,支付
        mOrderInsurance = (OrderInsurance) data.getSerializableExtra("ORDER_INSURANCE");
        // An existing record fills all three fields and locks the amount by removing focusability
        // and any click listener.
        if (mOrderInsurance != null) {
            cInsuranceCount.setText(mOrderInsurance.getInsuranceEntryFee());
            cInsuranceCount.setFocusable(false);
            cInsuranceCount.setFocusableInTouchMode(false);
            cInsuranceCount.setOnClickListener(null);
            cInsurancePayment.setText(mOrderInsurance.getInsurancePayment());
            // The numeric rate is turned into a string, then formatted as a percentage by
            // PrecentFormatUtil.
            cInsuranceRate.setText(PrecentFormatUtil.getPercent(String.valueOf(mOrderInsurance.getInsuranceRate())));
        } else {
            // Without a record, this detail request supplies insuraceId, which each compute call
            // below needs.
            mOrderApi.insuranceDetail();
            cInsuranceCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the amount blanks the rate and premium instead of requesting a
                    // computation. Any other text, such as "20000", is sent as-is with the product
                    // id, and the reply fills both fields in onActionSucc.
                    if (s.length()==0){
                        cInsuranceRate.setText("");
                        cInsurancePayment.setText("");
                    }
                    else
                        mOrderApi.insuraceCompute(insuraceId,s.toString());

                }
            });
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty, then a leading or trailing dot such as ".5" or
                // "100.", then below the minimum; the first failing check shows its toast and
                // stops the submit.
                if (TextUtils.isEmpty(cInsuranceCount.getText())){
                    ToastUtil.shortToast(mContext,R.string.toast_null_insurance_amount);
                    return;
                }
                if (cInsuranceCount.getText().toString().startsWith(".") || cInsuranceCount.getText().toString().endsWith(".")) {
                    ToastUtil.shortToast(mContext, R.string.toast_input_right_insurance_price);
                    return;
                }
                // Both sides are compared as doubles, so "10000.00" counts as equal to the minimum
                // and passes.
                if (Double.valueOf(cInsuranceCount.getText().toString()) < Double.valueOf(minInsuranceAmount)) {
                    ToastUtil.shortToast(mContext, R.string.toast_input_min_insurance_price);
                    return;
                }

                // The add request goes out before the dialog is built. Its success reply triggers
                // insurancePayInfo, and that reply fills the dialog created on the next lines.
                mOrderApi.addInsurance(mOrderId, insuraceId, cInsuranceCount.getText().toString());
                mInsuranceDialog = new InsurancePayDialog(mContext);
                // The dialog shows the premium currently displayed in the payment field.
                mInsuranceDialog.showDialog(cInsurancePayment.getText(),true);
                mInsuranceDialog.showToast(false);
                mInsuranceDialog.setPayListener(new InsurancePayDialog.PayListener() {
                    @Override
                    public void onPay(String orderId) {
                        // Payment uses this activity's mOrderId, not the orderId passed to the
                        // listener.
                        mOrderApi.insurancePay(mOrderId);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate, so the bus stops delivering events to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called from the debounced listener that the view injector sets on the protocol text; it
     * opens the protocol explanation page.
     */
    @OnClick(R.id.tv_protocol)
    public void doInsuranceProtocol() {
        //保险协议
        InsuranceProtocolExplainActivity.start(mContext);
    }

    //订单信息更新
    public void onEvent(OrderDetailUpdateEvent event) {
        // This activity posts this event itself after a successful payment, so receiving it here
        // is what closes the screen once payment is done.
        finish();
    }

    @Override
    public void onActionSucc(Result rb) {
        // The base class handles the result first; actions that match none of the branches below
        // get no further handling here.
        super.onActionSucc(rb);
        String action = rb.getAction();
        if ("INSURANCE_PAY_INFO".equals(action)) {
            // A null payload leaves the dialog unchanged.
            InsurancePayInfo payInfo = ((InsurancePayInfoResult) rb).getData();
            if (payInfo != null) {
                mInsuranceDialog.setPayInfo(payInfo);
            }
        } else if ("ADD_INSURANCE".equals(action)) {
            //缴纳保险
            mOrderApi.insurancePayInfo(mOrderId);
        } else if ("INSURANCE_PAY".equals(action)) {
            // These events notify other listeners on the bus, and the second one also finishes
            // this activity through onEvent above.
            EventBus.getDefault().post(new InsuranceRefreshEvent());
            EventBus.getDefault().post(new OrderDetailUpdateEvent());
        } else if ("INSURANCE_COMPUTE".equals(action)){
            // A null compute result leaves the previous rate and premium on screen.
            computeBean= ((ComputeResult) rb).getData();
            if (computeBean!=null){
                cInsuranceRate.setText(PrecentFormatUtil.getPercent(String.valueOf(computeBean.getInsuranceRate())));
                cInsurancePayment.setText(String.valueOf(computeBean.getInsurancePayment()));
            }

        } else if ("INSURANCE_DETAIL".equals(action)) {
            insuranceBean=((InsuranceResult) rb).getData();
            // The id is turned into a string for later requests; for example, id 7 becomes "7".
            insuraceId=String.valueOf(insuranceBean.getId());
        }


    }
}
