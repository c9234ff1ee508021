/*
 * Defines string keys used to pass values between activities. Each constant's value is the same
 * text as its name, so sender and receiver must use the same constant for a value to be found.
 */
package cn.cytadex.ddd.artery.consigner.common;

/**
 * Keys are matched by string value, so two constants with the same text would overwrite each other
 * in one bundle; each key here is distinct.
 */
public class AppBundle {

    /**
     * activity传参
     */
    public static final String ID = "ID";
    //跳转路径
    public static final String URL_PATH = "URL_PATH";
    /**
     * A review rank travels under this key, separate from the order id keys below.
     */
    public static final String ORDER_REVIEW_RANK = "ORDER_REVIEW_RANK";

    public static final String TITLE = "TITLE";
    public static final String URL = "URL";

    //订单数量
    public static final String ORDER_SEND_COUNT = "ORDER_SEND_COUNT";

    public static final String USER_INFO = "USER_INFO";
    public static final String POSITION = "POSITION";
    public static final String IS_SHOW = "IS_SHOW";

    //搜索关键词
    public static final String SEARCH_KEY = "SEARCH_KEY";

    //物流订单状态
    public static final String ORDER_STATUS = "ORDER_STATUS";
    public static final String TYPE = "TYPE";

    /**
     * URLS differs from URL only by the final S; a receiver reading the wrong one gets nothing
     * back.
     */
    public static final String URLS = "URLS";

    //标识
    public static final String FEAT_FLAG = "FEAT_FLAG";
    public static final String AGREEMENT_FLAG = "AGREEMENT_FLAG";
    public static final String LOAN_PAY_FLAG = "LOAN_PAY_FLAG";

    //货源列表查询传参
    public static final String ORDER_SHIP_STATUS = "ORDER_SHIP_STATUS";
    public static final String SHIP_LINE = "SHIP_LINE";
    public static final String PLATE_NUM = "PLATE_NUM";

    //贷款
    public static final String LOAN_ID = "LOAN_ID";
    public static final String ACTIVITY_URL = "ACTIVITY_URL";
    public static final String LAT_LNG = "LAT_LNG";
    public static final String TRANSPORT_PLAN = "TRANSPORT_PLAN";
    //车长车型
    public static final String VEHICLE_TYPE = "VEHICLE_TYPE";
    public static final String VEHICLE_LENGTH = "VEHICLE_LENGTH";
    public static final String USER_ID = "USER_ID";
    //拆分货源运输方案的id
    public static final String TRANSPORT_PLAN_ID = "TRANSPORT_PLAN_ID";
    public static final String SHIP_ADDRESS = "SHIP_ADDRESS";
    //订单保险数量
    public static final String INSURANCE_COUNT = "INSURANCE_COUNT";

    //推送内容
    public static final String PUSH_UM_TYPE = "PUSH_UM_TYPE";
    public static final String PUSH_CONTENT = "PUSH_CONTENT";

    //订单标识
    public static final String ORDER_TYPE = "ORDER_TYPE";

    public static final String COUPON_IS_CHOICE = "COUPON_IS_CHOICE";

    public static final String ORDER = "ORDER";

    public static final String ORDER_CODE = "ORDER_CODE";
    public static final String PHONE = "PHONE";

    public static final String ORDER_LIST = "ORDER_LIST";
    /**
     * The name has no underscore, unlike the other keys; callers must use this constant, not a
     * retyped string.
     */
    public static final String EXPECTFREIGHT = "EXPECTFREIGHT";

    public static final String VEHICLE_ID = "VEHICLE_ID";
    public static final String ORDER_ID = "ORDER_ID";
    /**
     * ORDER_IDS and ORDER_ID are separate keys, so a screen reading one will not see a value
     * stored under the other.
     */
    public static final String ORDER_IDS = "ORDER_IDS";
    public static final String ORDER_COUNT_DOWN_TIME = "ORDER_COUNT_DOWN_TIME";
    //发货人收货人
    public static final String SENDER_PHONE = "SENDER_PHONE";
    public static final String RECEIVER_PHONE = "RECEIVER_PHONE";
    public static final String DRIVER_PHONE = "DRIVER_PHONE";
    public static final String DRIVER_ID = "DRIVER_ID";
    /**
     * The misspelled name is also the key text, so both sides must use this constant as written.
     */
    public static final String REPAYMNET_DATE = "REPAYMNET_DATE";
    public static final String MESSAGE_URL = "MESSAGE_URL";
    public static final String ATTACH_NEED = "ATTACH_NEED";
    public static final String ORDER_INSURANCE = "ORDER_INSURANCE";
    public static final String GOODS_INFO = "GOODS_INFO";

    public static final String INVOICE_CODE = "INVOICE_CODE";
    public static final String BANK_CODE = "BANK_CODE";

    /**
     * START_DATE and END_DATE form a pair; a receiver needs both to build a range.
     */
    public static final String START_DATE = "START_DATE";
    public static final String END_DATE = "END_DATE";

}
