/*
 * Maps each request key (the string value of a public static constant) to its backend path, HTTP
 * method code, grouping index and response class through an ActionConfig annotation on that
 * constant. Every lookup scans the class's public fields by reflection. getUrl, getIndex,
 * getMethod and getResultType find the field whose value equals the key and read its annotation,
 * while getAction goes the other way, from an index to a key. The single lazily created instance
 * holds no state of its own; all data comes from the annotations and from AppConfig's URL prefix.
 * An unknown key makes the getters print a stack trace and return null or -1 instead of throwing.
 */
package cn.cytadex.ddd.artery.consigner.net;

import cn.cytadex.ddd.artery.consigner.common.AppConfig;
import cn.cytadex.ddd.artery.consigner.exception.ActionConfigException;
import cn.cytadex.ddd.artery.consigner.model.BankResult;
import cn.cytadex.ddd.artery.consigner.model.InvoiceDetailResult;
import cn.cytadex.ddd.artery.consigner.model.InvoiceListResult;
import cn.cytadex.ddd.artery.consigner.model.InvoiceUnpassResult;
import cn.cytadex.ddd.artery.consigner.model.PayInfoResult;
import cn.cytadex.ddd.artery.consigner.model.ReconciliationDetailResult;
import cn.cytadex.ddd.artery.consigner.model.ReconciliationListResult;
import cn.cytadex.ddd.artery.consigner.model.net.DriverListResult;
import cn.cytadex.ddd.artery.consigner.model.net.RegionResult;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.account.AccountResult;
import cn.cytadex.ddd.artery.consigner.model.net.banklist.BankListResult;
import cn.cytadex.ddd.artery.consigner.model.net.common.AppVersionResult;
import cn.cytadex.ddd.artery.consigner.model.net.common.FeedbackListResult;
import cn.cytadex.ddd.artery.consigner.model.net.common.FeedbackResult;
import cn.cytadex.ddd.artery.consigner.model.net.common.LngLatResult;
import cn.cytadex.ddd.artery.consigner.model.net.common.RouteListResult;
import cn.cytadex.ddd.artery.consigner.model.net.common.UploadImageResult;
import cn.cytadex.ddd.artery.consigner.model.net.common.VehicleLengthListResult;
import cn.cytadex.ddd.artery.consigner.model.net.common.VehicleTypeListResult;
import cn.cytadex.ddd.artery.consigner.model.net.driver.LastPlateResult;
import cn.cytadex.ddd.artery.consigner.model.net.driver.SearchVehicleResult;
import cn.cytadex.ddd.artery.consigner.model.net.driver.VehicleListResult;
import cn.cytadex.ddd.artery.consigner.model.net.fund.PayParamsResult;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.ComputeResult;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.InsurancePayInfoResult;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.InsuranceResult;
import cn.cytadex.ddd.artery.consigner.model.net.loan.LoanDetailResult;
import cn.cytadex.ddd.artery.consigner.model.net.loan.LoanInfoResult;
import cn.cytadex.ddd.artery.consigner.model.net.loan.LoanUsedResult;
import cn.cytadex.ddd.artery.consigner.model.net.loan.OrderLoanListResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.GoodsTypeListResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderDetailResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderFeeResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderListResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderPayPriceResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderSendResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.RateListResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.TransportPlanResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.UnitResult;
import cn.cytadex.ddd.artery.consigner.model.net.user.MarketOperatorResult;
import cn.cytadex.ddd.artery.consigner.model.net.user.UserResult;

import java.lang.reflect.Field;

/**
 * 网络接口
 * 任何接口必须同时配置
 * 后台地址
 * 请求类型(GET或POST) 0:GET 1:POST
 * 索引(统一编号)
 * 结果类型
 */
public class Action implements IAction {
    /**
     * Evaluated once, when Action is initialized, so this constant keeps whatever prefix AppConfig
     * reports at that moment.
     */
    private static final String URL = AppConfig.getInstance().getUrlPrefix();

    /**
     * Method codes for the annotations below, matching the 0 = GET, 1 = POST convention of
     * ActionConfig.method; getMethod returns these raw ints and returns -1 for an unknown key.
     */
    private static final int GET = 0;
    private static final int POST = 1;

    /**
     * Each entry pairs a public static String with its endpoint settings. Callers pass the field's
     * value, not its name, as the key. getUrl appends the url to the prefix, so SIGN_UP resolves
     * to prefix + "/cargoowner/user/regist", POST (1), index 1, UserResult.
     */
    @ActionConfig(url = "/cargoowner/user/regist", method = POST, index = 1, clazz = UserResult.class)
    public static final String SIGN_UP = "SIGN_UP";

    /**
     * Index 1 is shared with SIGN_UP and many later entries, so an index does not identify a
     * single action; see getAction for how such ties are resolved.
     */
    @ActionConfig(url = "/cargoowner/bank/list", method = GET, index = 1, clazz = BankResult.class)
    public static final String OPENING_BANK = "OPENING_BANK";

    @ActionConfig(url = "/cargoowner/account/detail", method = GET, index = 1012, clazz = AccountResult.class)
    public static final String ACCOUNT_DETAIL = "ACCOUNT_DETAIL";

    /**
     * Entries that only need an acknowledgement declare the base Result class, while query entries
     * name a more specific result class that getResultType hands back to callers.
     */
    @ActionConfig(url = "/cargoowner/order/insurance/add", method = POST, index = 1013, clazz = Result.class)
    public static final String ADD_INSURANCE = "ADD_INSURANCE";

    @ActionConfig(url = "/cargoowner/order/detail", method = GET, index = 1013, clazz = OrderDetailResult.class)
    public static final String ORDER_DETAIL = "ORDER_DETAIL";

    @ActionConfig(url = "/cargoowner/order/price", method = GET, index = 1013, clazz = OrderPayPriceResult.class)
    public static final String ORDER_PAY_PRICE = "ORDER_PAY_PRICE";

    @ActionConfig(url = "/cargoowner/invoice/list", method = GET, index = 1, clazz = InvoiceListResult.class)
    public static final String INVOICE_LIST = "INVOICE_LIST";

    @ActionConfig(url = "/cargoowner/invoice/queryApply", method = GET, index = 1, clazz = InvoiceDetailResult.class)
    public static final String INVOICE_APPLY_INFO = "INVOICE_APPLY_INFO";

    @ActionConfig(url = "/cargoowner/invoice/detail", method = GET, index = 1, clazz = InvoiceDetailResult.class)
    public static final String INVOICE_DETAIL = "INVOICE_DETAIL";

    @ActionConfig(url = "/cargoowner/invoice/apply", method = POST, index = 1, clazz = Result.class)
    public static final String INVOICE_APPLY = "INVOICE_APPLY";

    @ActionConfig(url = "/cargoowner/reconciliation/list", method = GET, index = 1, clazz = ReconciliationListResult.class)
    public static final String RECONCILIATION_LIST = "RECONCILIATION_LIST";

    @ActionConfig(url = "/cargoowner/reconciliation/detail", method = GET, index = 1, clazz = ReconciliationDetailResult.class)
    public static final String RECONCILIATION_DETIAL = "RECONCILIATION_DETIAL";

    @ActionConfig(url = "/cargoowner/reconciliation/confirm", method = POST, index = 1, clazz = Result.class)
    public static final String RECONCILIATION_CONFIRM = "RECONCILIATION_CONFIRM";

    /**
     * The key here is "updatePassword", not the field name; getAnnotation compares with
     * String.equals, which is case sensitive, so passing "UPDATE_PASSWORD" finds no entry.
     */
    @ActionConfig(url = "/cargoowner/user/updatePass", method = POST, index = 1, clazz = Result.class)
    public static final String UPDATE_PASSWORD = "updatePassword";

    @ActionConfig(url = "/cargoowner/user/forget", method = POST, index = 1, clazz = Result.class)
    public static final String RESET_PASSWORD = "RESET_PASSWORD";

    @ActionConfig(url = "/cargoowner/order/pay", method = POST, index = 1, clazz = Result.class)
    public static final String PAY_CASH = "PAY_CASH";

    @ActionConfig(url = "/cargoowner/order/show_pay_amount", method = GET, index = 1, clazz = PayInfoResult.class)
    public static final String PAY_INFO = "PAY_INFO";

    @ActionConfig(url = "/cargoowner/invoice/last_refused_invoice", method = GET, index = 1, clazz = InvoiceUnpassResult.class)
    public static final String INVOICE_UNPASS = "INVOICE_UNPASS";

    @ActionConfig(url = "/cargoowner/order/list", method = GET, index = 1013, clazz = OrderListResult.class)
    public static final String ORDER_LIST = "ORDER_LIST";

    @ActionConfig(url = "/cargoowner/order/to_order", method = POST, index = 1013, clazz = OrderSendResult.class)
    public static final String ORDER_CREATE = "ORDER_CREATE";

    @ActionConfig(url = "/cargoowner/order/submit_check", method = POST, index = 1013, clazz = Result.class)
    public static final String SUBMIT_CHECK = "SUBMIT_CHECK";

    @ActionConfig(url = "/cargoowner/user/logout", method = POST, index = 1, clazz = Result.class)
    public static final String SIGN_OUT = "SIGN_OUT";

    /**
     * The key string is "UPDATE_DEVICE_TOKEN" while the field is named UPLOAD_DEVICE_TOKEN;
     * lookups go by the string, so getUrl("UPLOAD_DEVICE_TOKEN") prints a stack trace and returns
     * null.
     */
    @ActionConfig(url = "/cargoowner/upload_token", method = POST, index = 1012, clazz = Result.class)
    public static final String UPLOAD_DEVICE_TOKEN = "UPDATE_DEVICE_TOKEN";

    @ActionConfig(url = "/cargoowner/order/cancle", method = POST, index = 1013, clazz = Result.class)
    public static final String CANCEL_ORDER = "CANCEL_ORDER";

    @ActionConfig(url = "/cargoowner/order/computeOrderFee", method = GET, index = 1013, clazz = OrderFeeResult.class)
    public static final String ORDER_FEE = "ORDER_FEE";

    @ActionConfig(url = "/cargoowner/order/again_order", method = POST, index = 1013, clazz = Result.class)
    public static final String ORDER_RESEND = "ORDER_RESEND";

    @ActionConfig(url = "/cargoowner/order/check_update", method = POST, index = 1013, clazz = OrderSendResult.class)
    public static final String ORDER_CHECK_UPDATE = "ORDER_CHECK_UPDATE";

    @ActionConfig(url = "/cargoowner/order/update", method = POST, index = 1013, clazz = OrderSendResult.class)
    public static final String ORDER_UPDATE = "ORDER_UPDATE";

    @ActionConfig(url = "/cargoowner/order/finalPayment", method = POST, index = 1013, clazz = Result.class)
    public static final String ORDER_UPDATE_BALANCE_PAYMENT = "ORDER_UPDATE_BALANCE_PAYMENT";

    @ActionConfig(url = "/cargoowner/order/deposit", method = POST, index = 1013, clazz = Result.class)
    public static final String ORDER_UPDATE_DOWN_PAYMENT = "ORDER_UPDATE_DOWN_PAYMENT";

    @ActionConfig(url = "/cargoowner/rate/list", method = GET, index = 1013, clazz = RateListResult.class)
    public static final String RATE_LIST = "RATE_LIST";

    @ActionConfig(url = "/cargoowner/vehicle/last_plateNumber", method = GET, index = 1013, clazz = LastPlateResult.class)
    public static final String LAST_PLATENUMBER = "LAST_PLATENUMBER";

    @ActionConfig(url = "/cargoowner/order/confirm", method = POST, index = 1013, clazz = Result.class)
    public static final String ORDER_CONFIRM = "ORDER_CONFIRM";

    @ActionConfig(url = "/cargoowner/order/offlinePay", method = POST, index = 1013, clazz = Result.class)
    public static final String ORDER_OFFLINE_PAY = "ORDER_OFFLINE_PAY";

    @ActionConfig(url = "/cargoowner/pay/app_pay/prepay", method = POST, index = 1013, clazz = PayParamsResult.class)
    public static final String ORDER_PAY_PARAMS = "ORDER_PAY_PARAMS";

    @ActionConfig(url = "/cargoowner/transport_plan/fill_info", method = POST, index = 1013, clazz = OrderSendResult.class)
    public static final String ORDER_COMPLEMENT = "ORDER_COMPLEMENT";

    @ActionConfig(url = "/cargoowner/unit/list", method = GET, index = 1013, clazz = UnitResult.class)
    public static final String UNIT_LIST = "UNIT_LIST";

    @ActionConfig(url = "/cargoowner/goods_type/list", method = GET, index = 1013, clazz = GoodsTypeListResult.class)
    public static final String GOODS_TYPE_LIST = "GOODS_TYPE_LIST";

    /**
     * These three SMS entries, through RESET_PASSWORD_SMS_CODE, are the only ones with index 1011,
     * so getAction(1011) always returns one of them.
     */
    @ActionConfig(url = "/cargoowner/user/check_notification_sms_code", method = GET, index = 1011, clazz = Result.class)
    public static final String CHECK_NOTICE_SMS_CODE = "CHECK_NOTICE_SMS_CODE";

    @ActionConfig(url = "/cargoowner/user/registVerifyCode", method = GET, index = 1011, clazz = Result.class)
    public static final String SIGN_UP_SMS_CODE = "SIGN_UP_SMS_CODE";

    @ActionConfig(url = "/cargoowner/user/resetPwdVerifyCode", method = GET, index = 1011, clazz = Result.class)
    public static final String RESET_PASSWORD_SMS_CODE = "RESET_PASSWORD_SMS_CODE";

    @ActionConfig(url = "/cargoowner/user/update_check_notification_phone", method = POST, index = 1, clazz = Result.class)
    public static final String UPDATE_CHECK_NOTICE = "UPDATE_CHECK_NOTICE";

    @ActionConfig(url = "/cargoowner/user/info", method = GET, index = 1012, clazz = UserResult.class)
    public static final String USER_INFO = "USER_INFO";

    @ActionConfig(url = "/cargoowner/user/info/update", method = POST, index = 1012, clazz = Result.class)
    public static final String USER_INFO_UPDATE = "USER_INFO_UPDATE";

    @ActionConfig(url = "/cargoowner/driver_bank/list", method = GET, index = 1012, clazz = BankListResult.class)
    public static final String DRIVER_BANK_LIST = "DRIVER_BANK_LIST";

    /**
     * Paths outside /cargoowner go through the same prefix concatenation, giving prefix +
     * "/feedbackController/feedback"; the method code, not the path, decides GET or POST, and
     * FEEDBACK_LIST is a POST even though it returns a list.
     */
    @ActionConfig(url = "/feedbackController/feedback", method = POST, index = 1012, clazz = FeedbackResult.class)
    public static final String FEEDBACK = "FEEDBACK";

    @ActionConfig(url = "/feedbackController/feedbackList", method = POST, index = 1012, clazz = FeedbackListResult.class)
    public static final String FEEDBACK_LIST = "FEEDBACK_LIST";

    @ActionConfig(url = "/cargoowner/order_loan/list", method = GET, index = 1012, clazz = OrderLoanListResult.class)
    public static final String ORDER_LOAN_LIST = "ORDER_LOAN_LIST";

    @ActionConfig(url = "/cargoowner/loan/detail", method = GET, index = 1012, clazz = LoanDetailResult.class)
    public static final String LOAN_DETAIL = "LOAN_DETAIL";

    @ActionConfig(url = "/cargoowner/loan/info", method = GET, index = 1012, clazz = LoanInfoResult.class)
    public static final String LOAN_INFO = "LOAN_INFO";

    @ActionConfig(url = "/cargoowner/loan/order_loan_used", method = GET, index = 1012, clazz = LoanUsedResult.class)
    public static final String ORDER_LOAN_USED = "ORDER_LOAN_USED";

    @ActionConfig(url = "/cargoowner/loan/loan_order_repayment", method = POST, index = 1013, clazz = Result.class)
    public static final String LOAN_ORDER_REPAYMENT = "LOAN_ORDER_REPAYMENT";

    @ActionConfig(url = "/cargoowner/transport_plan/detail", method = GET, index = 1013, clazz = TransportPlanResult.class)
    public static final String TRANSPORT_PLAN_DETAIL = "TRANSPORT_PLAN_DETAIL";

    @ActionConfig(url = "/cargoowner/insurance/detail", method = GET, index = 1013, clazz = InsuranceResult.class)
    public static final String INSURANCE_DETAIL = "INSURANCE_DETAIL";

    @ActionConfig(url = "/cargoowner/insurance/show_pay_amount", method = GET, index = 1013, clazz = InsurancePayInfoResult.class)
    public static final String INSURANCE_PAY_INFO = "INSURANCE_PAY_INFO";

    @ActionConfig(url = "/cargoowner/insurance/pay", method = POST, index = 1013, clazz = Result.class)
    public static final String INSURANCE_PAY = "INSURANCE_PAY";

    @ActionConfig(url = "/cargoowner/insurance/compute", method = GET, index = 1013, clazz = ComputeResult.class)
    public static final String INSURANCE_COMPUTE = "INSURANCE_COMPUTE";

    @ActionConfig(url="/cargoowner/order/routeList", method = GET, index = 1013, clazz = RouteListResult.class)
    public static final String ROUTE_LIST = "ROUTE_LIST";

    @ActionConfig(url="/cargoowner/order/vehicleLengthList", method = GET, index = 1013, clazz = VehicleLengthListResult.class)
    public static final String VEHICLE_LENGTH_LIST = "VEHICLE_LENGTH_LIST";

    @ActionConfig(url="/cargoowner/order/vehicleTypeList", method = GET, index = 1013, clazz = VehicleTypeListResult.class)
    public static final String VEHICLE_TYPE_LIST = "VEHICLE_TYPE_LIST";

    @ActionConfig(url="/cargoowner/order/send", method = POST, index = 1013, clazz = Result.class)
    public static final String ORDER_SEND = "ORDER_SEND";

    @ActionConfig(url="/cargoowner/order/searchPlateNumber", method = GET, index = 1013, clazz = DriverListResult.class)
    public static final String SEARCH_DRIVER_LIST = "SEARCH_DRIVER_LIST";

    @ActionConfig(url = "/cargoowner/check_update", method = GET, index = 1, clazz = AppVersionResult.class)
    public static final String CHECK_VERSION = "CHECK_VERSION";

    /**
     * Every entry from here to VEHICLE_LENGTH_LIST_BY_TYPE uses index 8001 except ORDER_ARRIVED,
     * which uses 1013.
     */
    @ActionConfig(url="/cargoowner/order/driver_location", method = GET, index = 8001, clazz = LngLatResult.class)
    public static final String DRIVER_LOCATION = "DRIVER_LOCATION";

    @ActionConfig(url="/cargoowner/order/check_platenumber_workstatus", method = GET, index = 8001, clazz = Result.class)
    public static final String CHECK_VEHICLE_STATUS = "CHECK_VEHICLE_STATUS";

    @ActionConfig(url="/cargoowner/vehicle/search_vehicle", method = GET, index = 8001, clazz = SearchVehicleResult.class)
    public static final String SEARCH_VEHICLE = "SEARCH_VEHICLE";

    @ActionConfig(url="/cargoowner/vehicle/add", method = POST, index = 8001, clazz = Result.class)
    public static final String ADD_VEHICLE = "ADD_VEHICLE";

    @ActionConfig(url="/cargoowner/vehicle/delete", method = POST, index = 8001, clazz = Result.class)
    public static final String DEL_VEHICLE = "DEL_VEHICLE";

    @ActionConfig(url="/cargoowner/vehicle/list", method = GET, index = 8001, clazz = VehicleListResult.class)
    public static final String VEHICLE_LIST = "VEHICLE_LIST";

    @ActionConfig(url="/cargoowner/order/regionList", method = GET, index = 8001, clazz = RegionResult.class)
    public static final String REGION_LIST = "REGION_LIST";

    @ActionConfig(url="/cargoowner/user/market_operator/list", method = GET, index = 8001, clazz = MarketOperatorResult.class)
    public static final String OPERATOR_LIST = "OPERATOR_LIST";

    /**
     * TRUCK_LIST and VEHICLE_TYPE_LIST both declare VehicleTypeListResult but use different paths
     * and methods (POST here, GET there), so the result class alone does not identify an endpoint.
     */
    @ActionConfig(url="/vehicleTypeController/selectVehicleTypeList", method = POST, index = 8001, clazz = VehicleTypeListResult.class)
    public static final String TRUCK_LIST = "TRUCK_LIST";

    @ActionConfig(url="/uploadController/uploadSinglePic", method = POST, index = 8001, clazz = UploadImageResult.class)
    public static final String IMAGE_UPLOAD = "IMAGE_UPLOAD";

    @ActionConfig(url="/cargoowner/order/arrival", method = POST, index = 1013, clazz = Result.class)
    public static final String ORDER_ARRIVED = "ORDER_ARRIVED";

    @ActionConfig(url="/cargoowner/order/arrival_photos", method = POST, index = 8001, clazz = Result.class)
    public static final String ORDER_ARRIVAL_PHOTOS = "ORDER_ARRIVAL_PHOTOS";

    @ActionConfig(url="/cargoowner/order/loading_photos", method = POST, index = 8001, clazz = Result.class)
    public static final String ORDER_LOADING_PHOTOS = "ORDER_LOADING_PHOTOS";

    @ActionConfig(url="/cargoowner/order/unloading_photos", method = POST, index = 8001, clazz = Result.class)
    public static final String ORDER_UNLOADING_PHOTOS = "ORDER_UNLOADING_PHOTOS";

    @ActionConfig(url="/routeController/currentRoutePriceForDriver", method = POST, index = 8001, clazz = RouteListResult.class)
    public static final String SHIP_LINE_LIST = "SHIP_LINE_LIST";

    @ActionConfig(url="/routeController/routeVehiclePriceByConditionForDriver", method = POST, index = 8001, clazz = RouteListResult.class)
    public static final String SHIP_LINE_VEHICLE_PRICE = "SHIP_LINE_VEHICLE_PRICE";

    @ActionConfig(url="/routeController/getVlByVt", method = POST, index = 8001, clazz = VehicleLengthListResult.class)
    public static final String VEHICLE_LENGTH_LIST_BY_TYPE = "VEHICLE_LENGTH_LIST_BY_TYPE";

    /**
     * CHECK_UNPASS_ORDER, UNPASS_ORDER_LIST and ORDER_LIST have identical settings and differ only
     * in key. All four getters return the same values for the three, so only the key lets callers
     * tell these requests apart.
     */
    @ActionConfig(url="/cargoowner/order/list", method = GET, index = 1013, clazz = OrderListResult.class)
    public static final String CHECK_UNPASS_ORDER = "CHECK_UNPASS_ORDER";

    @ActionConfig(url="/cargoowner/order/list", method = GET, index = 1013, clazz = OrderListResult.class)
    public static final String UNPASS_ORDER_LIST = "UNPASS_ORDER_LIST";

    /**
     * No other entry uses 2401, so getAction(2401) returns "SIGN_IN" whatever order the fields are
     * scanned in.
     */
    @ActionConfig(url = "/cargoowner/user/login", method = POST, index = 2401, clazz = UserResult.class)
    public static final String SIGN_IN = "SIGN_IN";

    /**
     * Private, so the holder below creates the only instance.
     */
    private Action() {
    }

    /**
     * Referencing SingletonHolder here triggers its class initialization, which the JVM runs once.
     * The Action is therefore built on the first call, and every caller, including concurrent
     * first callers, gets that same object.
     */
    public static final Action getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final Action INSTANCE = new Action();
    }

    /**
     * Visits every public field and, for each annotated one whose index equals the argument,
     * overwrites action with its value, so with several matches the last one visited wins.
     * Class.getFields returns fields in no particular order, so this code does not fix which key
     * comes back for a shared index such as 1013. With no match, e.g. index 0, the result stays ""
     * rather than null.
     */
    @Override
    public String getAction(int index) {
        String action = "";
        for (Field field : getClass().getFields()) {
            ActionConfig config = field.getAnnotation(ActionConfig.class);
            // Public fields without ActionConfig give a null annotation and are skipped here.
            if (config != null && config.index() == index) {
                try {
                    // A null target object is accepted because every annotated field is static;
                    // the value read is the key string stored in the constant.
                    action = (String) field.get(null);
                } catch (IllegalAccessException e) {
                    // Reflection failures are only printed; the loop continues and action keeps
                    // its previous value.
                    e.printStackTrace();
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return action;
    }

    /**
     * Builds the full address by asking AppConfig for the prefix on each call and appending the
     * annotation's relative path, so ORDER_DETAIL gives prefix + "/cargoowner/order/detail". For a
     * key with no matching field, the exception is thrown and caught on the spot only to print a
     * stack trace, and the method returns null, so callers must check the result before using it.
     */
    @Override
    public String getUrl(String action) {
        String url = null;
        ActionConfig config = getAnnotation(action);
        if (config != null) {
            url = AppConfig.getInstance().getUrlPrefix() + config.url();
        } else {
            try {
                throw new ActionConfigException("url cannot be null, please configure in WAction first!");
            } catch (ActionConfigException e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    /**
     * Returns the annotation's index for the key, e.g. 1013 for ORDER_LIST and 2401 for SIGN_IN;
     * an unknown key prints a stack trace and yields -1, which no entry here uses.
     */
    @Override
    public int getIndex(String action) {
        int index = -1;
        ActionConfig config = getAnnotation(action);
        if (config != null) {
            index = config.index();
        } else {
            try {
                throw new ActionConfigException("index cannot be null, please configure in WAction first!");
            } catch (ActionConfigException e) {
                e.printStackTrace();
            }
        }
        return index;
    }

    /**
     * Returns 0 (GET) or 1 (POST) as declared, e.g. 1 for SIGN_IN and 0 for ORDER_LIST; an unknown
     * key prints a stack trace and yields -1, which matches neither code.
     */
    @Override
    public int getMethod(String action) {
        int method = -1;
        ActionConfig config = getAnnotation(action);
        if (config != null) {
            method = config.method();
        } else {
            try {
                throw new ActionConfigException("method cannot be null, please configure in WAction first!");
            } catch (ActionConfigException e) {
                e.printStackTrace();
            }
        }
        return method;
    }

    /**
     * Returns the annotation's clazz, e.g. OrderListResult for ORDER_LIST or the base Result for
     * PAY_CASH. ActionConfig.clazz is declared as a raw Class, so the Result bound on this return
     * type comes through an unchecked conversion and the annotation does not enforce it. An
     * unknown key returns null after printing a stack trace.
     */
    @Override
    public Class<? extends Result> getResultType(String action) {
        Class<? extends Result> clazz = null;
        ActionConfig config = getAnnotation(action);
        if (config != null) {
            clazz = config.clazz();
        } else {
            try {
                throw new ActionConfigException("clazz cannot be null,please configure in WAction first!");
            } catch (ActionConfigException e) {
                e.printStackTrace();
            }
        }
        return clazz;
    }

    /**
     * Linear search for the first public field whose value equals the key, returning that field's
     * ActionConfig, or null when no value matches. A null key throws NullPointerException from
     * equals, which neither catch block handles. Every getter call repeats this reflective scan,
     * so its cost grows with the number of entries.
     */
    private ActionConfig getAnnotation(String action) {
        for (Field field : getClass().getFields()) {
            try {
                // For a static field the object passed to Field.get is ignored, so the name string
                // has no effect. A non-static public field would raise IllegalArgumentException,
                // which is caught below, and the scan moves on.
                Object valueObj = field.get(field.getName());
                if (action.equals(valueObj)) {
                    // A public field without ActionConfig whose value matched would make this
                    // return null, and the getters would treat the key as unconfigured.
                    return field.getAnnotation(ActionConfig.class);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
