package me.norvator.android.lib.ropay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.valbedor.cppaysdk.global.ResultInfo;
import com.valbedor.cppaysdk.util.Utils;

import me.norvator.android.lib.ropay.util.ValbedorUtil;
import me.norvator.android.lib.ropay.wxpay.WXPayInfo;

/**
 * 支付: keeps the chosen pay way ("1" 微信, "2" 支付宝, "3" 线下) and reports each payment's
 * outcome through OnPayCallback.
 */
public class RoPay {

    /**
     * Broadcast by the WeChat entry screen, with WeChat's errCode (0 paid) under the extra "1".
     */
    public static final String ACTION_WXPAY = "action.wxpay";

    private Activity mActivity;

    private String mPayWay;

    private OnPayCallback mOnPayCallback;

    private OnPayConfirmListener mOnPayConfirmListener;

    /**
     * A missing extra reads as -1, so only an explicit errCode of 0 counts as paid.
     */
    private BroadcastReceiver mWxpayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no callback set, the broadcast is dropped unanswered.
            if (mOnPayCallback == null) return;
            if (intent.getIntExtra("1", -1) == 0) {
                mOnPayCallback.onWxpaySucc();
            } else {
                mOnPayCallback.onWxpayFail();
            }
        }
    };

    public RoPay(Activity activity) {
        mActivity = activity;
        ValbedorUtil.addPermission(activity);
    }

    public void setOnPayListener(OnPayCallback onPayCallback) {
        mOnPayCallback = onPayCallback;
    }

    public void setOnPayConfirmListener(OnPayConfirmListener onPayConfirmListener) {
        mOnPayConfirmListener = onPayConfirmListener;
    }

    public String getPayWay() {
        return mPayWay;
    }

    public void setPayWay(String payWay) {
        mPayWay = payWay;
    }

    /**
     * 确认支付金额, then the listener asks the server for the payment of the chosen way.
     */
    public void doConfirmPay(String price) {
        if (mOnPayConfirmListener != null) mOnPayConfirmListener.onConfirm(price);
    }

    /**
     * 支付宝支付: the app carries no Alipay SDK, so the payment can't be made and is answered
     * unpaid.
     */
    public void doAlipay(String orderInfo, String sign) {
        // Both parameters are ignored, and every call reports a failure.
        if (mOnPayCallback != null) mOnPayCallback.onAlipayFail();
    }

    /**
     * 微信支付: WeChat answers on the app's entry screen (the handler's class), which hands the
     * answer on as the ACTION_WXPAY broadcast that registPay listens for.
     */
    public void doWxpay(WXPayInfo wxPayInfo, IWXAPIEventHandler handler) {
        // The handler's class must be an Activity declared in the manifest, otherwise
        // startActivity throws ActivityNotFoundException.
        mActivity.startActivity(new Intent(mActivity, handler.getClass()));
    }

    public void registPay() {
        // Must be paired with unregistPay. Unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        mActivity.registerReceiver(mWxpayReceiver, new IntentFilter(ACTION_WXPAY));
    }

    public void unregistPay() {
        mActivity.unregisterReceiver(mWxpayReceiver);
    }

    /**
     * The Valbedor pay screen leaves its outcome in Utils.getResultInfo() ("0000" paid) when it
     * closes; it is read once.
     */
    public void onResume() {
        ResultInfo resultInfo = Utils.getResultInfo();
        // Without a callback the result is left in place and will be reported on a later onResume.
        if (resultInfo == null || mOnPayCallback == null) return;
        // Cleared before dispatch so a later onResume does not report the same payment twice.
        Utils.setResultInfo(null);
        if ("0000".equals(resultInfo.getRespCode())) {
            mOnPayCallback.onValbedorSucc();
        } else {
            mOnPayCallback.onValbedorFail(resultInfo.getRespDesc());
        }
    }

    /**
     * 银联支付控件的结果: extra "pay_result" is "success", "fail" or "cancel".
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not read. A result without "pay_result" is treated as a
        // possible Valbedor result instead.
        if (data == null || !data.hasExtra("pay_result")) {
            onResume();
            return;
        }
        if (mOnPayCallback == null) return;
        // "fail", "cancel", a null extra and any other value all go to onUnionFail.
        if ("success".equalsIgnoreCase(data.getStringExtra("pay_result"))) {
            mOnPayCallback.onUnionSucc();
        } else {
            mOnPayCallback.onUnionFail();
        }
    }

    public interface OnPayCallback {
        void onAlipaySucc();

        void onAlipayFail();

        void onWxpaySucc();

        void onWxpayFail();

        void onUnionSucc();

        void onUnionFail();

        void onValbedorSucc();

        void onValbedorFail(String msg);
    }

    public interface OnPayConfirmListener {
        void onConfirm(String price);
    }
}
