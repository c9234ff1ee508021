/*
 * Drives an order-entry form for a consigner: route, vehicle or driver, sender and receiver,
 * goods, price, oil rate, bill type and optional insurance. onViewCreated registers on EventBus,
 * fires list and user requests, and wires each form row to a picker dialog. Server replies come
 * back through onActionSucc, keyed by an action string, and fill the cached lists and price
 * fields, while the EventBus onEvent methods deliver a chosen driver or extra needs. Subclasses
 * supply init, getOrder, searchDriver and doSubmit; when getOrder returns an order, setOrderInfo
 * prefills the form and locks rows by payment and order status.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.App;
import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.CommonApi;
import cn.cytadex.ddd.artery.consigner.api.FundApi;
import cn.cytadex.ddd.artery.consigner.api.OrderApi;
import cn.cytadex.ddd.artery.consigner.api.UserApi;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.component.activity.account.SignInActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.h5.InsuranceProtocolExplainActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderAttachNeedActivity;
import cn.cytadex.ddd.artery.consigner.component.fragment.TabFragment;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.RegionSP;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.FormOrderCreateView;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.CheckBillTypeDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.CheckingOderTypeDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.GoodsTypePickerDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.OilTypePickerDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.OrderDepartTimeDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.OrderTypeDatePickerDialog2;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.RegionPickerDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.TransportDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.UnitPickerDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.UnitTypePickerDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.UseVehicleTimeDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.VehicleInfoDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.VehicleLengthPickerDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.VehicleTypePickerDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.ChoiceAttachNeedEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.DrawerEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.SearchDriverEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.VehicleListEvent;
import cn.cytadex.ddd.artery.consigner.model.PayInfo;
import cn.cytadex.ddd.artery.consigner.model.PayInfoResult;
import cn.cytadex.ddd.artery.consigner.model.bean.Region;
import cn.cytadex.ddd.artery.consigner.model.bean.SearchDriver;
import cn.cytadex.ddd.artery.consigner.model.bean.Vehicle;
import cn.cytadex.ddd.artery.consigner.model.bean.VehicleLength;
import cn.cytadex.ddd.artery.consigner.model.net.RegionResult;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.common.VehicleLengthListResult;
import cn.cytadex.ddd.artery.consigner.model.net.common.VehicleTypeListResult;
import cn.cytadex.ddd.artery.consigner.model.net.driver.VehicleListBean;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.ComputeBean;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.InsuranceBean;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.InsuranceResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.GoodsType;
import cn.cytadex.ddd.artery.consigner.model.net.order.GoodsTypeListResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.OilType;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.model.net.order.RateListResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.UnitBean;
import cn.cytadex.ddd.artery.consigner.model.net.order.UnitResult;
import cn.cytadex.ddd.artery.consigner.model.net.user.User;
import cn.cytadex.ddd.artery.consigner.model.net.user.UserResult;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.PrecentFormatUtil;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;
import cn.cytadex.ddd.artery.consigner.util.RegionUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * View fields are package-private so the view injector in this package can assign them. Subclasses
 * implement the abstract hooks and may override viewCreated, enableFormItem and otherInfoHandle,
 * which default to doing nothing.
 */
public abstract class OrderFragment extends TabFragment {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_nav)
    ImageView ivNav;
    //Form
    @InjectView(R.id.btn_clear_form)
    Button btnClear;
    @InjectView(R.id.tv_unpass_desc)
    TextView tvUnpassDesc;
    //路线信息
    @InjectView(R.id.c_line_src)
    FormOrderCreateView cLineSrc;
    @InjectView(R.id.c_line_dest)
    FormOrderCreateView cLineDest;
    @InjectView(R.id.c_src_address)
    FormOrderCreateView cSrcAddress;
    @InjectView(R.id.c_dest_address)
    FormOrderCreateView cDestAddress;
    @InjectView(R.id.c_mileage)
    FormOrderCreateView cMileage;
    @InjectView(R.id.c_vehicle_type)
    FormOrderCreateView cVehicleType;
    @InjectView(R.id.c_vehicle_length)
    FormOrderCreateView cVehicleLength;
    //发货方信息
    @InjectView(R.id.c_sender_name)
    FormOrderCreateView cSenderName;
    @InjectView(R.id.c_sender_phone)
    FormOrderCreateView cSenderPhone;
    //收货方信息
    @InjectView(R.id.c_receiver_name)
    FormOrderCreateView cReceiverName;
    @InjectView(R.id.c_receiver_phone)
    FormOrderCreateView cReceiverPhone;
    //司机信息
    @InjectView(R.id.switch_driver)
    Switch switchDriver;
    @InjectView(R.id.ll_driver)
    LinearLayout llDriver;
    @InjectView(R.id.c_driver)
    FormOrderCreateView cDriver;
    @InjectView(R.id.c_driver_name)
    FormOrderCreateView cDriverName;
    @InjectView(R.id.c_driver_phone)
    FormOrderCreateView cDriverPhone;


    //货物信息
    @InjectView(R.id.c_choice_unit)
    FormOrderCreateView cChoiceUnit;
    @InjectView(R.id.c_goods_count)
    FormOrderCreateView cGoodsCount;

    @InjectView(R.id.tv_label_price)
    TextView tvLabelPrice;
    @InjectView(R.id.et_price)
    EditText etPrice;
    /**
     * The two input-type keys are passed to cGoodsCount.setInputType when a unit is picked. The
     * decimal key goes with the unit's digit string; the plain number key goes with an empty
     * string.
     */
    public static final String INPUT_TYPE_NUMBER = "number";
    public static final String INPUT_TYPE_NUMBER_DECIMAL = "numberDecimal";
    @InjectView(R.id.tv_desc)
    TextView tvDesc;
    @InjectView(R.id.c_rule_pay)
    FormOrderCreateView cRulePay;
    @InjectView(R.id.c_real_price)
    FormOrderCreateView cRealPrice;
    @InjectView(R.id.c_oil_scale)
    FormOrderCreateView cOilScale;
    @InjectView(R.id.c_attach_need)
    FormOrderCreateView cAttachNeed;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    //Other
    public static final String TAG = OrderFragment.class.getSimpleName();
    /**
     * Loaded from UserSP in onViewCreated and again on each submit, and replaced by the USER_INFO
     * reply. clearForm also uses it to prefill the sender name and account.
     */
    protected User mUser;
    /**
     * A chosen driver and a free vehicle type and length exclude each other: both driver events
     * null mVehicle and mVehicleLength, setOrderInfo fills one side or the other, and clearForm
     * nulls all three.
     */
    protected SearchDriver mDriver;
    protected Vehicle mVehicle;
    protected VehicleLength mVehicleLength;
    protected UnitBean mUnit;

    //下单公共参数
    protected Region mRegionSrc;
    protected Region mRegionDest;
    protected String mDriverPhone;
    protected String mGoodsCount;
    protected String mAttachNeed;
    protected String mGoodsUnit;
    /**
     * "1" selects the type whose row shows the transport time, while checkForm requires both send
     * and arrival times only for "0".
     */
    protected String mOrderType;
    protected String mGoodsTypeId;
    /**
     * Id of the picked oil rate. Price changes call payInfo only while it is non-null, and
     * checkForm requires it before the form is valid.
     */
    protected String mCargoOwnerRateId;

    protected PayInfo mPayInfo;
    protected VehicleInfoDialog mVehicleInfoDialog;
    protected UnitPickerDialog mUnitDialog;
    protected CommonApi mCommonApi;
    protected OrderApi mOrderApi;
    protected FundApi mFundApi;
    protected UserApi mUserApi;
    /**
     * Bounds for the insured amount, kept as strings and parsed in checkForm. Both ends are
     * inclusive: 5 and 50 pass, while 4.99 and 50.01 are rejected.
     */
    protected String minInsuranceAmount="5";//最小保价金额
    protected String maxInsuranceAccount="50";//最大保价金额

    @InjectView(R.id.ll_type)
    LinearLayout llTypeLong;
    @InjectView(R.id.c_order_type)
    FormOrderCreateView cOrderType;
    @InjectView(R.id.c_start_time)
    FormOrderCreateView cSendTime;
    @InjectView(R.id.c_arrival_time)
    FormOrderCreateView cArrivalTime;
    @InjectView(R.id.c_depart_time)
    FormOrderCreateView cDepartTime;
    @InjectView(R.id.c_transport_time)
    FormOrderCreateView cTransportTime;
    @InjectView(R.id.c_goods_type)
    FormOrderCreateView cGoodsType;
    protected String mTransportTime;
    protected Date mBaseTransportTime;
    protected CheckingOderTypeDialog dialog;
    protected OrderDepartTimeDialog mOrderDepartTimeDialog;
    protected TransportDialog mTransportDialog;
    /**
     * Picked send and arrival dates. The mBegin and mEnd fields below are recomputed on every
     * picker open and hold the last window shown.
     */
    protected Date mSendDate;
    protected Date mArriveDate;
    /**
     * When non-empty, the send-time window is measured from this timestamp instead of from the
     * current time.
     */
    protected String mCreateTime;
    protected Date mBeginSendDate;
    protected Date mEndSendDate;
    protected Date mBeginArriveDate;
    protected Date mEndArriveDate;
    protected String mStatementName;
    protected GoodsType mGoodsType;
    @InjectView(R.id.switch_insurance)
    Switch s_insurance;
    @InjectView(R.id.tv_protocol)
    TextView tv_protocol;
    /**
     * The argument-less handler for the protocol link opens the insurance protocol screen from the
     * host activity.
     */
    @OnClick(R.id.tv_protocol)
    public void doInsuranceProtocol() {
        InsuranceProtocolExplainActivity.start(getActivity());
    }

    protected String insuranceId;
    protected String ruleId;
    protected InsuranceBean insuranceBean;

    /**
     * Insurance state. insuranceId is filled from the INSURANCE_DETAIL reply each time the
     * insurance switch is turned on.
     */
    protected String insurancePayment;

    @InjectView(R.id.ll_insurance)
    LinearLayout ll_insurance;
    @InjectView(R.id.c_insurance_count)
    EditText cInsuranceCount;
    @InjectView(R.id.tv_insurance_price)
    TextView tvInsurancePrice;
    protected ComputeBean computeBean;
    @InjectView(R.id.c_insurance_rate)
    FormOrderCreateView cInsuranceRate;
    @InjectView(R.id.ll_insurance_switch)
    LinearLayout llInsuranceSwitch;
    @InjectView(R.id.rl_line)
    RelativeLayout rlLine;
    @InjectView(R.id.c_insurance_payment)
    FormOrderCreateView cInsurancePayment;

    /**
     * etFlag is cleared in setOrderInfo when order status "3" or "8" reopens the price. creatFlag
     * starts false, and only when it is true does checkForm check the transport time.
     */
    protected boolean etFlag = true;
    protected boolean creatFlag = false;
    //油率
    @InjectView(R.id.c_oil_type)
    FormOrderCreateView cOilType;
    protected OilType mOilType;


    /**
     * Cached lists behind the pickers. While a list is empty, a click requests it and opens no
     * dialog, so the user has to tap again once the reply has filled it.
     */
    protected ArrayList<GoodsType> mGoodsTypeList;
    protected ArrayList<Region> mRegionList;
    protected ArrayList<Vehicle> mVehicleList;
    protected ArrayList<VehicleLength> mVehicleLengthList;
    protected ArrayList<OilType> mOilList;
    //电子面单
    @InjectView(R.id.c_bill_type)
    FormOrderCreateView cBillType;
    @InjectView(R.id.c_electronic_code)
    FormOrderCreateView cElectronicCode;
    /**
     * mBillType "1" requires the electronic code in checkForm and shows that row, while "0" hides
     * it. mBillName is the label shown in the bill-type row.
     */
    protected String mBillName;
    protected String mBillType;

    /**
     * Order to edit, taken from getOrder after init has run. When it is non-null, setOrderInfo
     * fills the form and decides which rows stay editable.
     */
    protected Order mOrder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_create;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Nothing is wired when the fragment is already detached, including EventBus registration,
        // yet onDestroyView still unregisters.
        if (getActivity() != null) {
            // The registration lets the onEvent methods receive driver and attach-need events;
            // onDestroyView undoes it.
            EventBus.getDefault().register(this);
            mCommonApi = mApiController.getCommon(getActivity(), this);
            mOrderApi = mApiController.getOrder(getActivity(), this);
            mFundApi = mApiController.getFund(getActivity(), this);
            mUserApi = mApiController.getUser(getActivity(), this);
            // The driver switch is forced on and locked, so the branch below always shows the
            // driver block here. orderItemEditHandle also keeps the switch disabled.
            switchDriver.setChecked(true);
            switchDriver.setEnabled(false);
            if (switchDriver.isChecked()) {
                llDriver.setVisibility(View.VISIBLE);
            } else {
                llDriver.setVisibility(View.GONE);
            }
            mUser = UserSP.getUser();
            // These requests run independently, and each reply is stored by onActionSucc under its
            // action name. Rates and the status banner need a cached user, so they are skipped
            // when no one is signed in.
            mOrderApi.vehicleTypeList();
            mOrderApi.vehicleLengthList();
            mOrderApi.goodsTypeList();
            mOrderApi.unitList();
            mUserApi.userInfo();
            if (mUser != null) {
                mOrderApi.rateList();
                showTag(mUser.getUserStatus());
            }


            // Route pickers share one pattern: with no region list yet, the click only fetches it;
            // otherwise the dialog opens on the current pick. A null pick leaves the row text
            // unchanged but still clears the field.
            cLineSrc.setOnItemClickListener(new FormOrderCreateView.OnItemClickListener() {
                @Override
                public void onClick() {
                    if (EmptyUtils.isEmpty(mRegionList)) {
                        mOrderApi.regionList();
                    } else {
                        RegionPickerDialog dialog = new RegionPickerDialog(getActivity());
                        dialog.setOnPickListener(new RegionPickerDialog.OnPickListener() {
                            @Override
                            public void onPick(Region region) {
                                mRegionSrc = region;
                                if (mRegionSrc != null) {
                                    cLineSrc.setText(RegionUtil.getLineName(mRegionSrc));
                                }
                            }
                        });
                        dialog.showDialog(mRegionSrc, mRegionList);
                    }
                }
            });

            cLineDest.setOnItemClickListener(new FormOrderCreateView.OnItemClickListener() {
                @Override
                public void onClick() {
                    if (EmptyUtils.isEmpty(mRegionList)) {
                        mOrderApi.regionList();
                    } else {
                        RegionPickerDialog dialog = new RegionPickerDialog(getActivity());
                        dialog.setOnPickListener(new RegionPickerDialog.OnPickListener() {
                            @Override
                            public void onPick(Region region) {
                                mRegionDest = region;
                                if (mRegionDest != null) {
                                    cLineDest.setText(RegionUtil.getLineName(mRegionDest));
                                }
                            }
                        });
                        dialog.showDialog(mRegionDest, mRegionList);
                    }


                }
            });

            cVehicleType.setOnItemClickListener(new FormOrderCreateView.OnItemClickListener() {
                @Override
                public void onClick() {
                    // While the driver switch is on, tapping vehicle type does nothing, because
                    // type and length come from the chosen driver. The switch is locked on above,
                    // so this picker is reachable only if a subclass turns it off.
                    if (switchDriver.isChecked()) {

                    } else {
                        if (EmptyUtils.isEmpty(mVehicleList)) {
                            mOrderApi.vehicleTypeList();
                        } else {
                            VehicleTypePickerDialog dialog = new VehicleTypePickerDialog(getActivity());
                            dialog.setOnPickListener(new VehicleTypePickerDialog.OnPickListener() {
                                @Override
                                public void onPick(Vehicle vehicle) {
                                    mVehicle = vehicle;
                                    cVehicleType.setText(mVehicle.getName());

                                }
                            });
                            dialog.showDialog(mVehicle, mVehicleList);
                        }

                    }
                }
            });

            cVehicleLength.setOnItemClickListener(new FormOrderCreateView.OnItemClickListener() {
                @Override
                public void onClick() {
                    if (switchDriver.isChecked()) {

                    } else {
                        if (EmptyUtils.isEmpty(mVehicleLengthList)) {
                            mOrderApi.vehicleLengthList();
                        } else {
                            VehicleLengthPickerDialog dialog = new VehicleLengthPickerDialog(getActivity());
                            dialog.setOnPickListener(new VehicleLengthPickerDialog.OnPickListener() {
                                @Override
                                public void onPick(VehicleLength vehicleLength) {
                                    mVehicleLength = vehicleLength;
                                    cVehicleLength.setText(mVehicleLength.getVehicleLength());
                                }
                            });
                            dialog.showDialog(mVehicleLength, mVehicleLengthList);
                        }


                    }
                }
            });
            // Driver search needs an order type first. searchDriver is left to the subclass, and
            // its result comes back as a SearchDriverEvent or a VehicleListEvent.
            cDriver.setOnItemClickListener(new FormOrderCreateView.OnItemClickListener() {
                @Override
                public void onClick() {
                    if (TextUtils.isEmpty(cOrderType.getText())) {
                        ToastUtil.shortToast(getActivity(), R.string.search_driver_order_toast);
                    } else {
                        searchDriver();
                    }
                }
            });

            // Opens the extra-needs screen with the current text. The edited value returns through
            // onEvent(ChoiceAttachNeedEvent).
            cAttachNeed.setOnItemClickListener(new FormOrderCreateView.OnItemClickListener() {
                @Override
                public void onClick() {
                    OrderAttachNeedActivity.start(getActivity(), mAttachNeed);
                }
            });

            //车辆信息对话框
            mVehicleInfoDialog = new VehicleInfoDialog(getActivity());
            // Picking a type in the vehicle info dialog requests the lengths for that type id and
            // shows a loading indicator.
            mVehicleInfoDialog.setOnVehicleTypeListener(new VehicleInfoDialog.OnVehicleTypeListener() {
                @Override
                public void onChoice(Vehicle vehicle) {
                    //交给服务器处理
                    mCommonApi.vehicleLengthListByType(vehicle.getId());
                    LoadingUtil.show(getActivity());
                }
            });

            etPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Each edit of the price re-requests pay information, passing only the price and
                // the rate id. With no rate picked, nothing is sent, and clearing the price blanks
                // the real-price row. The reply arrives as PAY_INFO.
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 0) {
                        cRealPrice.setText("");
                    } else {

                        if (mCargoOwnerRateId != null) {
                            //交给服务器处理
                            mFundApi.payInfo("", "", s.toString(), "", mCargoOwnerRateId);

                        }

                    }
                }
            });

            // Turning the switch on restores the chosen driver's type and length in the rows.
            // Turning it off clears them unless both a free vehicle type and a length were already
            // picked.
            switchDriver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        llDriver.setVisibility(View.VISIBLE);
                        cDriver.setVisibility(View.VISIBLE);
                        if (mDriver != null) {
                            cVehicleLength.setText(mDriver.getVehicleLength());
                            cVehicleType.setText(mDriver.getVehicleType());
                        }

                    } else {
                        llDriver.setVisibility(View.GONE);
                        cDriver.setVisibility(View.GONE);
                        if (mVehicle != null && mVehicleLength != null) {

                        } else {
                            cVehicleLength.setText("");
                            cVehicleType.setText("");
                        }
                    }
                }
            });

            // Order type can be chosen only after a bill type. Choosing "1" hides the long-type
            // block, shows transport time and drops both dates; any other type does the reverse
            // and clears transport time. Unlike onEvent(VehicleListEvent), both branches here show
            // the insurance switch row.
            cOrderType.setOnItemClickListener(new FormOrderCreateView.OnItemClickListener() {
                @Override
                public void onClick() {
                    //校验选择账单类型是否有值
                    if (TextUtils.isEmpty(mBillType)) {
                        ToastUtil.shortToast(getActivity(), R.string.tv_toast_select_bill_type);
                    } else {
                        dialog = new CheckingOderTypeDialog(getActivity());
                        dialog.setOnPickListener(new CheckingOderTypeDialog.OnPickListener() {
                            @Override
                            public void onPick(String type, String mStatementName) {
                                OrderFragment.this.mStatementName = mStatementName;
                                if ("1".equals(type)) {
                                    llTypeLong.setVisibility(View.GONE);
                                    cTransportTime.setVisibility(View.VISIBLE);
                                    mSendDate = null;
                                    mArriveDate = null;
                                    cSendTime.setText("");
                                    cArrivalTime.setText("");

                                    llInsuranceSwitch.setVisibility(View.VISIBLE);
                                    rlLine.setVisibility(View.VISIBLE);

                                } else {
                                    llTypeLong.setVisibility(View.VISIBLE);
                                    cTransportTime.setVisibility(View.GONE);
                                    mTransportTime = "";
                                    cTransportTime.setText("");
                                    cSendTime.setEnable(true);
                                    cArrivalTime.setEnable(true);

                                    llInsuranceSwitch.setVisibility(View.VISIBLE);
                                    rlLine.setVisibility(View.VISIBLE);
                                }
                                cOrderType.setText(mStatementName);
                                mOrderType = type;
                            }
                        });
                        dialog.showDialog(mStatementName);
                    }
                }
            });
            cSendTime.setOnItemClickListener(new FormOrderCreateView.OnItemClickListener() {
                @Override
                public void onClick() {
                    //发货时间可选区间：5分钟后至72小时内
                    Calendar sendBeginCalendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(mCreateTime)) {
                        sendBeginCalendar.setTime(CalendarUtil.getDate(mCreateTime));
                    }
                    sendBeginCalendar.add(Calendar.MINUTE, 5);

                    Calendar sendEndCalendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(mCreateTime)) {
                        sendEndCalendar.setTime(CalendarUtil.getDate(mCreateTime));
                    }
                    sendEndCalendar.add(Calendar.MINUTE, 72 * 60);

                    mBeginSendDate = sendBeginCalendar.getTime();
                    mEndSendDate = sendEndCalendar.getTime();

                    OrderTypeDatePickerDialog2 dialog = new OrderTypeDatePickerDialog2(getActivity());
                    dialog.setOnDatePickListener(new OrderTypeDatePickerDialog2.OnDatePickListener() {
                        @Override
                        public void onChoiceDate(Date date) {
                            mSendDate = date;
                            cSendTime.setText(CalendarUtil.formatTime(mSendDate));
                        }
                    });

                    dialog.showDialog(mBeginSendDate, mEndSendDate, mSendDate);
                }
            });
            cArrivalTime.setOnItemClickListener(new FormOrderCreateView.OnItemClickListener() {
                @Override
                public void onClick() {
                    // The row text is checked, but the window is built from mSendDate. Example: a
                    // send time of day 1 10:00 allows arrival from day 1 11:00 to day 31 10:00 (60
                    // minutes to 30 days later).
                    String text = cSendTime.getText();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtil.shortToast(getActivity(), R.string.choice_send_date_first_please_toast);
                    } else {

                        Calendar arriveBeginCalendar = Calendar.getInstance();
                        arriveBeginCalendar.setTime(mSendDate);
                        arriveBeginCalendar.add(Calendar.MINUTE, 60);

                        Calendar arriveEndCalendar = Calendar.getInstance();
                        arriveEndCalendar.setTime(mSendDate);
                        arriveEndCalendar.add(Calendar.MINUTE, 30 * 24 * 60);

                        mBeginArriveDate = arriveBeginCalendar.getTime();
                        mEndArriveDate = arriveEndCalendar.getTime();

                        OrderTypeDatePickerDialog2 dialog = new OrderTypeDatePickerDialog2(getActivity());
                        dialog.setOnDatePickListener(new OrderTypeDatePickerDialog2.OnDatePickListener() {
                            @Override
                            public void onChoiceDate(Date date) {
                                mArriveDate = date;
                                cArrivalTime.setText(CalendarUtil.formatTime(mArriveDate));
                            }
                        });
                        dialog.showDialog(mBeginArriveDate, mEndArriveDate, mArriveDate);
                    }
                }
            });
            //短途
            cTransportTime.setOnItemClickListener(new FormOrderCreateView.OnItemClickListener() {
                @Override
                public void onClick() {
                    // A new transport dialog is created on each tap. It starts from
                    // mBaseTransportTime and the previous choice, and the chosen text fills both
                    // mTransportTime and the row.
                    mTransportDialog = new TransportDialog(getActivity());
                    mTransportDialog.setOnChoiceTimeListener(new UseVehicleTimeDialog.OnChoiceTimeListener() {
                        @Override
                        public void onTimeChoice(String defaultTime, String timeChoice) {
                            mTransportTime = timeChoice;
                            cTransportTime.setText(timeChoice);
                        }
                    });
                    mTransportDialog.showDialog(mBaseTransportTime, mTransportTime);
                }
            });

            // Goods type follows the fetch-or-pick pattern. A pick stores the object, its id as a
            // string for the order, and its display name.
            cGoodsType.setOnItemClickListener(new FormOrderCreateView.OnItemClickListener() {
                @Override
                public void onClick() {

                    if (EmptyUtils.isEmpty(mGoodsTypeList)) {
                        mOrderApi.goodsTypeList();
                    } else {
                        GoodsTypePickerDialog dialog = new GoodsTypePickerDialog(getActivity());
                        dialog.setOnPickListener(new GoodsTypePickerDialog.OnPickListener() {
                            @Override
                            public void onPick(GoodsType goods) {
                                mGoodsType = goods;
                                mGoodsTypeId = String.valueOf(goods.getId());
                                cGoodsType.setText(mGoodsType.getGoodsTypeName());
                            }
                        });
                        dialog.showDialog(mGoodsType, mGoodsTypeList);
                    }


                }
            });
            //选择油率后，若已填写价格则重新计算支付信息
            cOilType.setOnItemClickListener(new FormOrderCreateView.OnItemClickListener() {
                @Override
                public void onClick() {
                    if (EmptyUtils.isEmpty(mOilList)) {
                        mOrderApi.rateList();

                    } else {
                        OilTypePickerDialog dialog = new OilTypePickerDialog(getActivity());
                        dialog.setOnPickListener(new OilTypePickerDialog.OnPickListener() {
                            @Override
                            public void onPick(OilType mOilTypes) {
                                mOilType = mOilTypes;
                                mCargoOwnerRateId = mOilType.getId();

                                if (mOilType.getOilFee().equals("0.000000")) {
                                    cOilType.setText(R.string.not_use_oil_scale);
                                } else {
                                    cOilType.setText(PrecentFormatUtil.getPercent(mOilType.getOilFee()));
                                }
                                if (!TextUtils.isEmpty(etPrice.getText().toString())) {
                                    mFundApi.payInfo("", "", etPrice.getText().toString(), "", mCargoOwnerRateId);
                                }

                            }
                        });
                        dialog.showDialog(mOilType, mOilList);
                    }


                }
            }); //单位列表
            // Picking a unit empties the goods count so a value typed for the previous unit cannot
            // remain. The count row then takes decimals with the unit's digits, or only whole
            // numbers.
            cChoiceUnit.setOnItemClickListener(new FormOrderCreateView.OnItemClickListener() {
                @Override
                public void onClick() {

                    if (EmptyUtils.isEmpty(unitList)) {
                        mOrderApi.unitList();
                    } else {
                        UnitTypePickerDialog dialog = new UnitTypePickerDialog(getActivity());
                        dialog.setOnPickListener(new UnitTypePickerDialog.OnPickListener() {
                            @Override
                            public void onPick(UnitBean unit) {
                                mUnit = unit;
                                mGoodsUnit = unit.getUnitId();
                                cChoiceUnit.setText(unit.getName());

                                cGoodsCount.setText("");
                                String digits = unit.getDigit();
                                if (unit.isDecimalEnabled()) {
                                    cGoodsCount.setInputType(INPUT_TYPE_NUMBER_DECIMAL, digits);
                                } else {
                                    cGoodsCount.setInputType(INPUT_TYPE_NUMBER, "");
                                }
                            }
                        });
                        dialog.showDialog(mUnit, unitList);
                    }
                }
            });
            //账单类型
            cBillType.setOnItemClickListener(new FormOrderCreateView.OnItemClickListener() {
                @Override
                public void onClick() {
                    CheckBillTypeDialog dialog = new CheckBillTypeDialog(getActivity());
                    dialog.setOnPickListener(new CheckBillTypeDialog.OnPickListener() {

                        @Override
                        public void onPick(String type, String mBillName) {
                            cBillType.setText(mBillName);
                            mBillType = type;
                            OrderFragment.this.mBillName = mBillName;

                            if (type.equals("0")) {
                                cElectronicCode.setVisibility(View.GONE);
                            } else {
                                cElectronicCode.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    dialog.showDialog(mBillName);
                }
            });


            // The insurance switch is wired only for a cached user and starts unchecked. Each turn
            // on shows the block and requests insurance details again; turning it off just hides
            // the block.
            if (mUser != null) {
                s_insurance.setChecked(false);
                s_insurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            ll_insurance.setVisibility(View.VISIBLE);
                            mOrderApi.insuranceDetail();
                        } else {
                            ll_insurance.setVisibility(View.GONE);
                        }
                    }
                });
            }
            // init runs before regions load and before the order is applied, so anything
            // setOrderInfo sets overrides what init put in the form.
            init();//界面加载公共逻辑
            // A cached region list is parsed into mRegionList without a request. With no cache,
            // REGION_LIST fills the list, saves the cache and then calls setRegionInfo.
            String json = RegionSP.getJson();

            if (TextUtils.isEmpty(json)) {
                //本地没有缓存时请求地区列表
                mOrderApi.regionList();
            } else {
                LogUtil.e(TAG, "获取本地数据");
                Gson gson = new Gson();
                mRegionList = gson.fromJson(json, RegionResult.class).getData();

            }
            // viewCreated runs last, after any order has been applied, so a subclass can adjust
            // the final state there.
            mOrder = getOrder();
            if (mOrder != null) {
                setOrderInfo(mOrder);
            }
            viewCreated();//对应处理界面特别逻辑的代码
        }
    }

    //不用抽象方法加一个空方法
    public void viewCreated() {
    }


    /**
     * Needs the region list. For an order, both regions are re-derived from its coordinates,
     * replacing any picks. It runs both from setOrderInfo and after REGION_LIST, so the route rows
     * fill whichever of the two happens last.
     */
    public void setRegionInfo() {
        if (!EmptyUtils.isEmpty(mRegionList)) {
            if (mOrder != null) {
                mRegionSrc = RegionUtil.parseRegionIdAndName(mOrder.getSrcLonLat(), mRegionList);
                mRegionDest = RegionUtil.parseRegionIdAndName(mOrder.getDestLonLat(), mRegionList);
            }
            if (mRegionSrc != null) {
                cLineSrc.setText(RegionUtil.getLineName(mRegionSrc));
            }
            if (mRegionDest != null) {
                cLineDest.setText(RegionUtil.getLineName(mRegionDest));
            }

        }

    }

    /**
     * An order with a vehicle id is treated as having a driver; otherwise a free vehicle type and
     * length are rebuilt from its ids and names.
     */
    private void setOrderInfo(Order order) {

        setRegionInfo();
        String vehicleId = order.getVehicleId();
        if (!TextUtils.isEmpty(vehicleId)) {
            mDriver = new SearchDriver();
            // Integer.valueOf throws NumberFormatException when the vehicle id is not numeric, and
            // that propagates out of setOrderInfo.
            mDriver.setVehicleId(Integer.valueOf(vehicleId));
            mDriver.setName(order.getDriverName());
            mDriver.setDriverPhone(order.getDriverPhone());
            mDriver.setPlateNumber(order.getPlateNumber());
            mDriver.setVehicleType(order.getVehicleTypeName());
            mDriver.setVehicleLength(order.getVehicleLength());

            // Any exception from copying the length and type ids is swallowed, so the driver is
            // kept even without those ids.
            try {
                mDriver.setVehicleLengthId(order.getVehicleLengthId());
                mDriver.setVehicleTypeId(order.getVehicleTypeId());
            } catch (Exception e) {
            }


        } else {
            mVehicle = new Vehicle();
            mVehicle.setId(order.getVehicleTypeId());
            mVehicle.setName(order.getVehicleTypeName());

            mVehicleLength = new VehicleLength();
            mVehicleLength.setId(order.getVehicleLengthId());
            mVehicleLength.setVehicleLength(order.getVehicleLength());

        }

        mAttachNeed = order.getMessage();

        cSrcAddress.setText(order.getDeliveryAddress());
        cDestAddress.setText(order.getReceivingAddress());
        cMileage.setText(order.getTotalMileage());

        cVehicleType.setText(order.getVehicleTypeName());
        cVehicleLength.setText(order.getVehicleLength());
        mGoodsTypeId = order.getGoodsTypeId();
        String senderName = order.getSenderName();
        String senderPhone = order.getSenderPhone();


        cSenderName.setText(senderName);
        cSenderPhone.setText(senderPhone);
        cReceiverName.setText(order.getReceiverName());
        cReceiverPhone.setText(order.getReceiverPhone());

        cGoodsType.setText(order.getGoodsTypeName());
        mGoodsUnit = order.getGoodsUnit();
        cGoodsCount.setText(order.getGoodsNumber());
        if (!TextUtils.isEmpty(mGoodsUnit)) {
            // The unit row shows the description BizzType maps for the stored unit code; a missing
            // unit code leaves the row as it was.
            cChoiceUnit.setText(BizzType.UnitType.getDesc(mGoodsUnit));
        }

        String orderPicType = order.getOrderPicType();

        //优先使用暂存的车辆选择事件
        VehicleListEvent mVehicleListEvent = App.mVehicleListEvent;
        if (mVehicleListEvent != null) {
            cOrderType.setText(BizzType.OrderType.getDesc(mVehicleListEvent.getOrderType()));
            mOrderType = mVehicleListEvent.getOrderType();
            onEvent(mVehicleListEvent);
            App.mVehicleListEvent = null;

        } else if (mDriver != null) {
            switchDriver.setChecked(true);
            llDriver.setVisibility(View.VISIBLE);
            cDriver.setText(mDriver.getPlateNumber());
            cDriverName.setText(mDriver.getName());
            cDriverPhone.setText(mDriver.getDriverPhone());

            cVehicleType.setText(mDriver.getVehicleType());
            cVehicleLength.setText(mDriver.getVehicleLength());
        } else {
            switchDriver.setChecked(false);
            llDriver.setVisibility(View.GONE);
        }

        // The expected freight is preferred for the price field; the total price is used only when
        // no expected freight is given. Setting the text fires the price watcher, which may
        // request pay information.
        if (!TextUtils.isEmpty(order.getExpectFreight())) {
            etPrice.setText(order.getExpectFreight());
        } else {
            etPrice.setText(order.getTotalPrice());
        }

        cAttachNeed.setText(mAttachNeed);
        mCargoOwnerRateId = order.getCargoOwnerRateId();

        //聚焦到第一个子项
        cLineSrc.requestFocus();

        //首先设置可编辑
        orderItemEditHandle(true);
        // Everything is first opened. An order with a payment status is locked, and only when
        // orderChecked is "0" does its status reopen rows: "1" reopens all, "8" falls through to
        // "3" to reopen unit, goods, oil, count and price, and "4" reopens oil and goods type.
        String order_idString = order.getOrderStatus();

        //有支付状态时先全部锁定，再按订单状态放开部分项
        String order_PayStatus = order.getOrderPayStatus();
        if (!TextUtils.isEmpty(order_PayStatus)) {
            orderItemEditHandle(false);

            String orderChecked = order.getOrderChecked();

            if ("0".equals(orderChecked)) {
                switch (order_idString) {
                    case "1":
                        orderItemEditHandle(true);
                        break;

                    case "8":

                    case "3":
                        cChoiceUnit.setEnable(true);
                        cGoodsType.setEnable(true);
                        cOilType.setEnable(true);
                        cGoodsCount.setEnable(true);

                        //总价
                        etPrice.setEnabled(true);
                        etFlag = false;
                        etPrice.setTextColor(getResources().getColor(R.color.order_create_label));
                        tvDesc.setTextColor(getResources().getColor(R.color.order_create_label));
                        tvLabelPrice.setTextColor(getResources().getColor(R.color.order_create_label));

                        cOilType.setEnable(true);
                        cGoodsType.setEnable(true);
                        break;
                    case "4":
                        cOilType.setEnable(true);
                        cGoodsType.setEnable(true);
                        break;
                    default:
                        break;
                }
            }


        }

        // A bill type stored on the order replaces the current one and its label. An electronic
        // number forces the code row visible whatever the bill type.
        if (!TextUtils.isEmpty(order.getOrderPicType())) {
            mBillType = order.getOrderPicType();
            mBillName = BizzType.BillType.getDesc(mBillType);
            cBillType.setText(mBillName);
        }
        if (!TextUtils.isEmpty(order.getElectronicNumber())) {
            cElectronicCode.setText(order.getElectronicNumber());
            cElectronicCode.setVisibility(View.VISIBLE);
        }

        // The subclass hooks run after all locking above, so a subclass can change the final
        // enabled state.
        enableFormItem();
        otherInfoHandle();
    }

    public void otherInfoHandle() {
    }



    //控制表格是否可填写
    public void enableFormItem() {

    }

    /**
     * Toggles every editable row together. Some stay fixed whatever enable is: the driver switch,
     * driver name and phone, vehicle type and length, and the computed rule, real-price and
     * oil-scale rows. The price label colours signal whether the price can be edited.
     */
    protected void orderItemEditHandle(boolean enable) {
        cLineSrc.setEnable(enable);
        cLineDest.setEnable(enable);
        cSrcAddress.setEnable(enable);
        cDestAddress.setEnable(enable);
        cMileage.setEnable(enable);
        cOrderType.setEnable(enable);
        cSendTime.setEnable(enable);
        cArrivalTime.setEnable(enable);
        cSenderName.setEnable(enable);
        cSenderPhone.setEnable(enable);
        cReceiverName.setEnable(enable);
        cReceiverPhone.setEnable(enable);
        cGoodsCount.setEnable(enable);
        cChoiceUnit.setEnable(enable);
        cGoodsType.setEnable(enable);
        cDriver.setEnable(enable);
        switchDriver.setEnabled(false);

        //始终不可编辑的表格
        cDriverName.setEnable(false);
        cDriverPhone.setEnable(false);
        cVehicleType.setEnable(false);
        cVehicleLength.setEnable(false);
        cOilType.setEnable(enable);
        //价格
        etPrice.setEnabled(enable);
        if (enable) {
            etPrice.setTextColor(getResources().getColor(R.color.order_create_label));
            tvDesc.setTextColor(getResources().getColor(R.color.order_create_label));
            tvLabelPrice.setTextColor(getResources().getColor(R.color.order_create_label));
        } else {
            etPrice.setTextColor(getResources().getColor(R.color.order_create_hint));
            tvDesc.setTextColor(getResources().getColor(R.color.order_create_hint));
            tvLabelPrice.setTextColor(getResources().getColor(R.color.order_create_hint));
        }


        cRulePay.setEnable(false);
        cRealPrice.setEnable(false);
        cOilScale.setEnable(false);
        cAttachNeed.setEnable(enable);
        cTransportTime.setEnable(enable);
        cBillType.setEnable(enable);
        cElectronicCode.setEnable(enable);

    }

    /**
     * User statuses "1", "2", "4" and "5" show a banner and disable submit. Any other value,
     * including null, hides the banner and enables submit, and onViewClicked submits only while
     * the button is enabled.
     */
    public void showTag(String status) {
        if ("1".equals(status)) {
            tvUnpassDesc.setVisibility(View.VISIBLE);
            tvUnpassDesc.setText(R.string.toast_status_wait_submit);
            btnSubmit.setEnabled(false);
        } else if ("2".equals(status)) {
            tvUnpassDesc.setVisibility(View.VISIBLE);
            tvUnpassDesc.setText(R.string.toast_status_review);
            btnSubmit.setEnabled(false);
        } else if ("4".equals(status)) {
            tvUnpassDesc.setVisibility(View.VISIBLE);
            tvUnpassDesc.setText(R.string.toast_status_fail);
            btnSubmit.setEnabled(false);
        } else if ("5".equals(status)) {
            tvUnpassDesc.setVisibility(View.VISIBLE);
            tvUnpassDesc.setText(R.string.toast_status_invalid);
            btnSubmit.setEnabled(false);
        } else {
            tvUnpassDesc.setVisibility(View.GONE);
            btnSubmit.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Submit re-reads the user and sends anyone not signed in to sign-in. The button is disabled
     * before doSubmit so a second tap is ignored; nothing in this class turns it back on except
     * showTag.
     */
    @OnClick({R.id.btn_submit, R.id.btn_clear_form})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                mUser = UserSP.getUser();
                if (mUser == null) {
                    SignInActivity.start(getActivity());
                } else {
                    boolean isFormOk = checkForm();
                    if (isFormOk && btnSubmit.isEnabled()) {
                        btnSubmit.setEnabled(false);
                        doSubmit();
                    }
                }

                break;
            case R.id.btn_clear_form:
                clearForm();
                break;
        }
    }

    @OnClick(R.id.iv_nav)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav:
                // The navigation icon opens the drawer by posting DrawerEvent.OPEN on the bus.
                EventBus.getDefault().post(new DrawerEvent(DrawerEvent.OPEN));
                break;
        }
    }

    /**
     * Resets picks and rows but keeps the sender prefilled from the current user. Bill type comes
     * from UserSP.getOrderType: "2" leaves it empty to be picked, any other value is used as is,
     * and the code row shows only for "1".
     */
    private void clearForm() {
        mRegionSrc = null;
        mRegionDest = null;

        mVehicle = null;
        mVehicleLength = null;

        mOilType = null;
        mCargoOwnerRateId = null;
        mDriver = null;

        mOrderType = null;
        mUnit = null;

        //清除各种id
        mGoodsTypeId = "";
        mAttachNeed = "";

        cLineSrc.setText("");
        cLineDest.setText("");
        cMileage.setText("");

        cVehicleType.setText("");
        cVehicleLength.setText("");

        cGoodsType.setText("");
        cOilType.setText("");
        String senderName = "";
        String senderPhone = "";
        if (mUser != null) {
            senderName = mUser.getName();
            senderPhone = mUser.getUserAccount();
        }
        cSenderName.setText(senderName);
        cSenderPhone.setText(senderPhone);

        cReceiverName.setText("");
        cReceiverPhone.setText("");

        cGoodsCount.setText("");
        mGoodsUnit = "";
        cChoiceUnit.setText("");

        cDriver.setText("");
        cDriverName.setText("");
        cDriverPhone.setText("");

        switchDriver.setChecked(true);
        llDriver.setVisibility(View.VISIBLE);

        etPrice.setText("");
        cAttachNeed.setText("");

        cDestAddress.setText("");
        cSrcAddress.setText("");
        cSendTime.setText("");
        cOrderType.setText("");
        cArrivalTime.setText("");
        llTypeLong.setVisibility(View.GONE);
        cTransportTime.setVisibility(View.GONE);

        cBillType.setText("");
        if (UserSP.getOrderType().equals("2")) {
            mBillType = "";
        } else {
            mBillType = UserSP.getOrderType();
        }
        cElectronicCode.setText("");
        if (UserSP.getOrderType().equals("1")) {
            cElectronicCode.setVisibility(View.VISIBLE);
        } else {
            cElectronicCode.setVisibility(View.GONE);
        }

    }


    /**
     * Checks run in a fixed order and stop at the first failure with a toast. Some branches only
     * toast and fall through to the final return, where valid is still false, so they reject the
     * form as well.
     */
    protected boolean checkForm() {
        boolean valid = false;
        String senderName = cSenderName.getText();
        String senderPhone = cSenderPhone.getText();
        String mileage = cMileage.getText();
        String receiverName = cReceiverName.getText();
        String receiverPhone = cReceiverPhone.getText();
        String goodsNumber = cGoodsCount.getText();
        String totalPrice = etPrice.getText().toString();
        String goodsType = cGoodsType.getText();
        String eletronicCode = cElectronicCode.getText();
        if (TextUtils.isEmpty(cOrderType.getText())) {
            ToastUtil.shortToast(getActivity(), R.string.input_ordertype_please_toast);
            return false;
        }
        if (!TextUtils.isEmpty(mOrderType) && "0".equals(mOrderType)) {
            if (TextUtils.isEmpty(cSendTime.getText())) {
                ToastUtil.shortToast(getActivity(), R.string.input_startime_please_toast);
                return false;
            } else if (TextUtils.isEmpty(cArrivalTime.getText())) {
                ToastUtil.shortToast(getActivity(), R.string.input_arrivaltime_please_toast);
                return false;
            }
        }
        //已审核且审核状态为"0"的订单不校验时间范围
        if (mOrder == null || !("1".equals(mOrder.getOrderChecked()) && "0".equals(mOrder.getCheckStatus()))) {
            if (mSendDate != null && !CalendarUtil.checkTime(mSendDate, new Date(), 5, 72 * 60)) {
                ToastUtil.shortToast(getActivity(), R.string.start_time_later_toast);
                return false;
            } else if (mArriveDate != null && !CalendarUtil.checkTime(mArriveDate, mSendDate, 60, 30 * 24 * 60)) {
                ToastUtil.shortToast(getActivity(), R.string.end_time_later_toast);
                return false;
            }
        }
        if (mRegionSrc == null) {
            ToastUtil.shortToast(getActivity(), R.string.toast_choice_src_line);
        } else if (mRegionDest == null) {
            ToastUtil.shortToast(getActivity(), R.string.toast_choice_dest_line);
        } else {
            if (TextUtils.isEmpty(mileage)) {
                ToastUtil.shortToast(getActivity(), R.string.input_mileage_please_toast);
                return false;
            }

            //有司机时只校验司机，否则校验车型和车长
            if (switchDriver.isChecked()) {
                if (TextUtils.isEmpty(cDriver.getText())) {
                    ToastUtil.shortToast(getActivity(), R.string.toast_choice_driver_please);
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(cVehicleType.getText())) {
                    ToastUtil.shortToast(getActivity(), R.string.toast_choice_vehicle_type_please);
                    return false;
                } else if (TextUtils.isEmpty(cVehicleLength.getText())) {
                    ToastUtil.shortToast(getActivity(), R.string.toast_choice_vehicle_length_please);
                    return false;
                }
            }

            if (TextUtils.isEmpty(senderName)) {
                ToastUtil.shortToast(getActivity(), R.string.toast_input_sender_name);
            } else if (TextUtils.isEmpty(senderPhone)) {
                ToastUtil.shortToast(getActivity(), R.string.toast_input_sender_phone);
            } else if (TextUtils.isEmpty(receiverPhone)) {
                ToastUtil.shortToast(getActivity(), R.string.toast_input_receiver_phone);
            } else if (TextUtils.isEmpty(goodsType)) {
                ToastUtil.shortToast(getActivity(), R.string.toast_choice_goods_type);
            } else if (TextUtils.isEmpty(mGoodsUnit)) {
                ToastUtil.shortToast(getActivity(), R.string.toast_choice_goods_unit);
            } else if (TextUtils.isEmpty(goodsNumber)) {
                ToastUtil.shortToast(getActivity(), R.string.toast_input_goods_count);
                return false;
            } else if (mBillType.equals("1") && TextUtils.isEmpty(eletronicCode)) {
                ToastUtil.shortToast(getActivity(), R.string.hint_input_code_please);
            } else if (TextUtils.isEmpty(totalPrice)) {
                ToastUtil.shortToast(getActivity(), R.string.toast_input_order_price);
                return false;
            } else if (totalPrice.startsWith(".") || totalPrice.endsWith(".")) {
                ToastUtil.shortToast(getActivity(), R.string.toast_input_right_order_price);
                return false;
            } else {
                // Transport time is checked only when creatFlag is set and the order type is "1",
                // and it must be later than the current formatted time.
                if (creatFlag && !TextUtils.isEmpty(mOrderType) && "1".equals(mOrderType)) {
                    if (TextUtils.isEmpty(cTransportTime.getText())) {
                        ToastUtil.shortToast(getActivity(), R.string.input_transport_please_toast);

                        return false;
                    }
                    LogUtil.e("timeNow", CalendarUtil.getCurFormatDate());
                    //出发时间必须在当前时间之后
                    if (!CalendarUtil.isDateBigger(cTransportTime.getText(), CalendarUtil.getCurFormatDate())) {

                        ToastUtil.shortToast(getActivity(), R.string.time_invalid_toast);
                        return false;
                    }
                }

                // Insurance is validated only while the insurance block is visible and the switch
                // is on. Example: 50 passes, while 4 and 60 both get the min-amount toast.
                if (ll_insurance.getVisibility() == View.VISIBLE && s_insurance.isChecked()) {
                    String insuranceText = cInsuranceCount.getText().toString();
                    if (TextUtils.isEmpty(insuranceText)) {
                        ToastUtil.shortToast(getActivity(), R.string.toast_null_insurance_amount);
                        return false;
                    }
                    // The text is round-tripped through Double, so "5." becomes "5.0". Text that
                    // is no number, such as a lone ".", gets the same toast as a bad amount.
                    String insuranceCount;
                    try {
                        insuranceCount = String.valueOf(Double.valueOf(insuranceText));
                    } catch (NumberFormatException e) {
                        ToastUtil.shortToast(getActivity(), R.string.toast_input_right_insurance_price);
                        return false;
                    }

                    //不能以小数点开头或结尾
                    if (insuranceCount.startsWith(".") || insuranceCount.endsWith(".")) {
                        ToastUtil.shortToast(getActivity(), R.string.toast_input_right_insurance_price);
                        return false;
                    } else if (Double.valueOf(insuranceCount) < Double.valueOf(minInsuranceAmount) || Double.valueOf(insuranceCount) > Double.valueOf(maxInsuranceAccount)) {
                        //小于最小限制或者大于最大限制
                        ToastUtil.shortToast(getActivity(), R.string.toast_input_min_insurance_price);
                        return false;
                    }


                }

                // The oil rate is checked last, and only here does valid become true.
                if (TextUtils.isEmpty(mCargoOwnerRateId)) {
                    ToastUtil.shortToast(getActivity(), R.string.toast_first_oil_scale_please);
                    return false;
                } else {
                    valid = true;
                }
            }
        }
        return valid;
    }

    /**
     * Subclass hooks: doSubmit sends the validated form, getOrder supplies any order to prefill,
     * init runs the shared setup before prefilling, and searchDriver starts the driver search.
     */
    abstract void doSubmit();

    abstract Order getOrder();

    abstract void init();


    abstract void searchDriver();

    /**
     * Replaces any free vehicle with the found driver. mDriverPhone keeps the full number while
     * the row shows a masked one.
     */
    public void onEvent(SearchDriverEvent event) {
        mDriver = event.getDriver();
        mVehicle = null;
        mVehicleLength = null;
        mDriverPhone = "";
        cDriver.setText(mDriver.getPlateNumber());
        llDriver.setVisibility(View.VISIBLE);
        cDriverName.setText(mDriver.getName());
        mDriverPhone = mDriver.getDriverPhone();

        //手机号中间四位脱敏
        String phonenum = mDriverPhone.substring(0, 3) + "****" + mDriverPhone.substring(7, 11);
        cDriverPhone.setText(phonenum);

        cVehicleLength.setText(mDriver.getVehicleLength());
        cVehicleType.setText(mDriver.getVehicleType());


    }

    /**
     * Builds a driver from the vehicle-list entry. Unlike the search event, the masked number is
     * stored in mDriver, while mDriverPhone keeps the full one.
     */
    public void onEvent(VehicleListEvent event) {
        VehicleListBean vehicleListBean = event.getDriver();
        mDriverPhone = "";

        mDriver = new SearchDriver();
        mDriverPhone = vehicleListBean.getDriverAccount();
        String phonenum = mDriverPhone.substring(0, 3) + "****" + mDriverPhone.substring(7, 11);
        mDriver.setDriverPhone(phonenum);
        mDriver.setPlateNumber(vehicleListBean.getPlateNumber());
        mDriver.setName(vehicleListBean.getName());


        if (!TextUtils.isEmpty(vehicleListBean.getVehicleLengthId())) {
            mDriver.setVehicleLengthId(vehicleListBean.getVehicleLengthId());
        }
        if (!TextUtils.isEmpty(vehicleListBean.getVehicleLength())) {
            mDriver.setVehicleLength(vehicleListBean.getVehicleLength());
        } else {
            mDriver.setVehicleLength("");

        }
        if (!TextUtils.isEmpty(vehicleListBean.getVehicleTypeId())) {
            mDriver.setVehicleTypeId(vehicleListBean.getVehicleTypeId());

        }
        if (!TextUtils.isEmpty(vehicleListBean.getVehicleType())) {
            mDriver.setVehicleType(vehicleListBean.getVehicleType());
        }

        // Integer.parseInt throws NumberFormatException on a non-numeric vehicle id. The bank
        // details are copied onto the driver as given.
        mDriver.setVehicleId(Integer.parseInt(vehicleListBean.getVehicleId()));
        mDriver.setBankName(vehicleListBean.getBankName());
        mDriver.setBankCard(vehicleListBean.getBankCard());
        mDriver.setCardholder(vehicleListBean.getCardholder());
        mDriver.setBankCode(vehicleListBean.getBankCode());


        mVehicle = null;
        mVehicleLength = null;
        cDriver.setText(mDriver.getPlateNumber());
        llDriver.setVisibility(View.VISIBLE);
        cDriverName.setText(mDriver.getName());
        cDriverPhone.setText(mDriver.getDriverPhone());


        cVehicleLength.setText(mDriver.getVehicleLength());
        cVehicleType.setText(mDriver.getVehicleType());

        // Type "1" clears both dates and hides the insurance switch and line. Any other type
        // clears transport time and shows them again.
        if ("1".equals(event.getOrderType())) {
            cOrderType.setText(getString(R.string.order_short_type));
            llTypeLong.setVisibility(View.GONE);
            cTransportTime.setVisibility(View.VISIBLE);
            mSendDate = null;
            mArriveDate = null;
            cSendTime.setText("");
            cArrivalTime.setText("");

            //短途运输需要控制保险逻辑
            llInsuranceSwitch.setVisibility(View.GONE);
            rlLine.setVisibility(View.GONE);
        } else {
            cOrderType.setText(getString(R.string.order_long_type));
            llTypeLong.setVisibility(View.VISIBLE);
            cTransportTime.setVisibility(View.GONE);
            mTransportTime = "";
            cTransportTime.setText("");
            cSendTime.setEnable(true);
            cArrivalTime.setEnable(true);

            llInsuranceSwitch.setVisibility(View.VISIBLE);
            rlLine.setVisibility(View.VISIBLE);
        }
    }

    //从编辑需求界面跳过来
    public void onEvent(ChoiceAttachNeedEvent event) {
        mAttachNeed = event.getAttachNeed();
        cAttachNeed.setText(mAttachNeed);
    }

    /**
     * Replies are told apart by their action string. They are ignored once the fragment is
     * detached, and actions not listed here are left to the superclass.
     */
    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if (getActivity() != null) {
            String action = result.getAction();
            if ("REGION_LIST".equals(action)) {

                // For every city that has districts, a new Region with only the name "不限" is put
                // first in its district list. The list is then written to RegionSP and applied to
                // any order route.
                mRegionList = ((RegionResult) result).getData();
                //在每个有下级的市级节点首位插入"不限"
                int size = mRegionList.size();
                for (int i = 0; i < size; i++) {
                    Region province = mRegionList.get(i);
                    if (EmptyUtils.isEmpty(province.getSonRegion())) {
                        continue;
                    }
                    ArrayList<Region> cityList = province.getSonRegion();
                    if (EmptyUtils.isEmpty(cityList)) {
                        continue;
                    }
                    int citySize = cityList.size();
                    for (int j = 0; j < citySize; j++) {
                        Region city = cityList.get(j);
                        if (city == null) {
                            continue;
                        }
                        if (!EmptyUtils.isEmpty(city.getSonRegion())) {
                            Region region = new Region();
                            region.setName("不限");
                            city.getSonRegion().add(0, region);
                        }
                    }
                }
                Gson gson = new Gson();
                String json = gson.toJson((RegionResult) result);
                RegionSP.setJson(json);
                setRegionInfo();
            } else if ("VEHICLE_TYPE_LIST".equals(action)) {


                mVehicleList = ((VehicleTypeListResult) result).getData();


            } else if ("VEHICLE_LENGTH_LIST".equals(action)) {
                mVehicleLengthList = ((VehicleLengthListResult) result).getData();
            } else if ("PAY_INFO".equals(action)) {
                // The rule fee row is shown only for a positive fee; parseDouble throws
                // NumberFormatException on a non-numeric value. The real-price row always takes
                // the final payment.
                mPayInfo = ((PayInfoResult) result).getData();
                String ruleFeePayment = mPayInfo.getRuleFeePayment();
                if (!TextUtils.isEmpty(ruleFeePayment) && Double.parseDouble(ruleFeePayment) > 0) {
                    cRulePay.setText(PriceUtil.formatPayPrice(ruleFeePayment));
                    cRulePay.setVisibility(View.VISIBLE);
                } else {
                    cRulePay.setVisibility(View.GONE);
                }
                cRealPrice.setText(PriceUtil.formatPayPrice(mPayInfo.getFinalPayment()));
            } else if ("GOODS_TYPE_LIST".equals(action)) {
                mGoodsTypeList = ((GoodsTypeListResult) result).getData();

            } else if ("USER_INFO".equals(action)) {
                // The reply replaces mUser even when it is null, but only a non-null user is saved
                // to UserSP.
                mUser = ((UserResult) result).getData();
                if (mUser != null) {
                    UserSP.setUser(mUser);
                }

                // With no user data the bill type is left as it is. A user order type of
                // "0" or "1" fixes the bill type and locks the picker.
                String orderType = mUser != null ? mUser.getOrderPicType() : null;
                if (!TextUtils.isEmpty(orderType) ) {
                    if (orderType.equals("0")) {
                        cBillType.setEnable(false);
                        cBillType.setText(R.string.paper_bill);
                        mBillType = orderType;
                    } else if (orderType.equals("1")) {
                        cBillType.setEnable(false);
                        cBillType.setText(R.string.electronic_bill);
                        cElectronicCode.setVisibility(View.VISIBLE);
                        mBillType = orderType;
                    }
                }

            } else if ("INSURANCE_DETAIL".equals(action)) {
                // A null detail leaves any earlier insuranceId unchanged.
                insuranceBean = ((InsuranceResult) result).getData();
                if (insuranceBean != null) {
                    insuranceId = String.valueOf(insuranceBean.getId());
                }
            } else if ("RATE_LIST".equals(action)) {
                // An empty rate list is stored as is and reported with a toast, so the next tap on
                // the oil row requests the list again.
                mOilList = ((RateListResult) result).getData();
                if (EmptyUtils.isEmpty(mOilList)){
                    ToastUtil.shortToast(getActivity(),R.string.oil_scale_null);
                }
            } else if ("UNIT_LIST".equals(action)) {
                unitList = ((UnitResult) result).getData();
            }

        }

    }
    /**
     * Filled by UNIT_LIST and read by the unit picker. An empty list makes the next tap request it
     * again.
     */
    protected ArrayList<UnitBean> unitList;
}
