/*
 * Builds the request parameters for the logged-in user's account, profile, feedback, vehicle and
 * notification operations, and hands each set to the inherited request call. Every method takes a
 * map from ApiController.getParams(), adds its own keys and calls request with an upper-case or
 * camel-case action name and an empty third argument. Methods that act on the current user read
 * the stored phone or id from UserSP instead of taking it as an argument, so those calls depend on
 * UserSP already holding the logged-in user's data. No method returns a value; results go back
 * through the listener given to the constructor.
 */
package cn.cytadex.ddd.artery.consigner.api;

import android.content.Context;
import android.text.TextUtils;

import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.net.IActionListener;

import java.util.HashMap;

/**
 * Holds no state of its own; every call goes through BaseApi with the context and listener
 * supplied here.
 */
public class UserApi extends BaseApi {

    public UserApi(Context context, IActionListener responseListener) {
        // Both arguments are passed on unchanged, so the listener receives the outcome of every
        // request made through this instance.
        super(context, responseListener);
    }

    /**
     * 登录
     */
    public void signIn(String userPhone, String password) {
        // Phone and password are sent exactly as given, with no trimming or empty check, so
        // validation must happen before this call.
        HashMap<String, String> mParams = ApiController.getParams();
        mParams.put("userPhone", userPhone);
        mParams.put("password", password);
        // The action name selects the endpoint; the empty third argument is the same in every
        // method of this class.
        request("SIGN_IN", mParams, "");
    }

    /**
     * 退出
     */
    public void signOut() {
        HashMap<String, String> mParams = ApiController.getParams();
        // Only the common parameters from getParams are sent, so the server must identify the
        // session from those.
        request("SIGN_OUT", mParams, "");
    }

    /**
     * 注册
     */
    public void signUp(String userPhone, String verifyCode, String password) {
        HashMap<String, String> mParams = ApiController.getParams();
        mParams.put("userPhone", userPhone);
        mParams.put("verifyCode", verifyCode);
        mParams.put("password", password);
        // The verifyCode is expected to come from an earlier signUpSmsCode call for the same
        // phone.
        request("SIGN_UP", mParams, "");
    }

    /**
     * 注册验证码
     */
    public void signUpSmsCode(String userPhone) {
        HashMap<String, String> mParams = ApiController.getParams();
        mParams.put("userPhone", userPhone);
        request("SIGN_UP_SMS_CODE", mParams, "");
    }

    /**
     * 忘记密码
     */
    public void resetPassword(String userPhone, String verifyCode, String password) {
        HashMap<String, String> mParams = ApiController.getParams();
        mParams.put("userPhone", userPhone);
        mParams.put("verifyCode", verifyCode);
        mParams.put("password", password);
        // Uses the same three keys as signUp; only the action name differs, and the code must come
        // from resetPasswordSmsCode.
        request("RESET_PASSWORD", mParams, "");
    }

    /**
     * 重置密码验证码
     */
    public void resetPasswordSmsCode(String userPhone) {
        HashMap<String, String> mParams = ApiController.getParams();
        mParams.put("userPhone", userPhone);
        request("RESET_PASSWORD_SMS_CODE", mParams, "");
    }

    /**
     * 修改密码
     */
    public void updatePassword(String oldPass, String newPass) {
        HashMap<String, String> mParams = ApiController.getParams();
        // The account comes from UserSP, not from an argument, so this only targets the currently
        // stored user.
        mParams.put("userAccount", UserSP.getUserPhone());
        mParams.put("oldPass", oldPass);
        mParams.put("newPass", newPass);
        // This action name is spelled in camel case, unlike the others, and must match the
        // server's name exactly.
        request("updatePassword", mParams, "");
    }

    /**
     * 获取用户信息
     */
    public void userInfo() {
        HashMap<String, String> mParams = ApiController.getParams();
        // Sends no user key of its own; which profile comes back depends on the common parameters.
        request("USER_INFO", mParams, "");
    }

    /**
     * 更新用户信息
     *
     * @param _headPic    头像
     * @param _name       用户名
     * @param _sex        性别（1-男；2-女；）
     */
    public void userInfoUpdate(String _headPic, String _name, String _sex, String _idCard, String _idCardFrontPic,
                               String companyName,
                               String businessLicenceNumber,
                               String businessLicencePic,
                               String companyInvoiceName,
                               String companyInvoiceNumber,
                               String companyInvoiceAddress,
                               String companyInvoicePhone,
                               String companyInvoiceBankName,
                               String companyInvoiceBankCard,
                               String idCardBackPic,
                               String idCardEndTime,
                               String idCardTimeType,
                               String cargoOwnerParkType,
                               String cargoOwnerHouseNumber,
                               String cargoOwnerHeadName,
                               String cargoOwnerHeadPhone,
                               String marketOperatorId,
                               String accountType,
                               String frameworkAgreement,
                               String supplementalAgreement
    ) {
        // A null or empty head picture becomes "", so the headPic key always carries a non-null
        // value; every other argument is put as given and may be null.
        String headPic = TextUtils.isEmpty(_headPic) ? "" : _headPic;
        HashMap<String, String> mParams = ApiController.getParams();
        mParams.put("userPhone", UserSP.getUserPhone());
        // The status is fixed at "2" on every profile update, whatever the caller passes.
        mParams.put("userStatus", "2");
        mParams.put("headPic", headPic);
        mParams.put("name", _name);
        mParams.put("sex", _sex);
        mParams.put("idCard", _idCard);
        mParams.put("companyName", companyName);
        mParams.put("businessLicenceNumber", businessLicenceNumber);
        mParams.put("businessLicencePic", businessLicencePic);
        mParams.put("idCardFrontPic", _idCardFrontPic);
        mParams.put("accountType", "1");
        mParams.put("companyInvoiceName", companyInvoiceName);
        mParams.put("companyInvoiceNumber", companyInvoiceNumber);
        mParams.put("companyInvoiceAddress", companyInvoiceAddress);
        mParams.put("companyInvoicePhone", companyInvoicePhone);
        mParams.put("companyInvoiceBankName", companyInvoiceBankName);
        mParams.put("companyInvoiceBankCard", companyInvoiceBankCard);
        mParams.put("idCardBackPic", idCardBackPic);
        mParams.put("idCardEndTime", idCardEndTime);
        mParams.put("idCardTimeType", idCardTimeType);
        mParams.put("cargoOwnerParkType", cargoOwnerParkType);
        mParams.put("cargoOwnerHouseNumber", cargoOwnerHouseNumber);
        mParams.put("cargoOwnerHeadName", cargoOwnerHeadName);
        mParams.put("cargoOwnerHeadPhone", cargoOwnerHeadPhone);

        mParams.put("marketOperatorId", marketOperatorId);
        // HashMap.put replaces the earlier "1" written under the same key, so the request carries
        // the caller's accountType; if the caller passes null, the key maps to null.
        mParams.put("accountType", accountType);

        mParams.put("frameworkAgreement", frameworkAgreement);
        mParams.put("supplementalAgreement", supplementalAgreement);

        // All the company, invoice, ID card and park fields go in one request, so a caller that
        // changes one field must still supply the current values of the rest.
        request("USER_INFO_UPDATE", mParams, "");
    }

    /**
     * 获取司机当前位置
     */
    public void getDriverLocation(String _driverId) {
        HashMap<String, String> mParams = ApiController.getParams();
        mParams.put("driverId", _driverId);
        request("DRIVER_LOCATION", mParams, "");
    }

    /**
     * 意见反馈列表
     */
    public void feedbackList(String pageId, String pageCount) {
        HashMap<String, String> mParams = ApiController.getParams();
        // Uses the stored user id; with an empty store the list request carries whatever
        // UserSP.getId returns.
        mParams.put("userId", UserSP.getId());
        mParams.put("pageId", pageId);
        mParams.put("pageCount", pageCount);
        mParams.put("type", "1");
        request("FEEDBACK_LIST", mParams, "");
    }

    /**
     * 意见反馈
     *
     * @param feedbackContent 反馈内容
     */
    public void feedback(String feedbackContent) {
        HashMap<String, String> mParams = ApiController.getParams();
        mParams.put("userId", UserSP.getId());
        mParams.put("feedbackContent", feedbackContent);
        // Both codes are fixed, so every feedback sent from here is system feedback from the
        // cargo-owner side.
        mParams.put("feedbackType", "3");//反馈类型（ 1-对订单；2-对货；3-对系统；4-其它）
        mParams.put("type", "1");// 反馈来源（ 1-货源方；2-车源方；3-核心司机；4-普通司机）
        request("FEEDBACK", mParams, "");
    }

    /**
     * 获取账户明细
     *
     * @param pageId    页码
     * @param pageCount 每页数量
     * @param startTime 查询开始时间
     * @param endTime   查询结束时间
     * @param operType  收支类型
     * @param payType   充值类型
     */
    public void account(String pageId, String pageCount, String startTime, String endTime, String operType, String payType) {
        // Filters are passed through as strings with no range check; an empty startTime or endTime
        // is sent as is.
        HashMap<String, String> mParams = ApiController.getParams();
        mParams.put("pageCount", pageCount);
        mParams.put("pageId", pageId);
        mParams.put("startTime", startTime);
        mParams.put("endTime", endTime);
        mParams.put("operType", operType);
        mParams.put("payType", payType);
        request("ACCOUNT_DETAIL", mParams, "");
    }

    /**
     * 查询车辆
     */
    public void searchVehicle(String keyWord, String pageId,
                              String pageCount, String driverAccount,
                              String plateNumber, String lastRowId) {
        // Carries both a page number and lastRowId, so the caller can page by either; neither is
        // checked against the other.
        HashMap<String, String> mParams = ApiController.getParams();
        mParams.put("keyWord", keyWord);
        mParams.put("pageId", pageId);
        mParams.put("pageCount", pageCount);
        mParams.put("driverAccount", driverAccount);
        mParams.put("plateNumber", plateNumber);
        mParams.put("lastRowId", lastRowId);
        request("SEARCH_VEHICLE", mParams, "");
    }

    /**
     * 添加车辆
     */
    public void addVehicle(String vehicleIds) {
        HashMap<String, String> mParams = ApiController.getParams();
        // The ids go as a single string; any joining of several ids must be done by the caller.
        mParams.put("vehicleIds", vehicleIds);
        request("ADD_VEHICLE", mParams, "");
    }

    /**
     * 删除车辆
     */
    public void delVehicle(String vehicleId) {
        HashMap<String, String> mParams = ApiController.getParams();
        // Takes one id, unlike addVehicle, so deleting several vehicles takes one call each.
        mParams.put("vehicleId", vehicleId);
        request("DEL_VEHICLE", mParams, "");
    }

    /**
     * 车辆列表
     */
    public void vehicleList(String pageId, String pageCount, String driverAccount, String plateNumber, String workStatus) {
        HashMap<String, String> mParams = ApiController.getParams();
        // workStatus filters the list; an empty or null value is sent unchanged.
        mParams.put("pageId", pageId);
        mParams.put("pageCount", pageCount);
        mParams.put("driverAccount", driverAccount);
        mParams.put("plateNumber", plateNumber);
        mParams.put("workStatus", workStatus);
        request("VEHICLE_LIST", mParams, "");
    }

    /**
     * 获取市场经营者列表
     */
    public void operatorList() {
        HashMap<String, String> mParams = ApiController.getParams();
        request("OPERATOR_LIST", mParams, "");
    }

    /**
     * 对帐通知手机号发送验证码
     */
    public void checkNoticeSmsCode(String phone) {
        HashMap<String, String> mParams = ApiController.getParams();
        // The phone is sent under "phone" here, while updateCheckNotice sends it as
        // "checkNotificationPhone"; the code it triggers is the smsCode for that call.
        mParams.put("phone", phone);
        request("CHECK_NOTICE_SMS_CODE", mParams, "");
    }

    /**
     * 修改对帐通知手机号
     */
    public void updateCheckNotice(String phone, String smsCode) {
        HashMap<String, String> mParams = ApiController.getParams();
        mParams.put("checkNotificationPhone", phone);
        mParams.put("smsCode", smsCode);
        request("UPDATE_CHECK_NOTICE", mParams, "");
    }

    /**
     * 上传设备 token
     */
    public void uploadDeviceToken(String deviceToken) {
        HashMap<String, String> mParams = ApiController.getParams();
        mParams.put("deviceToken", deviceToken);
        // The action is named UPDATE_DEVICE_TOKEN, so repeated uploads go to the same update
        // endpoint.
        request("UPDATE_DEVICE_TOKEN", mParams, "");
    }

}
