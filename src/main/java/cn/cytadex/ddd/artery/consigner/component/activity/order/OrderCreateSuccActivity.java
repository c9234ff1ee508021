/*
 * Shows the order-created screen. onCreate reads the order id and insurance amount from the Intent
 * and wires a cancel-reason dialog. When an amount is present it also wires an insurance payment
 * dialog, then starts a CountDownTimer that keeps requesting the order's details. Every network
 * reply comes back through onActionSucc, which switches on the result's action name: it toggles
 * the waiting text against the detail button, leaves after a cancel, fills the pay dialog, or
 * closes it after payment. The timer shares mOrderApi and mBundleOrderId with the click handlers
 * and is cancelled in onDestroy.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.OrderApi;
import cn.cytadex.ddd.artery.consigner.common.Constant;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.InsurancePayDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.OrderCancelReasonDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderRefreshEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.InsurancePayInfo;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.InsurancePayInfoResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderDetailResult;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;
import cn.cytadex.ddd.artery.consigner.util.common.IntentUtil;

import de.greenrobot.event.EventBus;

public class OrderCreateSuccActivity extends BaseActivity {
	public static final String TAG = OrderCreateSuccActivity.class.getSimpleName();

	@InjectView(R.id.tv_wait)
    TextView tvWait;
	@InjectView(R.id.btn_detail)
    Button btnDetail;
	@InjectView(R.id.tv_phone)
    TextView tvPhone;

	@Override
	public String getPageName() {
		return TAG;
	}

	/**
	 * Launches this screen with the same extra keys that onCreate reads. insurancePayment may be
	 * null or empty to skip the insurance dialog.
	 */
	public static void start(Context context, String orderId, String insurancePayment) {
        Intent starter = new Intent(context, OrderCreateSuccActivity.class);
		starter.putExtra("ORDER_ID", orderId);
		starter.putExtra("INSURANCE_COUNT", insurancePayment);
        context.startActivity(starter);
    }

	private String mBundleOrderId;
	private OrderApi mOrderApi;
	private CountDownTimer mOrderPollTimer;
	private OrderCancelReasonDialog mDialog;
	private InsurancePayInfo mPayInfo;
	private String mInsurcePayment;
	private InsurancePayDialog mInsuranceDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_create_succ);

		Intent intent = getIntent();
		mBundleOrderId = intent.getStringExtra("ORDER_ID");
		mInsurcePayment = intent.getStringExtra("INSURANCE_COUNT");
		// mOrderApi must exist before the dialog listeners and the timer below are set up, since
		// all of them call into it.
		mOrderApi = mApiController.getOrder(this, this);

		// 初始化取消订单dialog
		mDialog = new OrderCancelReasonDialog(mContext);
		mDialog.setOnReasonChoiceListener(new OrderCancelReasonDialog.OnReasonChoiceListener() {
			@Override
			public void onReasonChoice(String content) {
				// The chosen reason goes straight to cancelOrder, and the CANCEL_ORDER reply in
				// onActionSucc then moves on to the detail screen.
				mOrderApi.cancelOrder(mBundleOrderId, content);
			}
		});

		// Underlines the whole phone text taken from the layout, from index 0 to its length, so it
		// reads as tappable; doPhone later reads the same text back.
		String phone = tvPhone.getText().toString();
		SpannableString ss = new SpannableString(phone);
		ss.setSpan(new UnderlineSpan(), 0, phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvPhone.setText(ss);

		// 保价无支付信息及金额时，不显示弹框
		if (!TextUtils.isEmpty(mInsurcePayment)) {
			// 初始化InsurancePayDialog
			mInsuranceDialog = new InsurancePayDialog(mContext);
			mInsuranceDialog.showDialog(mInsurcePayment, true);
			mInsuranceDialog.showToast(true);
			// 请求保价付款信息
			mOrderApi.insurancePayInfo(mBundleOrderId);

			mInsuranceDialog.setPayListener(new InsurancePayDialog.PayListener() {
				@Override
				public void onPay(String orderId) {
					// The orderId handed to the listener is not used; payment uses the id from the
					// Intent.
					mOrderApi.insurancePay(mBundleOrderId);
				}
			});
		}

		// Runs last so the first detail requests go out only after the API and dialogs are ready.
		startPollOrderDetail();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling here stops ticks from reaching a destroyed activity, since onFinish otherwise
		// restarts the countdown each time it ends.
		stopPollOrderDetail();
	}

	@OnClick(R.id.btn_detail)
	public void onViewClicked(View view) {
		// Opens the detail screen for this order, passing empty strings and false for the other
		// arguments, and finishes so back navigation skips this screen.
		OrderDetailActivity.start(mContext, mBundleOrderId, "", "", "", "", false);
		finish();
	}

	public void startPollOrderDetail() {
		// An existing timer is reused, so a second call restarts the same countdown instead of
		// creating another one.
		if (mOrderPollTimer == null) {
			// Polls order detail once a minute for an hour (POLL_TIME_MAX / POLL_TIME_INTERVAL = 60
			// ticks); onFinish restarts it, so polling only stops through stopPollOrderDetail.
			mOrderPollTimer = new CountDownTimer(Constant.POLL_TIME_MAX, Constant.POLL_TIME_INTERVAL) {
				@Override
				public void onTick(long millisUntilFinished) {
					// Each tick asks for the order detail, and the reply lands in onActionSucc
					// under ORDER_DETAIL.
					mOrderApi.orderInfo(mBundleOrderId, "", "", "", "");
				}

				@Override
				public void onFinish() {
					mOrderPollTimer.start();
				}
			};
		}
		mOrderPollTimer.start();
	}

	public void stopPollOrderDetail() {
		if (mOrderPollTimer != null) {
			mOrderPollTimer.cancel();
			mOrderPollTimer = null;
		}
	}

	@OnClick(R.id.iv_back)
	public void doBack() {
		finish();
	}

	@OnClick(R.id.tv_phone)
	public void doPhone() {
		String phone = tvPhone.getText().toString();
		// Uses the displayed number itself, so changing the text in the layout changes the number
		// contacted.
		IntentUtil.doContact(mContext, phone);
	}

	@OnClick(R.id.tv_close)
	public void doClose() {
		mDialog.showDialog();
	}

	@Override
	public void onActionSucc(Result result) {
		super.onActionSucc(result);
		String action = result.getAction();
		// Example: a detail reply whose driver phone is empty keeps the waiting text visible and
		// hides the detail button. Once a driver phone arrives, the two swap. A null order leaves
		// both as they are.
		if ("ORDER_DETAIL".equals(action)) {
			Order order = ((OrderDetailResult) result).getData();
			if (order != null) {
				if (TextUtils.isEmpty(order.getDriverPhone())) {
					tvWait.setVisibility(View.VISIBLE);
					btnDetail.setVisibility(View.GONE);
				} else {
					tvWait.setVisibility(View.GONE);
					btnDetail.setVisibility(View.VISIBLE);
				}
			}
		} else if ("CANCEL_ORDER".equals(action)) {
			// This is the same navigation as the detail button, plus an OrderRefreshEvent so
			// subscribers to order changes hear of the cancel before this screen closes.
			OrderDetailActivity.start(mContext, mBundleOrderId, "", "", "", "", false);
			EventBus.getDefault().post(new OrderRefreshEvent());
			finish();
		} else if ("INSURANCE_PAY_INFO".equals(action)) {
			// 保价支付信息请求，并设置到弹框
			mPayInfo = ((InsurancePayInfoResult) result).getData();
			// In this class insurancePayInfo is only requested from the onCreate branch that
			// builds mInsuranceDialog, so the dialog exists when this reply arrives.
			mInsuranceDialog.setPayInfo(mPayInfo);
		} else if ("INSURANCE_PAY".equals(action)) {
			// 保价支付成功
			mInsuranceDialog.cancel();
			ToastUtil.shortToast(mContext, R.string.toast_insurance_success);
		}
	}
}
