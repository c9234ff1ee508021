/*
 * Holds the app's coded business values (order, pay, account, unit, navigation and ledger codes)
 * as string or int constants in nested holder classes, and for many groups turns a code back into
 * display text. Each getDesc switches on the code and reads the matching string resource through
 * App.getContext() on every call, with no caching. A code with no case yields an empty string,
 * never an error, unless a null reaches a String switch that has no empty check. No state is kept
 * and no call order is needed. The same literal, such as "1", means different things in different
 * groups, so a code must always be read with the class it came from.
 */
package cn.cytadex.ddd.artery.consigner.common;

import android.text.TextUtils;

import cn.cytadex.ddd.artery.consigner.App;
import cn.cytadex.ddd.artery.consigner.R;

public class BizzType {

    public static class OrderList {
        /**
         * These fields are compile-time constants, so the Java compiler copies their values into
         * every class that uses them; after changing a value, the calling classes must be
         * recompiled too or they keep the old literal.
         */
        public static final String WAIT_PAY = "0";
        /**
         * INVOICE and UNPASS share the strings "1" and "2" with other groups here, for example
         * RequestSource and Payer, so equal values across groups say nothing about equal meaning.
         */
        public static final String INVOICE = "1";
        public static final String UNPASS = "2";
    }

    /**
     * This holder is declared without static, unlike OrderList above. Constant fields are still
     * allowed in it, and they are read as BizzType.RequestSource.USER with no outer or inner
     * instance.
     */
    public class RequestSource {
        public static final String USER = "1";
        public static final String DRIVER = "2";
    }

    public class Payer {
        public static final String ACCEPTER = "1";
        public static final String SENDER = "2";
    }

    /**
     * 优惠卷类型
     */
    public class Coupon {

        public static final String DISCOUNT = "1";
        public static final String CUT = "2";
        public static final String FULL_CUT = "3";
        public static final String FULL_CUT_MUTIL = "4";
        public static final String DISCOUNT_HALF = "5";
    }

    /**
     * 账户类型
     */
    public class UserStatus {
        /**
         * These are the same five codes, "1" to "5", in the same order as DriverStatus below. Only
         * DriverStatus has a getDesc, so that method can also label these values.
         */
        public static final String WAIT_SUBMIT = "1";
        public static final String WAIT_REVIEW = "2";
        public static final String PASS = "3";
        public static final String FAIL = "4";
        public static final String INVALID = "5";
    }

    public class Sex {
        public static final String MALE = "1"; //男
        public static final String FEMALE = "0"; //女
    }

    /**
     * OrderStatus.getPayDesc switches on these two codes, not on the order status codes, so only
     * "0" and "1" get pay text.
     */
    public static class PayStatus {
        public static final String WAIT_PAY = "0";
        public static final String PAYED = "1";
    }

    /**
     * 运单数据状态，旧接口使用
     */
    public class OrderStatusOld {
        /**
         * Values are not in flow order: WAIT_PAY is "3" and WAIT_ARRIVED "4", the reverse of
         * OrderStatus, where WAIT_ARRIVED is "3" and WAIT_PAY "4". ORDER_CLOSE "20" equals
         * OrderStatus.CANCEL. A code from this set passed to OrderStatus.getDesc is therefore read
         * with the new meanings.
         */
        public static final String WAIT_ORDER = "1";
        public static final String ORDER_DOING = "2";
        public static final String WAIT_ARRIVED = "4";
        public static final String WAIT_PAY = "3";
        public static final String WAIT_REVIEW = "5"; //带评价
        public static final String ORDER_FINISH = "6"; //运单完成
        public static final String ORDER_CLOSE = "20";
    }


    public static class BrandType {
        public static final String SOUTH_AREA = "1";
        public static final String NORTH_AREA = "2";
        public static final String NULL_AREA = "0";

        /**
         * There is no empty check, so a null type throws NullPointerException from the String
         * switch. An empty or unknown code matches no case and returns the initial "". NULL_AREA
         * "0" is a real case: getDesc("0") returns the tv_null text, not "".
         */
        public static String getDesc(String type) {
            // This empty string is the result for any code without a case. The same pattern is
            // used by every getDesc in this class.
            String desc = "";
            switch (type) {
                case SOUTH_AREA:
                    desc = App.getContext().getString(R.string.tv_south_area);
                    break;
                case NORTH_AREA:
                    desc = App.getContext().getString(R.string.tv_north_area);
                    break;
                case NULL_AREA:
                    desc = App.getContext().getString(R.string.tv_null);
                    break;
            }
            return desc;
        }
    }

    /**
     * 新的运单状态
     */
    public static class OrderStatus {

        /**
         * Matching is on the whole string, so "01" or " 1" does not equal WAIT_ORDER. The
         * two-digit codes 13 and 20 to 22 must likewise arrive exactly as written.
         */
        public static final String WAIT_ORDER = "1"; //待接单
        public static final String WAIT_ALLOCATE = "6"; //待指派

        public static final String WAIT_SEND = "8"; //代揽货
        public static final String WAIT_COLLECTION = "5"; //待收款

        public static final String UNPASS = "13"; //审批不通过

        public static final String WAIT_PAY = "4"; //待付款
        public static final String PAYED = "9"; //已付款

        public static final String WAIT_ARRIVED = "3"; //待卸货
        public static final String FINISH = "7"; //已完成

        public static final String CLOSE = "21";
        public static final String CHECK_CLOSE = "22";
        public static final String CANCEL = "20";

        /**
         * 获取运单状态描述
         */
        public static String getDesc(String status) {
            String desc = "";
            // TextUtils.isEmpty catches both null and "", so these return "" before the switch,
            // which would otherwise throw on null.
            if (!TextUtils.isEmpty(status)) {
                switch (status) {
                    case WAIT_ORDER:
                        desc = App.getContext().getString(R.string.order_status_1);
                        break;
                    case WAIT_SEND: //代揽货
                        desc = App.getContext().getString(R.string.order_status_8);
                        break;
                    case WAIT_PAY:
                        desc = App.getContext().getString(R.string.order_status_4);
                        break;
                    case WAIT_ARRIVED:
                        desc = App.getContext().getString(R.string.order_status_3);
                        break;
                    // 待收款、待指派、已完成、已付款共用同一描述
                    case FINISH:
                    case PAYED:
                    case WAIT_COLLECTION:
                    case WAIT_ALLOCATE:
                        // Four codes share one text: getDesc("5"), getDesc("6"), getDesc("7") and
                        // getDesc("9") all return order_status_5, so the shown text cannot be
                        // mapped back to a single code.
                        desc = App.getContext().getString(R.string.order_status_5);
                        break;
                    case UNPASS: //审核不通过
                        desc = App.getContext().getString(R.string.order_status_13);
                        break;
                    // CLOSE "21" and CHECK_CLOSE "22" share the order_status_21 text, while CANCEL
                    // "20" has its own.
                    case CLOSE:
                    case CHECK_CLOSE:
                        desc = App.getContext().getString(R.string.order_status_21);
                        break;
                    case CANCEL:
                        desc = App.getContext().getString(R.string.order_status_20);
                        break;
                }
            }
            return desc;
        }

        /**
         * This method switches on PayStatus codes, not on this class's WAIT_PAY or PAYED.
         * getPayDesc("0") gives the wait_pay text, while getPayDesc("4"), which is
         * OrderStatus.WAIT_PAY, and getPayDesc("9"), which is OrderStatus.PAYED, both return "".
         */
        public static String getPayDesc(String status) {
            String desc = "";
            if (!TextUtils.isEmpty(status)) {
                switch (status) {
                    case PayStatus.WAIT_PAY:
                        desc = App.getContext().getString(R.string.wait_pay);
                        break;
                    case PayStatus.PAYED:
                        desc = App.getContext().getString(R.string.payed);
                        break;
                }
            }
            return desc;
        }
    }

    /**
     * 订单状态
     */
    public class ShipStatus {

        /**
         * These codes, "7" to "12", overlap OrderStatus: "7" is FINISH there, "8" WAIT_SEND and
         * "9" PAYED. A ship code handed to OrderStatus.getDesc would therefore come back as an
         * order status text.
         */
        public static final String SEND = "7";
        public static final String GRAB_ORDER = "8";
        public static final String START = "9";
        public static final String ARRIVED_SEND = "10";
        public static final String SHPPING = "11";
        public static final String ARRIVED_ACCEPT = "12";
    }

    public static class PushType {
        public static final String NOTICE = "notice";

        /**
         * This is a two-level lookup: bizzType picks the group and type picks the entry in it.
         * Only bizzType "notice" with type "1" gives text. Any other bizzType returns "" without
         * reading type. A null or empty bizzType is screened out, but type is not, so "notice"
         * with a null type throws NullPointerException from the inner switch.
         */
        public static String getDesc(String bizzType, String type) {
            String desc = "";
            if (!TextUtils.isEmpty(bizzType)) {
                switch (bizzType) {
                    case NOTICE:
                        switch (type) {
                            case "1":
                                desc = App.getContext().getString(R.string.push_type_notice_1);
                                break;
                        }
                        break;
                }
            }
            return desc;
        }

    }

    /**
     * 支付类型
     */
    public static class PaymentType {

        /**
         * The eight codes run from "1" to "8" without gaps, and each maps to the resource
         * pay_type_N with the same N.
         */
        public static final String WXPAY = "1";
        public static final String ALIPAY = "2";
        public static final String BALANCE = "5"; //余额支付
        public static final String CASH = "6"; //现金支付
        public static final String OFFLINE = "8"; //线下支付
        public static final String JD = "4";
        public static final String UNIONPAY = "3";
        public static final String VALBEDOR = "7";

        public static String getDesc(String paymentType) {
            String desc = "";
            if (!TextUtils.isEmpty(paymentType)) {
                // The case order differs from the numeric order, which does not matter because a
                // String switch matches by equality. For example, getDesc("7") returns pay_type_7
                // and getDesc("9") returns "".
                switch (paymentType) {
                    case WXPAY:
                        desc = App.getContext().getString(R.string.pay_type_1);
                        break;
                    case ALIPAY:
                        desc = App.getContext().getString(R.string.pay_type_2);
                        break;
                    case JD:
                        desc = App.getContext().getString(R.string.pay_type_4);
                        break;
                    case UNIONPAY:
                        desc = App.getContext().getString(R.string.pay_type_3);
                        break;
                    case BALANCE:
                        desc = App.getContext().getString(R.string.pay_type_5);
                        break;
                    case CASH:
                        desc = App.getContext().getString(R.string.pay_type_6);
                        break;
                    case VALBEDOR:
                        desc = App.getContext().getString(R.string.pay_type_7);
                        break;
                    case OFFLINE:
                        desc = App.getContext().getString(R.string.pay_type_8);
                        break;
                }
            }
            return desc;
        }

    }

    /**
     * Unlike most groups here these codes are ints, so they are compared with == rather than as
     * strings.
     */
    public class UploadImageType {
        public static final int AVATAR = 1; //头像
        public static final int CARD_ID = 2;
        public static final int BUSINESS_LICENSE = 3;
        public static final int CARD_ID_BACK = 4;
    }


    public static class PicType {
        /**
         * Each value equals its constant name instead of a numeric code, so the names and the
         * values must be changed together.
         */
        public static final String LOADING_PHOTO = "LOADING_PHOTO"; //装货照片
        public static final String ARRIVAL_PHOTO = "ARRIVAL_PHOTO"; //到货照片
        public static final String UNLOADING_PHOTO = "UNLOADING_PHOTO"; //卸货照片
    }


    /**
     * 增减款记录状态
     */
    public static class DealType {
        /**
         * The sixteen codes cover every int from 0 to 15 exactly once, but are declared out of
         * order: PAY is 3 and is listed after 9, and SYSTEM_REPAYMENT 11 comes after
         * CONSIGN_REPAYMENT 12. A new code needs an unused value, because two equal case labels in
         * getDesc would not compile.
         */
        public static final int ALL = 0; //全部
        public static final int S_RECHARGE = 1; //商户充值
        public static final int S_REDUCE = 2; //商户减款
        public static final int CON_RECHARGE = 4; //用户充值
        public static final int CON_WITHDRAW = 5; //用户提现
        public static final int CON_WITHDRAW_BACK = 6; //用户提现退回
        public static final int CON_HANDING_FEE = 7; //用户提现手续费
        public static final int CON_HANDING_FEE_BACK = 8; //提现手续费返回
        public static final int NOT_PASS_RETURN = 9; //待审核不通过的补扣款退回


        public static final int PAY = 3; //订单支付
        public static final int ORDER_CLOSE_RETURN = 10; //运单关闭补扣款退回
        public static final int CONSIGN_REPAYMENT = 12; //系统充值，加款（下单还融资款）
        public static final int SYSTEM_REPAYMENT = 11; //系统充值+到款（下单融资款）
        public static final int ORSERS_REPAYMENT = 13;
        public static final int INSURANCE_PAYMENT = 14;
        public static final int FINISH_DEAL = 15;//订单完成


        /**
         * The switch is on an int, so there is no null case. Every constant of this class has a
         * case, and any value outside 0 to 15 returns "". For example, getDesc(11) gives
         * tv_remain_system and getDesc(12) gives tv_consign_repayment.
         */
        public static String getDesc(int status) {
            String desc = "";
            switch (status) {
                case ALL:
                    desc = App.getContext().getString(R.string.type_all);
                    break;
                case S_RECHARGE:
                    desc = App.getContext().getString(R.string.s_recharge);
                    break;
                case S_REDUCE:
                    desc = App.getContext().getString(R.string.s_reduce);
                    break;
                case PAY:
                    desc = App.getContext().getString(R.string.s_pay);
                    break;
                case CON_RECHARGE:
                    desc = App.getContext().getString(R.string.con_recharge);
                    break;
                case CON_WITHDRAW:
                    desc = App.getContext().getString(R.string.con_withdraw);
                    break;
                case CON_WITHDRAW_BACK:
                    desc = App.getContext().getString(R.string.con_withdraw_return);
                    break;
                case CON_HANDING_FEE:
                    desc = App.getContext().getString(R.string.handing_fee);
                    break;
                case NOT_PASS_RETURN:
                    desc = App.getContext().getString(R.string.not_pass_return);
                    break;
                case CON_HANDING_FEE_BACK:
                    desc = App.getContext().getString(R.string.handing_fee_back);
                    break;
                case ORDER_CLOSE_RETURN:
                    desc = App.getContext().getString(R.string.order_close_return);
                    break;
                case SYSTEM_REPAYMENT:
                    desc = App.getContext().getString(R.string.tv_remain_system);
                    break;
                case CONSIGN_REPAYMENT:
                    desc = App.getContext().getString(R.string.tv_consign_repayment);
                    break;
                case INSURANCE_PAYMENT:
                    desc = App.getContext().getString(R.string.tv_order_insurance);
                    break;
                case ORSERS_REPAYMENT:
                    desc = App.getContext().getString(R.string.tv_repayment_orders);
                    break;
                case FINISH_DEAL:
                    desc = App.getContext().getString(R.string.order_tab_finished);
                    break;
            }
            return desc;
        }
    }

    /**
     * 回执申请状态
     */
    public static class InvoiceType {
        public static final String WAIT_CHECK = "0";
        public static final String FINISH = "1";
        public static final String REJECT = "2";

        /**
         * There is no empty check here, so a null status throws NullPointerException. Any value
         * other than "0", "1" or "2" returns "".
         */
        public static String getDesc(String status) {
            String desc = "";
            switch (status) {
                case WAIT_CHECK:
                    desc = App.getContext().getString(R.string.invoice_status_wait_check);
                    break;
                case FINISH:
                    desc = App.getContext().getString(R.string.invoice_status_finish);
                    break;
                case REJECT:
                    desc = App.getContext().getString(R.string.invoice_status_reject);
                    break;
            }
            return desc;
        }
    }

    /**
     * 运单回执申请状态
     */
    public static class OrderCheckStatus {
        /**
         * Both this group and OrderCheck use "0" and "1", and neither has a getDesc, so a shown
         * value carries no text of its own.
         */
        public static final String UNPASS = "0";
        public static final String PASS = "1";
    }

    /**
     * 运单回执申请状态
     */
    public static class OrderCheck {
        public static final String UNCHECK = "0";
        public static final String CHECKED = "1";
    }


    public static class NavType {
        /**
         * Each two-digit code starts with the digit of a one-digit code: "21" and "22" go with
         * TRANSPORT_PLAN "2", "31" with INVOICE_MANAGER "3", "41" and "42" with ACCOUNT_MANAGER
         * "4", and "11" to "14" with ORDER_MANAGER "1".
         */
        public static final String ORDER_MANAGER = "1";
        public static final String TRANSPORT_PLAN = "2";
        public static final String INVOICE_MANAGER = "3";
        public static final String ACCOUNT_MANAGER = "4";
        public static final String TRANSPORT_PLAN_CREATE = "21";
        public static final String TRANSPORT_PLAN_LIST = "22";
        public static final String INVOICE_HISTORY = "31";
        public static final String MY_ACCOUNT = "41";
        public static final String SETTING = "42";

        public static final String ORDER_CREATE = "11"; //下单
        public static final String ORDER_LIST = "12"; //运单列表
        public static final String FAMILIAR_DRIVER = "13"; //熟车司机
        public static final String RECEIPTS_ACCOUNT = "14"; //汇单管理


        /**
         * All thirteen constants have a case. For example, getDesc("22") gives
         * nav_transport_planning_list, while "5" or "23" returns "". A null status throws, because
         * nothing checks for it before the switch.
         */
        public static String getDesc(String status) {
            String desc = "";
            switch (status) {
                case ORDER_MANAGER:
                    desc = App.getContext().getString(R.string.nav_order);
                    break;
                case TRANSPORT_PLAN:
                    desc = App.getContext().getString(R.string.nav_transport_planning);
                    break;
                case TRANSPORT_PLAN_CREATE:
                    desc = App.getContext().getString(R.string.nav_transport_planning_create);
                    break;
                case TRANSPORT_PLAN_LIST:
                    desc = App.getContext().getString(R.string.nav_transport_planning_list);
                    break;
                case INVOICE_MANAGER:
                    desc = App.getContext().getString(R.string.nav_invoice);
                    break;
                case INVOICE_HISTORY:
                    desc = App.getContext().getString(R.string.nav_invoice_history);
                    break;
                case ACCOUNT_MANAGER:
                    desc = App.getContext().getString(R.string.nav_account);
                    break;
                case MY_ACCOUNT:
                    desc = App.getContext().getString(R.string.nav_account_my);
                    break;
                case SETTING:
                    desc = App.getContext().getString(R.string.nav_account_setting);
                    break;
                case FAMILIAR_DRIVER:
                    desc = App.getContext().getString(R.string.nav_order_familiar_driver);
                    break;
                case RECEIPTS_ACCOUNT:
                    desc = App.getContext().getString(R.string.nav_order_receipts_account);
                    break;
                case ORDER_CREATE:
                    desc = App.getContext().getString(R.string.nav_order_create);
                    break;
                case ORDER_LIST:
                    desc = App.getContext().getString(R.string.nav_order_list);
                    break;
            }
            return desc;
        }
    }

    // 司机状态
    public static class WorkStatus {
        public static final String FREE = "1"; //空闲
        public static final String WORKED = "2"; //工作中


        /**
         * Only "1" and "2" get text. There is no empty check, so a null status throws
         * NullPointerException.
         */
        public static String getDesc(String status) {
            String desc = "";
            switch (status) {
                case FREE:
                    desc = App.getContext().getString(R.string.status_free);
                    break;
                case WORKED:
                    desc = App.getContext().getString(R.string.status_work);
                    break;
            }
            return desc;
        }
    }

    // 对账单状态
    public static class ReconciliationStatus {
        public static final String WAIT_CONFIRM = "1"; // 待确定
        public static final String COMPLETE = "2"; // 已完成
        /**
         * ALL has no case in getDesc, so getDesc("3") returns "" even though "3" is a declared
         * code.
         */
        public static final String ALL = "3";


        public static String getDesc(String status) {
            String desc = "";
            switch (status) {
                case WAIT_CONFIRM:
                    desc = App.getContext().getString(R.string.reconciliation_wait_confirm_tab);
                    break;
                case COMPLETE:
                    desc = App.getContext().getString(R.string.reconciliation_complete_tab);
                    break;
            }
            return desc;
        }
    }


    // 司机状态
    public static class DriverStatus {
        public static final String SUBMITTED = "1"; //待提交
        public static final String AUDITED = "2"; //待审核
        public static final String PASSED = "3"; //已通过
        public static final String NOT_PASSED = "4"; //未通过
        public static final String INVALID = "5"; //无效


        /**
         * These codes are equal to UserStatus, so this method also labels those values. For
         * example, getDesc("5") gives the tv_invalid text. A null status throws, because there is
         * no empty check.
         */
        public static String getDesc(String status) {
            String desc = "";
            switch (status) {
                case SUBMITTED:
                    desc = App.getContext().getString(R.string.to_be_submitted);
                    break;
                case AUDITED:
                    desc = App.getContext().getString(R.string.to_be_audited);
                    break;
                case PASSED:
                    desc = App.getContext().getString(R.string.passed);
                    break;
                case NOT_PASSED:
                    desc = App.getContext().getString(R.string.not_passed);
                    break;
                case INVALID:
                    desc = App.getContext().getString(R.string.tv_invalid);
                    break;
            }
            return desc;
        }
    }


    public class SMSCode {
        /**
         * These are five purpose codes, "1" to "5", and this class has no description method for
         * them.
         */
        public static final String SIGN_UP = "1";
        public static final String SIGN_IN = "2";
        public static final String FIND_PASSWORD = "3";
        public static final String BIND_ALIPAY = "4";
        public static final String BIND_BANK_CARD = "5";
    }

    public static class GoodsUnit {
        public static final String TON = "0";
        public static final String PIECE = "1";
        public static final String STERE = "2";
        public static final String LITRE = "3";
        public static final String VEHICLE = "4";


        /**
         * The codes and resources are the same as in UnitType.getDesc, but this version screens
         * null and empty input and returns "", while UnitType throws on null. STERE here and CUBE
         * there are both "2" and both read unit_stere.
         */
        public static String getDesc(String status) {
            String desc = "";
            if (!TextUtils.isEmpty(status)) {
                switch (status) {
                    case TON:
                        desc = App.getContext().getString(R.string.unit_ton);
                        break;
                    case STERE:
                        desc = App.getContext().getString(R.string.unit_stere);
                        break;
                    case PIECE:
                        desc = App.getContext().getString(R.string.unit_piece);
                        break;
                    case LITRE:
                        desc = App.getContext().getString(R.string.tv_unit_litre);
                        break;
                    case VEHICLE:
                        desc = App.getContext().getString(R.string.tv_vehicle);
                        break;
                }
            }
            return desc;
        }
    }

    public static class BillType {
        public static final String PAPER = "0";
        public static final String ELEC = "1";

        /**
         * Only "0" and "1" get text. Anything else returns "", and a null throws because there is
         * no empty check.
         */
        public static String getDesc(String status) {
            String desc = "";
            switch (status) {
                case PAPER:
                    desc = App.getContext().getString(R.string.paper_bill);
                    break;
                case ELEC:
                    desc = App.getContext().getString(R.string.electronic_bill);
                    break;
            }
            return desc;
        }
    }

    public static class UnitType {
        public static final String TON = "0";
        public static final String PIECE = "1";
        public static final String CUBE = "2";
        public static final String LITRE = "3";
        public static final String VEHICLE = "4";

        /**
         * There is no empty check, so a null status throws NullPointerException. For non-null
         * input the result is the same as GoodsUnit.getDesc, for example getDesc("4") returns the
         * tv_vehicle text.
         */
        public static String getDesc(String status) {
            String desc = "";
            switch (status) {
                case TON:
                    desc = App.getContext().getString(R.string.unit_ton);
                    break;
                case PIECE:
                    desc = App.getContext().getString(R.string.unit_piece);
                    break;
                case CUBE:
                    desc = App.getContext().getString(R.string.unit_stere);
                    break;
                case LITRE:
                    desc = App.getContext().getString(R.string.tv_unit_litre);
                    break;
                case VEHICLE:
                    desc = App.getContext().getString(R.string.tv_vehicle);
                    break;
            }
            return desc;
        }
    }

    public static class OrderType {
        public static final String LONG_TYPE = "0";
        public static final String SHORT_TYPE = "1";


        /**
         * LONG_TYPE "0" and SHORT_TYPE "1" each have one text. Any other non-null value gives "",
         * and a null throws.
         */
        public static String getDesc(String status) {
            String desc = "";
            switch (status) {
                case LONG_TYPE:
                    desc = App.getContext().getString(R.string.order_long_type);
                    break;
                case SHORT_TYPE:
                    desc = App.getContext().getString(R.string.order_short_type);
                    break;
            }
            return desc;
        }
    }

    public static class DealsType {
        /**
         * The same six items appear in DealSelectType, but one higher there, because ALL takes 0:
         * INTEREST is 1 here and 2 there. A value from one group must be shifted by one before it
         * is used in the other.
         */
        public static final int DEFERRED_PAYMENT = 0;
        public static final int INTEREST = 1;
        public static final int OVERDUE_INTEREST = 2;
        public static final int AUTO_DEDUCTION_BALANCE = 3;
        public static final int DEDUCTION_BALANCE = 4;
        public static final int ORDERS_REPAYMENT = 5;

        /**
         * Codes 0 to 5 each map to one resource. Anything else, including 6, which is
         * ORDERS_REPAYMENT in DealSelectType, returns "".
         */
        public static String getDesc(int status) {
            String desc = "";
            switch (status) {
                case DEFERRED_PAYMENT:
                    desc = App.getContext().getString(R.string.tv_deferred_payment);
                    break;
                case INTEREST:
                    desc = App.getContext().getString(R.string.tv_interest);
                    break;
                case OVERDUE_INTEREST:
                    desc = App.getContext().getString(R.string.tv_overdue_interest);
                    break;
                case AUTO_DEDUCTION_BALANCE:
                    desc = App.getContext().getString(R.string.tv_auto_deduction_balance);
                    break;
                case DEDUCTION_BALANCE:
                    desc = App.getContext().getString(R.string.tv_deduction_balance);
                    break;
                case ORDERS_REPAYMENT:
                    desc = App.getContext().getString(R.string.orders_repayment);
                    break;
            }
            return desc;
        }
    }

    public static class DealSelectType {
        public static final int ALL = 0;
        public static final int DEFERRED_PAYMENT = 1;
        public static final int INTEREST = 2;
        public static final int OVERDUE_INTEREST = 3;
        public static final int AUTO_DEDUCTION_BALANCE = 4;
        public static final int DEDUCTION_BALANCE = 5;
        public static final int ORDERS_REPAYMENT = 6;

        /**
         * ALL 0 reads the same type_all text as DealType.ALL, and the other six cases reuse the
         * DealsType resources. For example, getDesc(6) gives orders_repayment, while
         * DealsType.getDesc(6) gives "".
         */
        public static String getDesc(int status) {
            String desc = "";
            switch (status) {
                case ALL:
                    desc = App.getContext().getString(R.string.type_all);
                    break;
                case DEFERRED_PAYMENT:
                    desc = App.getContext().getString(R.string.tv_deferred_payment);
                    break;
                case INTEREST:
                    desc = App.getContext().getString(R.string.tv_interest);
                    break;
                case OVERDUE_INTEREST:
                    desc = App.getContext().getString(R.string.tv_overdue_interest);
                    break;
                case AUTO_DEDUCTION_BALANCE:
                    desc = App.getContext().getString(R.string.tv_auto_deduction_balance);
                    break;
                case DEDUCTION_BALANCE:
                    desc = App.getContext().getString(R.string.tv_deduction_balance);
                    break;
                case ORDERS_REPAYMENT:
                    desc = App.getContext().getString(R.string.orders_repayment);
                    break;
            }
            return desc;
        }
    }

    public static class OrderFlowStatus {
        /**
         * These codes increase by one in declaration order, from "0" to "5", and each has its own
         * text in getDesc.
         */
        public static final String CREATE_ORDER = "0";
        public static final String UPLOAD_ORDER = "1";
        public static final String CHECK_ORDER = "2";
        public static final String PAY_ORDER = "3";
        public static final String FINISH_ORDER = "4";
        public static final String BILLING_ORDER = "5";

        /**
         * There is no empty check, so a null status throws NullPointerException. Any code outside
         * "0" to "5" returns "".
         */
        public static String getDesc(String status) {
            String desc = "";
            switch (status) {
                case CREATE_ORDER:
                    desc = App.getContext().getString(R.string.tv_create_order);
                    break;
                case UPLOAD_ORDER:
                    desc = App.getContext().getString(R.string.tv_upload_order);
                    break;
                case CHECK_ORDER:
                    desc = App.getContext().getString(R.string.tv_check_order);
                    break;
                case PAY_ORDER:
                    desc = App.getContext().getString(R.string.tv_pay_order);
                    break;
                case FINISH_ORDER:
                    desc = App.getContext().getString(R.string.tv_finish_order);
                    break;
                case BILLING_ORDER:
                    desc = App.getContext().getString(R.string.tv_billing_order);
                    break;
            }
            return desc;
        }
    }

    public static class TabStatus {
        /**
         * The nine tab codes run from "1" to "9", and getDesc maps each to a literal code, not to
         * a resource text.
         */
        public static final String TAB_WAIT_INSURANCE = "1";
        public static final String TAB_WAIT_UPLOAD_ORDER = "2";
        public static final String TAB_CHECKING = "3";
        public static final String TAB_CHECK_UNPASS = "4";
        public static final String TAB_CHECK_WAIT_PAY = "5";
        public static final String TAB_WAIT_FINISH = "6";
        public static final String TAB_FINISHED = "7";
        public static final String TAB_EXTENSION_PAY_INVOICE = "8";
        public static final String TAB_CLOSED = "9";

        /**
         * The result is "10" followed by the tab digit: getDesc("5") returns "105" and
         * getDesc("9") returns "109". This follows from the cases, not from a calculation, so "10"
         * returns "" rather than "110", and a new tab needs its own case.
         */
        public static String getDesc(String status) {
            String desc = "";
            switch (status) {
                case TAB_WAIT_INSURANCE:
                    desc = "101";
                    break;
                case TAB_WAIT_UPLOAD_ORDER:
                    desc = "102";
                    break;
                case TAB_CHECKING:
                    desc = "103";
                    break;

                case TAB_CHECK_UNPASS:
                    desc = "104";
                    break;
                case TAB_CHECK_WAIT_PAY:
                    desc = "105";
                    break;
                case TAB_WAIT_FINISH:
                    desc = "106";
                    break;
                case TAB_FINISHED:
                    desc = "107";
                    break;
                case TAB_EXTENSION_PAY_INVOICE:
                    desc = "108";
                    break;
                case TAB_CLOSED:
                    desc = "109";
                    break;
            }
            return desc;
        }
    }
}
