/*
 * Displays one transport order and runs the actions available on it. Loading goes one way:
 * getOrderInfo sends a request, onActionSucc receives the ORDER_DETAIL reply and stores it in
 * mOrder, and setDetail fills the views before handleBottomButton and checkBottomButton decide the
 * bottom bar. Payment chains callbacks: btnPay leads through an account dialog and a confirm
 * dialog to payCash, while the RoPay path goes from pay price to pay way, to signed parameters, to
 * the payment SDK. mOrder, mBundleOrderId and the neighbour ids are shared by all these callbacks,
 * and clearFrom resets them before a neighbouring order loads.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.FundApi;
import cn.cytadex.ddd.artery.consigner.api.OrderApi;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.component.activity.setting.UploadPhotoActivity;
import cn.cytadex.ddd.artery.consigner.component.adapter.OrderFeeAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.OrderItemView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.order.OrderDriverView;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.AccountComfirmDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.AllFinishConfirmDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.PayConfirmDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.PayWayChoiceDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.InsuranceRefreshEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderCheckUpdateEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderRefreshEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderUpdateEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.ReceiptsAccountOrderDetailEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.TransportPlanRefreshEvent;
import cn.cytadex.ddd.artery.consigner.model.PayInfo;
import cn.cytadex.ddd.artery.consigner.model.PayInfoResult;
import cn.cytadex.ddd.artery.consigner.model.bean.OrderPayPrice;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.banklist.BankListBean;
import cn.cytadex.ddd.artery.consigner.model.net.banklist.BankListResult;
import cn.cytadex.ddd.artery.consigner.model.net.common.LngLatDataResult;
import cn.cytadex.ddd.artery.consigner.model.net.fund.PayParamsData;
import cn.cytadex.ddd.artery.consigner.model.net.fund.PayParamsResult;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.OrderInsurance;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderDetailResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderPayPriceResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderPhoto;
import cn.cytadex.ddd.artery.consigner.model.net.order.TransportPlan;
import cn.cytadex.ddd.artery.consigner.model.net.order.TransportPlanResult;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.model.net.user.UserResult;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.NumberFormatUtil;
import cn.cytadex.ddd.artery.consigner.util.PrecentFormatUtil;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;
import cn.cytadex.ddd.artery.consigner.wxapi.WXPayEntryActivity;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import me.norvator.android.lib.ropay.RoPay;
import me.norvator.android.lib.ropay.alipay.AliPayInfo;
import me.norvator.android.lib.ropay.wxpay.WXPayInfo;

/**
 * 描述：订单详情页面
 */
public class OrderDetailActivity extends BaseActivity {
  /**
   * Serves as the page name, the analytics page key in onResume and onPause, and the log tag.
   */
  public static final String TAG = OrderDetailActivity.class.getSimpleName();
  @InjectView(R.id.srl_refresh)
  SwipeRefreshLayout srlRefresh;
  @InjectView(R.id.sv_scroll)
  ScrollView svScroll;
  @InjectView(R.id.c_driver)
  OrderDriverView cDriver;
  @InjectView(R.id.tv_order_status)
  TextView tvOrderStatus;
  @InjectView(R.id.tv_send_address)
  TextView tvSendAddress;
  @InjectView(R.id.tv_send_name_phone)
  TextView tvSendNamePhone;
  @InjectView(R.id.tv_accept_address)
  TextView tvAcceptAddress;
  @InjectView(R.id.tv_accept_name_phone)
  TextView tvAcceptNamePhone;
  @InjectView(R.id.c_attach_need)
  OrderItemView cAttachNeed;
  @InjectView(R.id.c_vehicle_info)
  OrderItemView cVehicleInfo;
  @InjectView(R.id.c_goods_count)
  OrderItemView cGoodsCount;
  @InjectView(R.id.c_order_code)
  OrderItemView cOrderCode;
  @InjectView(R.id.c_cancel_reason)
  OrderItemView cCanceleason;
  @InjectView(R.id.c_order_price)
  OrderItemView cOrderPrice;
  @InjectView(R.id.c_rule_pay)
  OrderItemView cRulePay;
  @InjectView(R.id.c_order_real_price)
  OrderItemView cOrderRealPrice;
  @InjectView(R.id.ll_payment_info)
  LinearLayout llPaymentInfo;
  @InjectView(R.id.tv_pay_type_and_time)
  TextView tvPayTypeAndTime;
  @InjectView(R.id.rl_show_photos)
  RelativeLayout rlShowPhotos;
  @Deprecated
  @InjectView(R.id.btn_update_price)
  Button btnUpdatePrice;
  @InjectView(R.id.rl_order_operate)
  RelativeLayout rlOrderOperate;
  @InjectView(R.id.c_title)
  TitleView cTitle;
  @InjectView(R.id.c_order_type)
  OrderItemView cOrderType;
  @InjectView(R.id.c_arrival_time)
  OrderItemView cArrivalTime;
  @InjectView(R.id.c_send_time)
  OrderItemView cSendTime;
  /**
   * Container for the send-time and arrival-time rows. setDetail shows it only for orderType "0"
   * and hides it otherwise.
   */
  @InjectView(R.id.type_time)
  LinearLayout cTypeTime;
  @InjectView(R.id.c_oil_scale)
  OrderItemView cOilScale;
  @InjectView(R.id.c_transport_time)
  OrderItemView cTransportTime;
  @InjectView(R.id.c_goods_type)
  OrderItemView cGoodsType;
  @InjectView(R.id.c_overdue_pay)
  OrderItemView cOverDuePay;
  @InjectView(R.id.c_insurance_count)
  OrderItemView cInsuranceCount;
  @InjectView(R.id.c_insurance_rate)
  OrderItemView cInsuranceRate;
  @InjectView(R.id.c_insurance_payment)
  OrderItemView cInsurancePayment;
  @InjectView(R.id.ll_insurance)
  LinearLayout llInsurance;
  @InjectView(R.id.iv_last)
  ImageView ivLast;
  @InjectView(R.id.iv_next)
  ImageView ivNext;
  @InjectView(R.id.con_order_status)
  ConstraintLayout conStatus;
  @InjectView(R.id.tv_status)
  TextView tvStatus;
  @InjectView(R.id.btn_finish)
  Button btnFinish;
  @InjectView(R.id.btn_pay)
  Button btnPay;
  @InjectView(R.id.btn_pay_insurance)
  Button btnPayInsurance;
  @InjectView(R.id.btn_complement_order)
  Button btnComplementOrder;
  @InjectView(R.id.tv_status_time)
  TextView tvStatusTime;
  @InjectView(R.id.c_bill_type)
  OrderItemView cBillType;
  @InjectView(R.id.c_electronic_code)
  OrderItemView cElectronicCode;
  @InjectView(R.id.btn_check_order)
  Button btnCheckOrder;

  /**
   * Together with mRecevicePhone and mPlateNum, these filters are sent only on the five-argument
   * orderInfo request, which is used when no transport plan id was passed in.
   */
  private String mSenderPhone = "";
  private String mRecevicePhone = "";
  private String mPlateNum = "";
  private OrderApi mOrderApi;
  private FundApi mFundApi;
  private UserApi mUserApi;
  /**
   * Holds the order from the latest ORDER_DETAIL reply. It is null before the first load and after
   * clearFrom, and most click branches and setDetail read it directly.
   */
  private Order mOrder;
  /**
   * Copied from mOrder in setDetail and cleared by clearFrom. It decides whether the insurance
   * section and the insurance-pay button appear.
   */
  private OrderInsurance mOrderInsurance;
  /**
   * The final payment formatted by PriceUtil in the ORDER_PAY_PRICE branch. The pay-way dialog
   * callback reads it later and hands it to doConfirmPay.
   */
  private String mPayPrice;
  private OrderFeeAdapter mAdapter;
  /**
   * 该订单id
   */
  private String mBundleOrderId;
  //用于表示我的运单页面的tabstatus
  private String mTabStatus;
  /**
   * 上一个订单id
   */
  private String mLastId;
  /**
   * 下一个订单id
   */
  private String mNextId;
  @Deprecated
  private PayWayChoiceDialog mPayWayChoiceDialog;
  /**
   * Created and registered in onCreate, unregistered in onDestroy, and given the activity's
   * onResume and onActivityResult calls. Its stored pay way is read back in the confirm listener
   * and in ORDER_PAY_PARAMS.
   */
  private RoPay mRoPay;
  private AllFinishConfirmDialog mConfirmDialog;
  private LngLatDataResult mLngLat;
  private AliPayInfo mAliPayInfo;
  private User mUser;
  private AccountComfirmDialog mAccountDialog;
  /**
   * Set when the account dialog is confirmed and sent unchanged in both payCash calls, so direct
   * pay and loan pay report the same time.
   */
  private String CheckTime;
  /**
   * The plan from the latest TRANSPORT_PLAN_DETAIL reply, or null if none has arrived. It is
   * passed to OrderCompletionActivity.
   */
  private TransportPlan mPlanBean;
  /**
   * When non-empty, selects the two-argument orderInfo request, and after PAY_CASH or
   * ORDER_CONFIRM it causes a TransportPlanRefreshEvent to be posted.
   */
  private String mTransportPlanId;
  /**
   * 是否显示上一单下一单按钮
   */
  private boolean isLastNextButtonShow;

  /**
   * @param orderStatus tab对应的status
   */
  public static void start(Context context, String orderId, String orderStatus,
      String senderPhone, String recevicePhone, String plateNum, boolean hideFlag) {
    // The extra keys must match the ones onCreate reads. hideFlag is stored under IS_SHOW and read
    // back as isLastNextButtonShow, so true allows the previous and next arrows when neighbour ids
    // exist.
    Intent starter = new Intent(context, OrderDetailActivity.class);
    starter.putExtra("ORDER_ID", orderId);
    starter.putExtra("ORDER_STATUS", orderStatus);
    starter.putExtra("SENDER_PHONE", senderPhone);
    starter.putExtra("RECEIVER_PHONE", recevicePhone);
    starter.putExtra("PLATE_NUM", plateNum);
    starter.putExtra("IS_SHOW", hideFlag);
    context.startActivity(starter);
  }

  /**
   * No ORDER_STATUS or IS_SHOW extra is set, so onCreate turns mTabStatus into "" and leaves
   * isLastNextButtonShow false, which keeps the arrows hidden.
   */
  public static void start(Context context, String orderId, String transportPlanId) {
    Intent starter = new Intent(context, OrderDetailActivity.class);
    starter.putExtra("ORDER_ID", orderId);
    starter.putExtra("TRANSPORT_PLAN_ID", transportPlanId);
    context.startActivity(starter);
  }

  @Override
  public String getPageName() {
    return TAG;
  }

  /**
   * No detail is requested here. onResume, which follows onCreate, does the first getOrderInfo, so
   * loading happens once per return to the screen.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_detail);
    // Registration lets the onEvent methods below receive posts, including the OrderRefreshEvent
    // and TransportPlanRefreshEvent this activity posts itself. onDestroy undoes it.
    EventBus.getDefault().register(this);
    mBundleOrderId = getIntent().getStringExtra("ORDER_ID");
    mTransportPlanId = getIntent().getStringExtra("TRANSPORT_PLAN_ID");
    mTabStatus = getIntent().getStringExtra("ORDER_STATUS");
    mSenderPhone = getIntent().getStringExtra("SENDER_PHONE");
    mRecevicePhone = getIntent().getStringExtra("RECEIVER_PHONE");
    mPlateNum = getIntent().getStringExtra("PLATE_NUM");
    isLastNextButtonShow = getIntent().getBooleanExtra("IS_SHOW", false);
    // A missing extra gives null. Normalising it to "" means orderInfo gets an empty filter, and
    // the tab comparison in setDetail simply fails instead of matching.
    if (TextUtils.isEmpty(mTabStatus)) {
      mTabStatus = "";
    }
    // The three API objects are built with this activity as their argument. Their replies are
    // handled in onActionSucc and onActionFail, keyed by the action string.
    mOrderApi = mApiController.getOrder(this, this);
    mFundApi = mApiController.getFund(this, this);
    mUserApi = mApiController.getUser(this, this);
    // PAY_INFO only fills the pay dialog while mUser is non-null. It starts from stored data here
    // and is replaced by any USER_INFO reply.
    mUser = UserSP.getUser();
    mRoPay = new RoPay(this);
    // Both SDK successes reload the detail and post OrderRefreshEvent so other lists refresh as
    // well. Failures only reload, so the status shown follows the server. The remaining callbacks
    // do nothing.
    mRoPay.setOnPayListener(new RoPay.OnPayCallback() {
      @Override
      public void onAlipaySucc() {
        getOrderInfo();
        EventBus.getDefault().post(new OrderRefreshEvent());
      }

      @Override
      public void onAlipayFail() {
        getOrderInfo();
      }

      @Override
      public void onWxpaySucc() {
        getOrderInfo();
        EventBus.getDefault().post(new OrderRefreshEvent());
      }

      @Override
      public void onWxpayFail() {
        getOrderInfo();
      }

      @Override
      public void onUnionSucc() {
      }

      @Override
      public void onUnionFail() {
      }

      @Override
      public void onValbedorSucc() {
      }

      @Override
      public void onValbedorFail(String msg) {
      }
    });
    // Runs for the pay way chosen in the pay-way dialog. "2" and "1" request signed parameters for
    // the order code, and the reply is routed by the same pay way in ORDER_PAY_PARAMS. "3" posts
    // offlinePay instead. Any other value sends nothing.
    mRoPay.setOnPayConfirmListener(new RoPay.OnPayConfirmListener() {
      @Override
      public void onConfirm(String price) {
        switch (mRoPay.getPayWay()) {
          case "2":
            mOrderApi.payParams(mOrder.getOrderCode(), "2");
            break;
          case "1":
            mOrderApi.payParams(mOrder.getOrderCode(), "1", "");
            break;
          case "3":
            mOrderApi.offlinePay(mBundleOrderId);
            break;
        }
      }
    });
    // Called after both listeners are set, so the helper has its callbacks before it can report
    // anything.
    mRoPay.registPay();
    // Pull-to-refresh only re-requests the detail. The spinner is stopped in the ORDER_DETAIL
    // branches of onActionSucc and onActionFail.
    srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getOrderInfo();
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(TAG);
    // Reloading on every resume makes changes made on the edit, photo, insurance or status screens
    // show up when the user comes back.
    getOrderInfo();
    mRoPay.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(TAG);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    mRoPay.unregistPay();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passed on to RoPay so that a payment flow started from this screen can read its own result.
    mRoPay.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * One handler for every bound click, split by view id. Several branches read mOrder without a
   * null check, so they rely on a detail having loaded.
   */
  @OnClick({ R.id.btn_pay, R.id.con_order_status, R.id.rl_show_photos, R.id.iv_last,
      R.id.btn_finish, R.id.btn_pay_insurance, R.id.btn_complement_order, R.id.btn_check_order,
      R.id.iv_next })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_pay:
        // The account dialog is created and shown before driverBankList is requested, so the
        // DRIVER_BANK_LIST reply has a dialog to fill. Confirming it starts the payment-confirm
        // step.
        mAccountDialog = new AccountComfirmDialog(mContext);
        mAccountDialog.setConfirmListener(new AccountComfirmDialog.ConfirmListener() {
          @Override
          public void onConfirm(final String payName, final String payBank,
              final String payAccount, final String BankCode, final String CollectionType,
              final String BankCardType, final String BankBranch, final String CardholderIdCard,
              final String CardholderIdCardFrontPic) {
            CheckTime = CalendarUtil.getCurTime();
            // mPayDialog is assigned before payInfo is requested below, so the PAY_INFO reply can
            // write into this dialog.
            mPayDialog = new PayConfirmDialog(mContext);
            mPayDialog.setPayListener(new PayConfirmDialog.PayListener() {
              @Override
              public void onPayInfoChange(String deposit, String lossPrice) {
              }

              @Override
              public void onPay(String desposit, String lossPrice, PayInfo payInfo) {
                // Direct pay and loan pay send the same payCash arguments except the fifth, "0"
                // here and "1" in onLoanPay. The PAY_CASH reply posts refresh events and reloads.
                mFundApi.payCash("", "", mOrder.getId(), CheckTime, "0", payName, payBank,
                    payAccount, BankCode, "0", BankCardType, BankBranch, CardholderIdCard,
                    CardholderIdCardFrontPic);
              }
            });
            mPayDialog.setLoanPayListener(new PayConfirmDialog.LoanPayListener() {
              @Override
              public void onLoanPay() {
                mFundApi.payCash("", "", mOrder.getId(), CheckTime, "1", payName, payBank,
                    payAccount, BankCode, "0", BankCardType, BankBranch, CardholderIdCard,
                    CardholderIdCardFrontPic);
              }
            });
            // The dialog is shown first and filled afterwards by the PAY_INFO reply for this order
            // and its rate id.
            mPayDialog.showDialog(PayConfirmDialog.SIGNLE_PAY);
            mFundApi.payInfo("", "", "", mOrder.getId(), mOrder.getCargoOwnerRateId());
          }
        });
        mAccountDialog.showDialog("0");
        mFundApi.driverBankList("");
        break;
      case R.id.con_order_status:
        // Uses mBundleOrderId, which setDetail keeps equal to the id of the order on screen.
        OrderStatusFlowActivity.start(mContext, mBundleOrderId);
        break;
      case R.id.rl_show_photos:
        if (mOrder != null) {
          UploadPhotoActivity.start(mContext, mBundleOrderId, mOrder.getOrderStatus());
        }
        break;
      case R.id.iv_last:
        // The ids were taken from the last loaded order. clearFrom sets mOrder to null and hides
        // the buttons that read it; the photo row does nothing until the new detail arrives.
        mBundleOrderId = mLastId;
        // getOrderInfo then asks for the new id, and setDetail later overwrites mBundleOrderId
        // with whatever id the server returns.
        clearFrom();
        getOrderInfo();
        break;
      case R.id.btn_finish:
        // Only the dialog's finish callback sends OrderConfirm. Its ORDER_CONFIRM reply shows a
        // toast, posts refresh events and reloads.
        mConfirmDialog = new AllFinishConfirmDialog(mContext);
        mConfirmDialog.setOnALlFinishConfirmListener(
            new AllFinishConfirmDialog.OnAllFinishConfirmListener() {
              @Override
              public void onFinish() {
                mOrderApi.OrderConfirm(mOrder.getId());
              }
            });
        mConfirmDialog.showDialog();
        break;
      case R.id.btn_pay_insurance:
        // InsurancePayActivity receives the order's current insurance, or null when it has none. A
        // later InsuranceRefreshEvent reloads this screen and shows a toast.
        if (mOrderInsurance != null) {
          InsurancePayActivity.start(mContext, mOrder.getId(), mOrderInsurance);
        } else {
          InsurancePayActivity.start(mContext, mOrder.getId(), null);
        }
        break;
      case R.id.btn_complement_order:
        // mPlanBean may still be null if no TRANSPORT_PLAN_DETAIL reply has arrived. For non-"0"
        // order types the button is shown before that request returns.
        OrderCompletionActivity.start(mContext, mOrder, mPlanBean);
        break;
      case R.id.btn_check_order:
        // The SUBMIT_CHECK reply hides this button and clears the title's function text.
        mOrderApi.submitCheck(mOrder.getId());
        break;
      case R.id.iv_next:
        // Mirrors the previous-order branch, using the id that setDetail stored from
        // getAfterOrderId.
        mBundleOrderId = mNextId;
        clearFrom();
        getOrderInfo();
        break;
    }
  }

  /**
   * 网络请求订单详情信息
   */
  public void getOrderInfo() {
    if (!TextUtils.isEmpty(mTransportPlanId)) {
      mOrderApi.orderInfo(mBundleOrderId, mTransportPlanId);
    } else {
      mOrderApi.orderInfo(mBundleOrderId, mTabStatus, mSenderPhone,
          mRecevicePhone, mPlateNum);
    }
  }

  /**
   * 根据order设置UI
   */
  public void setDetail() {
    // The ids are refreshed from the server's order so that the arrows and later requests follow
    // the order actually shown, not the one that was asked for.
    mBundleOrderId = mOrder.getId();
    mLastId = mOrder.getBeforeOrderId();
    mNextId = mOrder.getAfterOrderId();
    // The driver view is only given the order when a driver phone is present; otherwise this call
    // is skipped.
    if (!TextUtils.isEmpty(mOrder.getDriverPhone())) {
      cDriver.setOrder(mOrder);
    }
    String orderStatus = mOrder.getOrderStatus();
    String payStatus = mOrder.getOrderPayStatus();
    // The status line is the order-status text followed directly by the pay-status text, with no
    // separator.
    String desc = BizzType.OrderStatus.getDesc(orderStatus) + BizzType.OrderStatus.getPayDesc(
        payStatus);
    tvOrderStatus.setText(desc);

    ArrayList<OrderPhoto> orderPhotos = mOrder.getOrderPhotos();
    boolean isCheckStatus = false;
    if (!EmptyUtils.isEmpty(orderPhotos)) {
      for (OrderPhoto orderPhoto : orderPhotos) {
        String photoOrderStatus = orderPhoto.getOrderStatus();
        if ("3".equals(photoOrderStatus)) {
          isCheckStatus = true;
          break;
        }
      }
    }
    boolean isEnableEdit = false;

    String orderChecked = mOrder.getOrderChecked();
    String checkStatus = mOrder.getCheckStatus();
    mOrder.getIsChecking();

    // The edit text appears when the server allows updates. Otherwise it needs all of these:
    // orderChecked "1", checkStatus "0", the launch tab equal to the description of tab "4", and a
    // status outside "20", "21" and "22". For example, status "21" hides it even when the other
    // three conditions hold.
    isEnableEdit = mOrder.isCanUpdateStatus();
    if (isEnableEdit) {
      cTitle.setmFunctionText(getString(R.string.edit));
    } else {
      if ("1".equals(orderChecked) && "0".equals(checkStatus) && BizzType.TabStatus.getDesc("4")
          .equals(mTabStatus) && !"20".equals(orderStatus) && !"21".equals(orderStatus) && !"22"
          .equals(orderStatus)) {
        cTitle.setmFunctionText(getString(R.string.edit));
      } else {
        cTitle.setmFunctionText("");
      }
    }

    // The listener reads mOrder when clicked, not when set, so after a reload it opens the editor
    // with the newest order.
    cTitle.setOnFunctionClickListener(new TitleView.OnFunctionClickListener() {
      @Override
      public void onFunctionClick() {
        OrderUpdateActivity.start(mContext, mOrder);
      }
    });

    String srcAddress = mOrder.getSrcAddress();
    String senderName = mOrder.getSenderName();
    String srcDetailAddress = mOrder.getDeliveryAddress();
    String senderPhone = mOrder.getSenderPhone();
    String destAddress = mOrder.getDestAddress();
    String destDetailAddress = mOrder.getReceivingAddress();
    String receiverName = mOrder.getReceiverName();
    String receiverPhone = mOrder.getReceiverPhone();
    String lastId = mOrder.getBeforeOrderId();
    String nextId = mOrder.getAfterOrderId();
    // Java string concatenation prints null as "null", so each part used in the address and
    // contact lines below is replaced with "" first.
    if (TextUtils.isEmpty(srcAddress)) {
      srcAddress = "";
    }
    if (TextUtils.isEmpty(senderName)) {
      senderName = "";
    }
    if (TextUtils.isEmpty(senderPhone)) {
      senderPhone = "";
    }
    if (TextUtils.isEmpty(destAddress)) {
      destAddress = "";
    }
    if (TextUtils.isEmpty(receiverName)) {
      receiverName = "";
    }
    if (TextUtils.isEmpty(receiverPhone)) {
      receiverPhone = "";
    }
    if (TextUtils.isEmpty(srcDetailAddress)) {
      srcDetailAddress = "";
    }

    if (TextUtils.isEmpty(destDetailAddress)) {
      destDetailAddress = "";
    }
    // Parts are joined with one space, so a missing detail address leaves a trailing space, for
    // example "A" and "" give "A ".
    tvSendAddress.setText(srcAddress + " " + srcDetailAddress);
    tvSendNamePhone.setText(senderName + " " + senderPhone);
    tvAcceptAddress.setText(destAddress + " " + destDetailAddress);
    tvAcceptNamePhone.setText(receiverName + " " + receiverPhone);

    String vehicleTypeName = mOrder.getVehicleTypeName();
    String vehicleLength = mOrder.getVehicleLength();

    // Cleared first so that text from a previous order does not remain when both fields are empty.
    // With both present, the formatted string is trimmed. With only a length, "米" is appended, so
    // "4.2" shows as "4.2米".
    cVehicleInfo.setText("");
    if (!TextUtils.isEmpty(vehicleTypeName) && !TextUtils.isEmpty(vehicleLength)) {
      cVehicleInfo.setText(String.format(getString(R.string.order_truck_type),vehicleTypeName,vehicleLength).trim());
    } else if (!TextUtils.isEmpty(vehicleTypeName)) {
      cVehicleInfo.setText(vehicleTypeName);
    } else if (!TextUtils.isEmpty(vehicleLength)) {
      cVehicleInfo.setText(vehicleLength + "米");
    }
    cVehicleInfo.setVisibility(View.VISIBLE);

    cGoodsType.setText(mOrder.getGoodsTypeName());
    String goodsCount = mOrder.getGoodsNumber();
    String goodsUnit = mOrder.getGoodsUnitName();
    if (TextUtils.isEmpty(goodsCount)) {
      goodsCount = "";
    }
    cGoodsCount.setText(goodsCount + goodsUnit);
    cOrderCode.setText(mOrder.getOrderCode());
    mOrder.getCardholder();
    mOrder.getBankName();
    mOrder.getBankCard();
    String orderType = mOrder.getOrderType();
    String SendTime = mOrder.getExpectSenderTime();
    String ArrivalTime = mOrder.getExpectUserEnsureTime();
    String transportTime = mOrder.getTransportTime();
    // The oil row is hidden when the formatted percentage is empty or exactly "0%", and shown with
    // that text otherwise.
    String percent = NumberFormatUtil.getPercent(mOrder.getOilFee());
    if (TextUtils.isEmpty(percent) || percent.equals("0%")) {
      cOilScale.setVisibility(View.GONE);
    } else {
      cOilScale.setVisibility(View.VISIBLE);
      cOilScale.setText(String.valueOf(percent));
    }
    String overDue = mOrder.getOverdueFee();
    // A positive overdue fee is shown and added to the final payment for the real price. For
    // example, a final payment of "100" and an overdue fee of "20.5" give 120.5 before PriceUtil
    // formats it. Otherwise the final payment is shown alone.
    if (!TextUtils.isEmpty(overDue) && Double.parseDouble(overDue) > 0) {
      cOverDuePay.setText(String.format(getString(R.string.price_yuan),
          PriceUtil.formatPayPrice(overDue)));
      cOverDuePay.setVisibility(View.VISIBLE);
      cOrderRealPrice.setText(String.format(getString(R.string.price_yuan),
          PriceUtil.formatPayPrice(
              String.valueOf(
                  Double.parseDouble(mOrder.getFinalPayment()) + Double.parseDouble(overDue)))));
    } else {
      cOverDuePay.setVisibility(View.GONE);
      cOrderRealPrice.setText(String.format(getString(R.string.price_yuan),
          PriceUtil.formatPayPrice(mOrder.getFinalPayment())));
    }
    // cTransportTime is made visible only in the non-"0" branch. For type "0" it keeps its earlier
    // visibility, which clearFrom sets to gone between orders.
    if (orderType.equals("0")) {//长期运单
      cOrderType.setText(R.string.order_long_type);
      cOrderType.setVisibility(View.VISIBLE);
      cTypeTime.setVisibility(View.VISIBLE);
      cSendTime.setText(CalendarUtil.formatTime(SendTime));
      cArrivalTime.setText(CalendarUtil.formatTime(ArrivalTime));
    } else {//短期运单
      cOrderType.setText(R.string.order_short_type);
      cOrderType.setVisibility(View.VISIBLE);
      cTypeTime.setVisibility(View.GONE);
      cTransportTime.setVisibility(View.VISIBLE);
      cTransportTime.setText(CalendarUtil.formatDate(transportTime));
    }

    String cancelReason = mOrder.getCancelReason();
    if (!TextUtils.isEmpty(cancelReason)) {
      cCanceleason.setText(cancelReason);
      cCanceleason.setVisibility(View.VISIBLE);
    } else {
      cCanceleason.setVisibility(View.GONE);
    }
    // The total is written only when it is not the literal "0.00". Otherwise the row keeps earlier
    // text, and a TRANSPORT_PLAN_DETAIL reply may replace it with the plan's expected freight.
    if (!mOrder.getTotalPrice().equals("0.00")) {
      cOrderPrice.setText(String.format(getString(R.string.price_yuan),
          PriceUtil.formatPayPrice(mOrder.getTotalPrice())));
    }
    String ruleFeePayment = mOrder.getRuleFeePayment();
    // As with the overdue fee, the rule-fee row appears only for a non-empty value that parses
    // above zero.
    if (!TextUtils.isEmpty(ruleFeePayment) && Double.parseDouble(ruleFeePayment) > 0) {
      cRulePay.setText(
          String.format(getString(R.string.price_yuan), PriceUtil.formatPayPrice(ruleFeePayment)));
      cRulePay.setVisibility(View.VISIBLE);
    } else {
      cRulePay.setVisibility(View.GONE);
    }

    String specialNeeds = mOrder.getMessage();
    if (TextUtils.isEmpty(specialNeeds)) {
      cAttachNeed.setVisibility(View.GONE);
    } else {
      cAttachNeed.setVisibility(View.VISIBLE);
      cAttachNeed.setText(specialNeeds);
    }
    String downPayment = mOrder.getDepositPayment();
    String balancePayment = mOrder.getFinalPayment();
    String downPaymentTime = mOrder.getDepositTime();
    String payType = mOrder.getPayType();
    String payTime = mOrder.getPayTime();
    String lossPayment = mOrder.getConsumeFee();
    if (TextUtils.isEmpty(downPayment)) {

    }
    if (TextUtils.isEmpty(balancePayment)) {

    }
    if (TextUtils.isEmpty(downPaymentTime)) {

    }
    if (TextUtils.isEmpty(payType)) {
      payType = "";
    }
    if (TextUtils.isEmpty(payTime)) {
      payTime = "";
    }
    if (TextUtils.isEmpty(lossPayment)) {

    }

    // The payment line depends only on pay time. A non-empty type description gets "支付 " appended
    // before formatting, and an unknown type leaves that part empty.
    if (TextUtils.isEmpty(payTime)) {
      llPaymentInfo.setVisibility(View.GONE);
    } else {
      llPaymentInfo.setVisibility(View.VISIBLE);
      String createTime = payTime;
      String payTypeDesc = BizzType.PaymentType.getDesc(payType);
      String payTimeDesc = CalendarUtil.formatTime(createTime);
      if (!TextUtils.isEmpty(payTypeDesc)) {
        payTypeDesc = payTypeDesc + "支付 ";
      }
      tvPayTypeAndTime.setText(
          String.format(getString(R.string.cash_pay_and_pay_time), payTypeDesc, payTimeDesc));
    }

    mOrder.getOrderPayStatus();
    // Must be set before handleBottomButton runs below, because the insurance-pay button reads it.
    mOrderInsurance = mOrder.getOrderInsurance();
    String billType = mOrder.getOrderPicType();
    String electronicCode = mOrder.getElectronicNumber();
    // The bill-type text may later be replaced by the plan's orderPicType when a
    // TRANSPORT_PLAN_DETAIL reply arrives.
    if (!TextUtils.isEmpty(billType)) {
      cBillType.setVisibility(View.VISIBLE);
      cBillType.setText(BizzType.BillType.getDesc(billType));
    } else {
      cBillType.setVisibility(View.GONE);
    }
    if (!TextUtils.isEmpty(electronicCode)) {
      cElectronicCode.setVisibility(View.VISIBLE);
      cElectronicCode.setText(electronicCode);
    } else {
      cElectronicCode.setVisibility(View.GONE);
    }
    llInsurance.setVisibility(mOrderInsurance != null ? View.VISIBLE : View.GONE);
    if (mOrderInsurance != null) {
      cInsuranceCount.setText(String.format(getString(R.string.price_yuan),
          PriceUtil.formatPayPrice(mOrderInsurance.getInsuranceEntryFee())));
      cInsuranceRate.setText(
          PrecentFormatUtil.getPercent(String.valueOf(mOrderInsurance.getInsuranceRate())));
      cInsurancePayment.setText(String.format(getString(R.string.price_yuan),
          PriceUtil.formatPayPrice(mOrderInsurance.getInsurancePayment())));
    }
    // Each arrow needs both the launch flag and a non-empty neighbour id. Their visibility also
    // feeds checkBottomButton's decision to show the bar.
    ivLast.setVisibility((isLastNextButtonShow && !TextUtils.isEmpty(lastId)) ? View.VISIBLE
        : View.GONE);
    ivNext.setVisibility((isLastNextButtonShow && !TextUtils.isEmpty(nextId)) ? View.VISIBLE
        : View.GONE);
    // Runs after mOrderInsurance and the arrows are set, since the button rules and the bar check
    // read both.
    handleBottomButton();

    //运单审核状态流程
    tvStatus.setText(BizzType.OrderFlowStatus.getDesc(mOrder.getOrderFlowStatus()));
    // Any flow status outside "0" to "5" clears the time, so a value from a previous order is not
    // left showing.
    switch (mOrder.getOrderFlowStatus()) {
      case "0":
        //订单创建时间
        tvStatusTime.setText(CalendarUtil.formatTime(mOrder.getCreateTime()));
        break;
      case "1":
        //运单上传时间
        tvStatusTime.setText(CalendarUtil.formatTime(mOrder.getUnloadPicTime()));
        break;
      case "2":
        //运单审核时间
        tvStatusTime.setText(CalendarUtil.formatTime(mOrder.getCheckTime()));
        break;
      case "3":
        //运单支付时间
        tvStatusTime.setText(CalendarUtil.formatTime(mOrder.getPayTime()));
        break;
      case "4":
        //运单完成时间
        tvStatusTime.setText(CalendarUtil.formatTime(mOrder.getConfirmTime()));
        break;
      case "5":
        //运单结算时间
        tvStatusTime.setText(CalendarUtil.formatTime(mOrder.getBillingTime()));
        break;
      default:
        tvStatusTime.setText("");
    }
  }

  /**
   * 处理底部按钮的显示
   */
  public void handleBottomButton() {
    String insurancePayTime = mOrder.getInsurancePayTime();
    String checkStatus = mOrder.getCheckStatus();
    String invoiceTime = mOrder.getInvoiceTime();
    String payTime = mOrder.getPayTime();
    String confirmStatus = mOrder.getConfirmStatus();
    boolean canSubmitCheckStatus = mOrder.isCanSubmitCheckStatus();//是否可以提交审核

    btnComplementOrder.setVisibility(View.GONE);
    btnFinish.setVisibility(View.GONE);
    btnPayInsurance.setVisibility(View.GONE);
    btnPay.setVisibility(View.GONE);

    if (!isOrderClose()) {
      btnPayInsurance.setVisibility(
          mOrderInsurance != null && TextUtils.isEmpty(insurancePayTime) ? View
              .VISIBLE : View.GONE);

      btnCheckOrder.setVisibility(canSubmitCheckStatus ? View.VISIBLE : View.GONE);

      // With checkStatus "1": for invoiceTime "0", pay shows while unpaid and finish shows once
      // paid with confirmStatus "0". For "1", finish shows whenever confirmStatus is "0". For
      // example, invoiceTime "1", no pay time and confirmStatus "0" show both buttons, so
      // checkBottomButton then shifts finish.
      if ("1".equals(checkStatus)) {
        if ("0".equals(invoiceTime)) {
          //一次性运输
          btnPay.setVisibility(TextUtils.isEmpty(payTime) ? View.VISIBLE : View.GONE);
          btnFinish.setVisibility(
              !TextUtils.isEmpty(payTime) && "0".equals(confirmStatus)
                  ? View.VISIBLE : View.GONE);
        } else if ("1".equals(invoiceTime)) {
          //非一次性运输
          btnPay.setVisibility(TextUtils.isEmpty(payTime) ? View.VISIBLE : View.GONE);
          btnFinish.setVisibility(
              "0".equals(confirmStatus) ? View.VISIBLE : View.GONE);
        }
      }
    }

    checkBottomButton();
  }

  /**
   * @return 订单是否已结束(状态20、21、22)
   */
  private boolean isOrderClose() {
    String orderStatus = mOrder.getOrderStatus();
    return orderStatus.equals("20") ||
        orderStatus.equals("21") ||
        orderStatus.equals("22");
  }

  /**
   * The bar is shown if any of the seven views is visible. The refresh layout then gets a 64dp
   * bottom margin so content is not covered, and a 0dp margin otherwise. Its layout params are
   * cast to RelativeLayout's.
   */
  private void checkBottomButton() {
    //当有按钮显示时
    boolean enable = btnPayInsurance.getVisibility() == View.VISIBLE
        || btnComplementOrder.getVisibility() == View.VISIBLE
        || btnPay.getVisibility() == View.VISIBLE || btnFinish.getVisibility() == View.VISIBLE
        || ivLast.getVisibility() == View.VISIBLE || ivNext.getVisibility() == View.VISIBLE
        || btnCheckOrder.getVisibility() == View.VISIBLE;

    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) srlRefresh.getLayoutParams();
    layoutParams.setMargins(0, 0, 0, ScreenUtil.dip2px(mContext, enable ? 64f : 0));
    rlOrderOperate.setVisibility(enable ? View.VISIBLE : View.GONE);

    // When pay and finish are both visible, finish gets a 30dp left margin. This branch never sets
    // the margin back to 0.
    if (btnFinish.getVisibility() == View.VISIBLE && btnPay.getVisibility() == View.VISIBLE) {
      //重新布局位置
      RelativeLayout.LayoutParams btnFinishLayoutParams =
          (RelativeLayout.LayoutParams) btnFinish.getLayoutParams();
      btnFinishLayoutParams.setMargins(ScreenUtil.dip2px(mContext, 30f), 0, 0, 0);
    }
  }

  private boolean isEnableSubmit(String status, ArrayList<OrderPhoto> orderPhotos) {
    boolean isEnableSubmit = false;
    for (int i = 0; i < orderPhotos.size(); i++) {
      OrderPhoto orderPhoto = orderPhotos.get(i);
      String orderStatus = orderPhoto.getOrderStatus();
      if (status.equals(orderStatus)) {
        isEnableSubmit = true;
      }
    }
    return isEnableSubmit;
  }

  /**
   * 格式化价格颜色
   */
  private SpannableString formatPriceColor(String content, int res, int start) {
    LogUtil.e(TAG, "formatStr:" + content);
    LogUtil.e(TAG, "placeholder:" + res);
    LogUtil.e(TAG, "start:" + start);
    String format = String.format(mContext.getString(res), PriceUtil.formatPrice(content));
    LogUtil.e(TAG, "format:" + format);
    SpannableString ss = new SpannableString(format);
    ForegroundColorSpan fcs =
        new ForegroundColorSpan(mContext.getResources().getColor(R.color.yellow_primary));
    ss.setSpan(fcs, start, format.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return ss;
  }

  /**
   * Created in the pay branch of onViewClicked and filled by the PAY_INFO reply.
   */
  PayConfirmDialog mPayDialog;

  /**
   * 上一单下一单 需将页面初始化
   */
  private void clearFrom() {
    // mOrder is nulled first so that a TRANSPORT_PLAN_DETAIL reply arriving now is ignored. Texts
    // are blanked so the previous order is not shown while the next one loads.
    mOrder = null;
    mOrderInsurance = null;
    btnComplementOrder.setVisibility(View.GONE);
    btnFinish.setVisibility(View.GONE);
    btnPayInsurance.setVisibility(View.GONE);
    btnPay.setVisibility(View.GONE);
    btnCheckOrder.setVisibility(View.GONE);
    // The arrows are left as they were, so the bar stays visible when they are shown and
    // navigation can continue.
    checkBottomButton();
    cTypeTime.setVisibility(View.GONE);
    llPaymentInfo.setVisibility(View.GONE);
    llInsurance.setVisibility(View.GONE);
    cTransportTime.setVisibility(View.GONE);
    cElectronicCode.setVisibility(View.GONE);

    tvOrderStatus.setText("");
    tvSendAddress.setText("");
    cAttachNeed.setText("");
    tvSendNamePhone.setText("");
    tvAcceptNamePhone.setText("");
    tvAcceptAddress.setText("");
    cVehicleInfo.setText("");
    cGoodsCount.setText("");
    cCanceleason.setText("");
    cOrderPrice.setText("");
    cRulePay.setText("");
    cOrderType.setText("");
    cArrivalTime.setText("");
    cSendTime.setText("");
    cOilScale.setText("");
    cTransportTime.setText("");
    cGoodsType.setText("");
    cOverDuePay.setText("");
    cInsuranceCount.setText("");
    cInsuranceRate.setText("");
    cInsurancePayment.setText("");

    tvStatus.setText("");
    tvStatusTime.setText("");

    cElectronicCode.setText("");
    cBillType.setText("");
  }

  /**
   * 投保
   */
  public void onEvent(InsuranceRefreshEvent event) {
    getOrderInfo();
    ToastUtil.shortToast(mContext, R.string.toast_insurance_success);
  }

  public void onEvent(OrderUpdateEvent event) {
    getOrderInfo();
  }

  /**
   * Closes this screen rather than reloading it.
   */
  public void onEvent(OrderCheckUpdateEvent event) {
    finish();
  }

  /**
   * 收款账户返回
   */
  public void onEvent(ReceiptsAccountOrderDetailEvent event) {
    mAccountDialog.setInfo(event.getBankListBean());
  }

  /**
   * This activity also posts this event after PAY_CASH and ORDER_CONFIRM, so those replies cause a
   * second reload through this handler.
   */
  public void onEvent(TransportPlanRefreshEvent event) {
    getOrderInfo();
  }

  @Override
  public void onActionSucc(Result result) {
    super.onActionSucc(result);
    String action = result.getAction();
    if ("ORDER_DETAIL".equals(action)) {//订单详情
      // A null order leaves the screen unchanged, but the spinner is still stopped below.
      mOrder = ((OrderDetailResult) result).getData();
      if (mOrder != null) {
        mBundleOrderId = mOrder.getId();
        setDetail();
        svScroll.setVisibility(View.VISIBLE);
        String transportPlanId = mOrder.getTransportPlanId();
        String transportPlanStatus = mOrder.getTransportPlanStatus();
        //只有不是已关闭,才显示补单按钮
        if (!isOrderClose()) {
          if (!TextUtils.isEmpty(transportPlanId) && "0".equals(transportPlanStatus)) {
            String orderType = mOrder.getOrderType();
            if ("0".equals(orderType)) {//长期
              mOrderApi.transportPlanDetail(transportPlanId);
            } else {//短期
              mOrderApi.transportPlanDetail(transportPlanId);
              btnComplementOrder.setVisibility(View.VISIBLE);
              checkBottomButton();
            }
          }
        }
      }
      // Always stops the pull-to-refresh spinner, whether or not an order came back.
      srlRefresh.setRefreshing(false);
    } else if ("ORDER_PAY_PRICE".equals(action)) {//订单支付价格
      OrderPayPrice payPrice = ((OrderPayPriceResult) result).getData();
      payPrice.getTotalPrice();
      payPrice.getDepositPayment();
      mPayPrice = payPrice.getFinalPayment();
      // Empty, or "0" after formatting, gives a warning toast. Otherwise a parsed zero pays
      // offline without asking for a way, and any other amount opens the way dialog. A parse
      // failure is caught and shown as a payment failure.
      if (TextUtils.isEmpty(mPayPrice) || PriceUtil.formatPayPrice(mPayPrice).equals("0")) {
        ToastUtil.shortToast(mContext, R.string.toast_pay_price_wrong);
      } else {
        mPayPrice = PriceUtil.formatPayPrice(mPayPrice);
        try {
          if (Double.parseDouble(mPayPrice) == 0) {
            mOrderApi.offlinePay(mOrder.getId());
          } else {
            mPayWayChoiceDialog = new PayWayChoiceDialog(mContext);
            mPayWayChoiceDialog.setOnPayListener(new PayWayChoiceDialog.OnPayChoiceListener() {
              @Override
              public void onPayChoice(String payWay) {
                // The chosen way is stored on RoPay first, because the confirm listener and the
                // ORDER_PAY_PARAMS branch both read it back with getPayWay.
                mRoPay.setPayWay(payWay);
                mRoPay.doConfirmPay(mPayPrice);
              }
            });
            mPayWayChoiceDialog.showDialog(mPayPrice);
          }
        } catch (Exception e) {
          ToastUtil.shortToast(mContext, R.string.toast_pay_fail);
        }
      }
    } else if ("ORDER_PAY_PARAMS".equals(action)) {//订单支付获取签名
      // "2" passes the order info and signature straight on. "1" copies each field of the signed
      // data into a WXPayInfo. Any other way does nothing.
      PayParamsData data = ((PayParamsResult) result).getData();
      if (data == null) {
        ToastUtil.shortToast(mContext, R.string.toast_pay_fail);
      } else {
        String payWay = mRoPay.getPayWay();
        if ("2".equals(payWay)) {
          mRoPay.doAlipay(data.getOrderInfo(), data.getSign());
        } else if ("1".equals(payWay)) {
          WXPayInfo wxPayInfo = new WXPayInfo();
          wxPayInfo.setAppId(data.getAppid());
          wxPayInfo.setPartnerId(data.getPartnerid());
          wxPayInfo.setPrepayId(data.getPrepayid());
          wxPayInfo.setNoncestr(data.getNoncestr());
          wxPayInfo.setPackageValue(data.getPackageName());
          wxPayInfo.setSign(data.getSign());
          wxPayInfo.setTimestamp(data.getTimestamp());
          mRoPay.doWxpay(wxPayInfo, new WXPayEntryActivity());
        }
      }
    } else if ("ORDER_SEND".equals(action)) {//送货
      // ORDER_SEND, ORDER_ARRIVED and ORDER_OFFLINE_PAY are handled the same way: reload this
      // order and post a refresh event for other screens.
      getOrderInfo();
      EventBus.getDefault().post(new OrderRefreshEvent());
    } else if ("ORDER_ARRIVED".equals(action)) {//到货
      getOrderInfo();
      EventBus.getDefault().post(new OrderRefreshEvent());
    } else if ("ORDER_UPDATE_DOWN_PAYMENT".equals(action)) {//修改待支付
      // Both payment-update actions reload and re-request the pay price, which then leads to a new
      // ORDER_PAY_PRICE reply; only the order of the two calls differs.
      getOrderInfo();
      mOrderApi.payPrice(mBundleOrderId);
    } else if ("ORDER_UPDATE_BALANCE_PAYMENT".equals(action)) {//修改待支付
      mOrderApi.payPrice(mBundleOrderId);
      getOrderInfo();
    } else if ("ORDER_OFFLINE_PAY".equals(action)) {//线下付款
      getOrderInfo();
      EventBus.getDefault().post(new OrderRefreshEvent());
    } else if ("PAY_INFO".equals(action)) {
      PayInfo data = ((PayInfoResult) result).getData();
      // The pay dialog is filled only when both the data and mUser are present.
      if (data != null && mUser != null) {
        mPayDialog.setPayInfo(data, true);
      }
    } else if ("PAY_CASH".equals(action)) {//付款
      EventBus.getDefault().post(new OrderRefreshEvent());
      getOrderInfo();
      if (!TextUtils.isEmpty(mTransportPlanId)) {
        EventBus.getDefault().post(new TransportPlanRefreshEvent());
      }
    } else if ("DRIVER_BANK_LIST".equals(action)) {
      // Only the first bank entry is used. An empty or missing list passes null to the dialog.
      ArrayList<BankListBean> data = ((BankListResult) result).getData();
      BankListBean bean = null;
      if (!EmptyUtils.isEmpty(data)) {
        bean = data.get(0);
      }
      mAccountDialog.setInfo(bean);
    } else if ("ORDER_CONFIRM".equals(action)) {
      ToastUtil.shortToast(mContext, "运单已完成");
      EventBus.getDefault().post(new OrderRefreshEvent());
      getOrderInfo();
      if (!TextUtils.isEmpty(mTransportPlanId)) {
        EventBus.getDefault().post(new TransportPlanRefreshEvent());
      }
    } else if ("TRANSPORT_PLAN_DETAIL".equals(action) && mOrder != null) {//总运单详情
      mPlanBean = ((TransportPlanResult) result).getData();
      if (mPlanBean != null) {
        String createTime = mPlanBean.getCreateTime();
        // The plan's expected freight and goods quantity replace what setDetail showed. A
        // non-empty plan create time is copied onto mOrder and shows the complement button.
        cOrderPrice.setText(String.format(getString(R.string.price_yuan),
            PriceUtil.formatPayPrice(mPlanBean.getExpectFreight())));
        String goodsCount = mPlanBean.getGoodsNumber();
        String goodsUnit = BizzType.GoodsUnit.getDesc(mPlanBean.getGoodsUnit());
        if (TextUtils.isEmpty(goodsCount)) {
          goodsCount = "";
        }

        cGoodsCount.setText(goodsCount + goodsUnit);
        if (!TextUtils.isEmpty(createTime)) {
          mOrder.setTransportPlanCreateTime(createTime);
          btnComplementOrder.setVisibility(View.VISIBLE);
          checkBottomButton();
        }
        String orderPicType = mPlanBean.getOrderPicType();
        if (!TextUtils.isEmpty(orderPicType)) {
          cBillType.setText(BizzType.BillType.getDesc(orderPicType));
        }
      }
    } else if ("USER_INFO".equals(action)) {
      mUser = ((UserResult) result).getData();
    } else if ("SUBMIT_CHECK".equals(action)) {
      // The check button is hidden and the edit text cleared directly, without reloading the
      // detail.
      ToastUtil.shortToast(mContext, R.string.toast_check_submit_success);
      btnCheckOrder.setVisibility(View.GONE);
      cTitle.setmFunctionText("");
    }
  }

  @Override
  public void onActionFail(Result result) {
    super.onActionFail(result);
    String action = result.getAction();
    // Only a failed detail load needs handling here, to stop the spinner. Other failures are left
    // to the base class.
    if ("ORDER_DETAIL".equals(action)) {
      srlRefresh.setRefreshing(false);
    }
  }
}
