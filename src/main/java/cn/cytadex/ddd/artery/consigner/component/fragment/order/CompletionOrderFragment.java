/*
 * Lets the user fill in the remaining details of an existing order and submit them, reusing the
 * order form from OrderFragment but changing which fields are shown, editable and required. The
 * order arrives through the fragment arguments; the code reads its order type ("0" long, "1"
 * short) to choose one time picker, and both pickers store the chosen Date in mSelectedDepartDate.
 * checkForm gates submission, and doSubmit sends the collected values through
 * mOrderApi.orderComplement. The result callbacks react only to the "ORDER_COMPLEMENT" action:
 * success posts a TransportPlanRefreshEvent, and failure with state code "4028" offers to open the
 * order the server returned.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderDetailActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.SearchDriverActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.FormOrderCreateView;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.OrderDepartTimeDialog;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.RepeatOrderDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.TransportPlanRefreshEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderSendResult;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.Date;

/**
 * 补单
 */
public class CompletionOrderFragment extends OrderFragment {
    public static final String TAG = OrderUpdateFragment.class.getSimpleName();

    /**
     * 传递过来的Order
     */
    private Order mBundleOrder;

    /**
     * 出发时间可选择基准
     */
    private Date mBaseDepartDate;

    /**
     * 创建运输计划时间
     */
    private Date mTransportPlanCreateDate;

    /**
     * 当前开始领货时间date
     */
    private Date mSelectedDepartDate;

    /**
     * 支付类型
     */
    private String orderPicType;

    /**
     * 创建一个实例化的fragment
     *
     * @param order 需要补单的运单实体
     */
    public static CompletionOrderFragment newInstance(Order order) {
        // The order is stored as a Serializable under the key "ORDER", and onViewCreated reads it
        // back with the same key, so the two strings must stay identical.
        CompletionOrderFragment tabCompletionOrderFragment = new CompletionOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ORDER", order);
        tabCompletionOrderFragment.setArguments(bundle);
        return tabCompletionOrderFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order and its goods unit are set before super.onViewCreated runs, so any base-class
        // setup that runs inside that call already sees them.
        mBundleOrder = (Order) getArguments().getSerializable("ORDER");
        //首先被初始化
        mGoodsUnit = mBundleOrder.getGoodsUnit();
        //公共调用
        super.onViewCreated(view, savedInstanceState);
    }//onViewCreated

    @Override
    void init() {
        //不需要箭头按钮
        ivNav.setVisibility(View.GONE);
        tvTitle.setText(R.string.tv_completion_order);
        //设置清空，提交文本内容
        btnClear.setVisibility(View.GONE);
        btnSubmit.setText(R.string.submit_order);

        // 不需要保险
        llInsuranceSwitch.setVisibility(View.GONE);
        ll_insurance.setVisibility(View.GONE);
    }

    /**
     * The last argument is "0" when the order-type row shows the long-order label and "1" for any
     * other text, including an empty or hidden row. These are the same codes that otherInfoHandle
     * reads from mOrderType.
     */
    @Override
    void searchDriver() {
        //长单?短单?
        SearchDriverActivity.start(getActivity(),
                mBundleOrder.getId(),
                mBundleOrder.getVehicleId(),
                cOrderType.getText().equals(getString(R.string.order_long_type))
                        ? "0" : "1"
        );
    }

    /**
     * Returns the order passed to newInstance itself, not a new one built from the form.
     */
    @Override
    Order getOrder() {
        return mBundleOrder;
    }

    @Override
    public void otherInfoHandle() {
        super.otherInfoHandle();
        // mOrderType decides both the layout here and which time field checkForm requires. When it
        // is empty, the type row is hidden and neither time picker is set up.
        mOrderType = mOrder.getOrderType();
        //是否显示运单类型
        cOrderType.setVisibility(TextUtils.isEmpty(mOrderType) ? View.GONE : View.VISIBLE);

        // Every time row is hidden and cleared first, and the branch below shows only the one its
        // type needs. A type other than "0" or "1" leaves all of them hidden.
        if (!TextUtils.isEmpty(mOrderType)) {
            llTypeLong.setVisibility(View.GONE);
            cSendTime.setVisibility(View.GONE);
            cArrivalTime.setVisibility(View.GONE);
            cTransportTime.setVisibility(View.GONE);

            cSendTime.setText("");
            cArrivalTime.setText("");
            cTransportTime.setText("");
            if ("0".equals(mOrderType)) {//长单
                cOrderType.setText(getString(R.string.order_long_type));
                cDepartTime.setVisibility(View.VISIBLE);

                //将后台的时间转换为日期，为空时使用当前日期
                mBaseDepartDate = CalendarUtil.parseDate(CalendarUtil.getCurFormatDate());
                String transportPlanCreateTime = mBundleOrder.getTransportPlanCreateTime();
                if (!TextUtils.isEmpty(transportPlanCreateTime)) {
                    mTransportPlanCreateDate = CalendarUtil.parseDate(
                            CalendarUtil.formatTime(transportPlanCreateTime));
                } else {
                    mTransportPlanCreateDate = CalendarUtil.parseDate(CalendarUtil.getCurFormatDate());
                }

                cDepartTime.setOnItemClickListener(new FormOrderCreateView.OnItemClickListener() {
                    @Override
                    public void onClick() {
                        // A new dialog is built on each click. The earlier choice is passed as the
                        // third argument to showDialog, so a second click hands the dialog the
                        // date picked the first time.
                        mOrderDepartTimeDialog = new OrderDepartTimeDialog(getActivity());
                        mOrderDepartTimeDialog.setOnSelectTimeListener(
                                new OrderDepartTimeDialog.OnSelectTimeListener() {
                                    @Override
                                    public void onTimeChoice(Date date, String timeStr) {
                                        // 当前选择的时间，接下来的校验使用
                                        mSelectedDepartDate = date;
                                        // 只是一个显示
                                        cDepartTime.setText(timeStr);
                                    }
                                });
                        mOrderDepartTimeDialog.showDialog(
                                mBaseDepartDate, mTransportPlanCreateDate, mSelectedDepartDate);

                    }
                });//setOnItemClickListener
            } else if ("1".equals(mOrderType)) {//短单
                cOrderType.setText(getString(R.string.order_short_type));
                // Short orders pick a transport time instead of a depart time, but the callback
                // writes to the same mSelectedDepartDate field. doSubmit therefore sends whichever
                // time was picked as departTime.
                cDepartTime.setVisibility(View.GONE);
                llTypeLong.setVisibility(View.GONE);
                cTransportTime.setVisibility(View.VISIBLE);
                cTransportTime.setEnable(true);

                //将后台的时间转换为日期
                mBaseDepartDate = CalendarUtil.parseDate(CalendarUtil.getCurFormatDate());
                String transportPlanCreateTime = mBundleOrder.getTransportPlanCreateTime();
                if (!TextUtils.isEmpty(transportPlanCreateTime)) {
                    mTransportPlanCreateDate = CalendarUtil.parseDate(
                            CalendarUtil.formatTime(transportPlanCreateTime));
                } else {
                    mTransportPlanCreateDate = CalendarUtil.parseDate(CalendarUtil.getCurFormatDate());
                }

                cTransportTime.setOnItemClickListener(new FormOrderCreateView.OnItemClickListener() {
                    @Override
                    public void onClick() {
                        mOrderDepartTimeDialog = new OrderDepartTimeDialog(getActivity());
                        mOrderDepartTimeDialog.setOnSelectTimeListener(
                                new OrderDepartTimeDialog.OnSelectTimeListener() {
                                    @Override
                                    public void onTimeChoice(Date date, String timeStr) {
                                        mSelectedDepartDate = date;
                                        // 只是一个显示
                                        cTransportTime.setText(timeStr);
                                    }
                                });
                        mOrderDepartTimeDialog.showDialog(
                                mBaseDepartDate, mTransportPlanCreateDate, mSelectedDepartDate);
                    }
                });//setOnItemClickListener
            }
        }//orderType

        //派单
        switchDriver.setChecked(true);
        // The dispatch switch is checked and then locked. As a result, checkForm takes its driver
        // branch and requires a chosen driver instead of a vehicle type and length.
        switchDriver.setEnabled(false);

        //2.司机
        llDriver.setVisibility(View.VISIBLE);

        //电子运单
        orderPicType = mBundleOrder.getOrderPicType();
        // Bill type "1" shows and enables the electronic code field; checkForm then requires that
        // code, and doSubmit sends it.
        cBillType.setText(BizzType.BillType.getDesc(orderPicType));
        if (orderPicType.equals("1")) {
            cElectronicCode.setVisibility(View.VISIBLE);
            cElectronicCode.setEnable(true);
        }
    }

    @Override
    public void enableFormItem() {
        // The base handling runs with false first. After that, editing is turned on only for the
        // fields a completion may change: unit, count, driver, price, extra requirement and oil
        // type.
        orderItemEditHandle(false);
        //补单状态设置为可编辑
        cChoiceUnit.setEnable(true);
        cGoodsCount.setEnable(true);

        //司机
        cDriver.setEnable(true);

        //运单金额
        etPrice.setEnabled(true);
        // The price text and its labels take the order_create_label colour so they match the
        // editable fields.
        etPrice.setTextColor(getResources().getColor(R.color.order_create_label));

        tvDesc.setTextColor(getResources().getColor(R.color.order_create_label));
        tvLabelPrice.setTextColor(getResources().getColor(R.color.order_create_label));

        //附加需求
        cAttachNeed.setEnable(true);
        //加油类型
        cOilType.setEnable(true);
    }//enableFormItem

    @Override
    protected boolean checkForm() {
        String totalPrice = etPrice.getText().toString();
        String goodsType = cGoodsType.getText();
        String goodsCount = cGoodsCount.getText();
        String electronicCode = cElectronicCode.getText();

        // The time rule runs first: a long order needs a depart time and a short order needs a
        // transport time, while an empty type skips both. When this rule fails, only a toast is
        // shown and the method falls through to return false.
        if (!TextUtils.isEmpty(mOrderType) && "0".equals(mOrderType)
                && TextUtils.isEmpty(cDepartTime.getText()))
            ToastUtil.shortToast(getActivity(), R.string.input_depart_time_please_toast);
        else if (!TextUtils.isEmpty(mOrderType) && "1".equals(mOrderType) &&
                TextUtils.isEmpty(cTransportTime.getText()))
            ToastUtil.shortToast(getActivity(), R.string.input_transport_time_please_toast);

        else {
            // A missing driver returns false at once. Vehicle type and length are checked only
            // when the dispatch switch is off.
            if (switchDriver.isChecked()) {
                if (TextUtils.isEmpty(cDriver.getText())) {
                    ToastUtil.shortToast(getActivity(), R.string.toast_choice_driver_please);
                    return false;
                }
            } else if (TextUtils.isEmpty(cVehicleType.getText())) {
                ToastUtil.shortToast(getActivity(), R.string.toast_choice_vehicle_type_please);
                return false;
            } else if (TextUtils.isEmpty(cVehicleLength.getText())) {
                ToastUtil.shortToast(getActivity(), R.string.toast_choice_vehicle_length_please);
                return false;
            }

            // The rules below run in order, and only the first one that fails shows its toast. For
            // the price, "0.00" and empty are rejected, ".5" and "5." fail the dot rule, and
            // "12.50" passes; a count of "0.00" is rejected the same way an empty count is. Only
            // when every rule passes does the method return true.
            if (TextUtils.isEmpty(goodsType)) {
                ToastUtil.shortToast(getActivity(), R.string.toast_choice_goods_type);
            } else if (TextUtils.isEmpty(mGoodsUnit)) {
                ToastUtil.shortToast(getActivity(), R.string.toast_choice_goods_unit);
            } else if (TextUtils.isEmpty(goodsCount) || goodsCount.equals("0.00")) {
                ToastUtil.shortToast(getActivity(), R.string.toast_input_goods_count);
            } else if (TextUtils.isEmpty(totalPrice) || totalPrice.equals("0.00")) {
                ToastUtil.shortToast(getActivity(), R.string.toast_input_order_price);
            } else if (totalPrice.startsWith(".") || totalPrice.endsWith(".")) {
                ToastUtil.shortToast(getActivity(), R.string.toast_input_right_order_price);
            } else if (TextUtils.isEmpty(mCargoOwnerRateId)) {
                ToastUtil.shortToast(getActivity(), R.string.toast_first_oil_scale_please);
            } else if (mBundleOrder.getOrderPicType().equals("1") && TextUtils.isEmpty(electronicCode)) {
                ToastUtil.shortToast(getActivity(), R.string.hint_input_code_please);
            } else
                return true;
        }
        return false;
    }//checkForm

    @Override
    void doSubmit() {
        // Values are read from the form at the moment of submission. The goods unit comes from
        // mGoodsUnit, not from a text field.
        String orderId = mBundleOrder.getId();
        String goodsNumber = cGoodsCount.getText();
        String goodsUnit = mGoodsUnit;
        String vehicleId = null;
        // vehicleId stays null unless a driver has been chosen and the dispatch switch is checked.
        if (mDriver != null && switchDriver.isChecked()) {
            vehicleId = String.valueOf(mDriver.getVehicleId());
        }

        String wagePrice = etPrice.getText().toString();
        String remark = cAttachNeed.getText();
        if (mDriver != null && switchDriver.isChecked()) {
            vehicleId = String.valueOf(mDriver.getVehicleId());
        }

        //领货时间
        String departTime = CalendarUtil.formatDate(mSelectedDepartDate);
        // The electronic number stays empty unless the bill type is "1".
        String electronicNumber = "";
        if (mBundleOrder.getOrderPicType().equals("1")) {
            electronicNumber = cElectronicCode.getText();
        }
        //提交
        mOrderApi.orderComplement //补写运单
                (orderId, goodsNumber, goodsUnit,
                        remark, departTime,
                        vehicleId, wagePrice,
                        "", mCargoOwnerRateId, electronicNumber
                );
    }//doSubmit

    @Override
    public void onActionSucc(Result result) {
        //YOU SHOULD CALL THIS!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
        super.onActionSucc(result);

        // After the base handling, a detached fragment stops here, so no event is posted once the
        // activity is gone.
        if (getActivity() == null)
            return;
        //补单成功后发送一个event，通知刷新运输计划数据
        final String action = result.getAction();
        // Listeners for TransportPlanRefreshEvent reload the transport plan data once a completion
        // has succeeded.
        if ("ORDER_COMPLEMENT".equals(action)) {
            //发送一个Event
            EventBus.getDefault().post(new TransportPlanRefreshEvent());
        }
    }//onActionSucc

    @Override
    public void onActionFail(Result result) {
        // Only failures of "ORDER_COMPLEMENT" are handled here; super.onActionFail is not called
        // for any other action.
        if (getActivity() == null)
            return;

        //对于详细的错误处理
        final String action = result.getAction();
        if ("ORDER_COMPLEMENT".equals(action)) {
            super.onActionFail(result);
            // The submit button is enabled again so the user can retry after a failure.
            btnSubmit.setEnabled(true);
            // 当可以由操作导致返回数据重复的时候，提醒详情
            if (result.getState().getStateCode().equals("4028")) {
                final Order order = ((OrderSendResult) result).getData();
                if (order != null) {
                    final String orderId = order.getId();
                    RepeatOrderDialog mdialog = new RepeatOrderDialog(getActivity());
                    mdialog.setOnIntentDetailListener(new RepeatOrderDialog.OnIntentDetailListener() {
                        @Override
                        public void onIntent() {
                            // 跳转到对应的运单详情
                            OrderDetailActivity.start(getActivity(), orderId, "");
                        }
                    });
                    mdialog.showDialog(order.getOrderCode());
                }
            }
        }
    }//onActionFail
}
