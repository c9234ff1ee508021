/*
 * Part of the stand-in for the app's backend (see ConsignerServer): the account and profile
 * actions, SMS codes, app version, image upload, feedback, familiar drivers and the reference lists.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ConsignerServer.Fail;
import stubs.server.ConsignerServer.Req;
import stubs.server.ConsignerServer.User;

import static stubs.server.ConsignerServer.empty;
import static stubs.server.ConsignerServer.now;

class UserActions {

    private final ConsignerServer s;

    UserActions(ConsignerServer s) {
        this.s = s;
    }

    void register() {
        String u = "/cargoowner/user/";
        s.route(u + "registVerifyCode", true, r -> sendCode(r, false));
        s.route(u + "regist", true, this::signUp);
        s.route(u + "resetPwdVerifyCode", true, r -> sendCode(r, true));
        s.route(u + "forget", true, this::resetPassword);
        s.route(u + "login", true, this::signIn);
        s.route(u + "logout", false, this::signOut);
        s.route(u + "info", false, r -> r.user.info);
        s.route(u + "info/update", false, this::updateInfo);
        s.route(u + "updatePass", false, this::updatePassword);
        s.route(u + "market_operator/list", false, r -> s.list("operators"));
        s.route(u + "check_notification_sms_code", false, r -> {
            s.newCode(r.need("phone", "请输入手机号"));
            return null;
        });
        s.route(u + "update_check_notification_phone", false, this::updateCheckNotice);
        s.route("/cargoowner/upload_token", false, r -> {
            r.user.info.put("deviceToken", r.need("deviceToken", "设备标识为空"));
            return null;
        });
        s.route("/cargoowner/check_update", true, this::checkVersion);
        s.route("/uploadController/uploadSinglePic", false, this::upload);
        s.route("/feedbackController/feedback", false, this::feedback);
        s.route("/feedbackController/feedbackList", false, r -> ConsignerServer.page(
                reversed(r.user.feedbacks), r.s("pageId"), r.s("pageCount"), 0));
        s.route("/cargoowner/vehicle/list", false, this::vehicleList);
        s.route("/cargoowner/vehicle/search_vehicle", false, this::searchVehicle);
        s.route("/cargoowner/vehicle/add", false, this::addVehicle);
        s.route("/cargoowner/vehicle/delete", false, r -> {
            if (!r.user.familiar.remove(r.need("vehicleId", "请选择车辆"))) {
                throw new Fail("该车辆不在熟车列表中");
            }
            return null;
        });
        // reference lists: the order form loads them as soon as it opens, signed in or not
        s.route("/cargoowner/order/regionList", true, r -> s.list("regions"));
        s.route("/cargoowner/order/vehicleTypeList", true, r -> s.list("vehicle_types"));
        s.route("/cargoowner/order/vehicleLengthList", true, r -> s.list("vehicle_lengths"));
        s.route("/routeController/getVlByVt", true, this::lengthsByType);
        s.route("/cargoowner/goods_type/list", true, r -> s.list("goods_types"));
        s.route("/cargoowner/unit/list", true, r -> s.list("units"));
        s.route("/cargoowner/bank/list", true, this::openingBanks);
        s.route("/cargoowner/rate/list", false, this::rates);
    }

    User newUser(String phone, String pass) {
        User u = new User();
        u.pass = pass;
        u.info.put("id", s.nextId());
        u.info.put("userAccount", phone);
        u.info.put("name", "");
        u.info.put("userStatus", "1");
        u.info.put("orderPicType", "2");
        u.info.put("accountType", "1");
        u.info.put("createTime", now());
        s.users.put(phone, u);
        return u;
    }

    private User registered(String phone) {
        User u = s.users.get(phone);
        if (u == null) {
            throw new Fail("630", "手机号未注册，去注册吧。", null);
        }
        return u;
    }

    private String phone(Req r) {
        String phone = r.need("userPhone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return phone;
    }

    private void checkCode(String phone, String code) {
        if (empty(code) || !code.equals(s.codes.get(phone))) {
            throw new Fail("610", "请输入正确的验证码", null);
        }
        s.codes.remove(phone);
    }

    private Object sendCode(Req r, boolean registered) {
        String phone = phone(r);
        if (registered) {
            registered(phone);
        } else if (s.users.containsKey(phone)) {
            throw new Fail("620", "手机号已注册，去登录吧", null);
        }
        s.newCode(phone);
        return null;
    }

    private Object signUp(Req r) {
        String phone = phone(r);
        if (s.users.containsKey(phone)) {
            throw new Fail("620", "手机号已注册，去登录吧", null);
        }
        String password = r.need("password", "请输入密码");
        checkCode(phone, r.s("verifyCode"));
        User u = newUser(phone, ConsignerServer.stored(password));
        s.signIn(u, r);
        return u.info;
    }

    private Object resetPassword(Req r) {
        User u = registered(phone(r));
        String password = r.need("password", "请输入新密码");
        checkCode(u.phone(), r.s("verifyCode"));
        u.pass = ConsignerServer.stored(password);
        return null;
    }

    private Object signIn(Req r) {
        User u = registered(phone(r));
        if (!u.pass.equals(ConsignerServer.stored(r.need("password", "请输入密码")))) {
            throw new Fail("631", "手机号或密码错误", null);
        }
        s.signIn(u, r);
        return u.info;
    }

    private Object signOut(Req r) {
        s.tokens.values().remove(r.user.phone());
        return null;
    }

    private Object updatePassword(Req r) {
        if (!r.user.pass.equals(ConsignerServer.stored(r.need("oldPass", "请输入原密码")))) {
            throw new Fail("631", "原密码错误", null);
        }
        r.user.pass = ConsignerServer.stored(r.need("newPass", "请输入新密码"));
        return null;
    }

    private Object updateInfo(Req r) {
        String[] keys = {"headPic", "name", "sex", "idCard", "companyName", "businessLicenceNumber",
                "businessLicencePic", "idCardFrontPic", "accountType", "companyInvoiceName", "companyInvoiceNumber",
                "companyInvoiceAddress", "companyInvoicePhone", "companyInvoiceBankName", "companyInvoiceBankCard",
                "idCardBackPic", "idCardEndTime", "idCardTimeType", "cargoOwnerParkType", "cargoOwnerHouseNumber",
                "cargoOwnerHeadName", "cargoOwnerHeadPhone", "marketOperatorId", "frameworkAgreement",
                "supplementalAgreement"};
        r.need("name", "请输入姓名");
        for (String k : keys) {
            if (r.p.containsKey(k)) {
                r.user.info.put(k, r.s(k));
            }
        }
        // submitted for the platform's review
        r.user.info.put("userStatus", "2");
        return null;
    }

    private Object updateCheckNotice(Req r) {
        String phone = r.need("checkNotificationPhone", "请输入手机号");
        String code = r.s("smsCode");
        // the code goes to the owner's own phone (AuditNoticeActivity), or to the new one
        if (empty(code) || !(code.equals(s.codes.get(r.user.phone())) || code.equals(s.codes.get(phone)))) {
            throw new Fail("610", "请输入正确的验证码", null);
        }
        s.codes.remove(r.user.phone());
        s.codes.remove(phone);
        r.user.info.put("checkNotificationPhone", phone);
        return null;
    }

    private Object checkVersion(Req r) {
        int current = empty(r.s("versionCode")) ? 0 : Integer.parseInt(r.s("versionCode"));
        if (s.version.getIntValue("versionCode") <= current) {
            return null;
        }
        JSONObject v = (JSONObject) s.version.clone();
        v.put("url", s.abs(v.getString("url")));
        return v;
    }

    private Object upload(Req r) {
        if (r.file == null || r.file.length == 0) {
            throw new Fail("请选择图片");
        }
        String name = r.fileName == null ? "" : r.fileName;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "/upload/" + s.nextId() + ext;
        s.files.put(path, r.file);
        return s.abs(path);
    }

    private Object feedback(Req r) {
        JSONObject f = new JSONObject();
        f.put("id", s.nextId());
        f.put("content", r.need("feedbackContent", "请输入反馈内容"));
        f.put("feedbackType", r.s("feedbackType"));
        f.put("type", r.s("type"));
        f.put("createTime", now());
        f.put("replyList", new JSONArray());
        r.user.feedbacks.add(f);
        return f;
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    private static boolean like(String value, String query) {
        return empty(query) || (value != null && value.toUpperCase().contains(query.trim().toUpperCase()));
    }

    private Object vehicleList(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (String id : r.user.familiar) {
            JSONObject d = s.drivers.get(id);
            if (like(d.getString("driverAccount"), r.s("driverAccount"))
                    && like(d.getString("plateNumber"), r.s("plateNumber"))
                    && (empty(r.s("workStatus")) || r.s("workStatus").equals(d.getString("workStatus")))) {
                list.add(d);
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", ConsignerServer.page(list, r.s("pageId"), r.s("pageCount"), 1));
        return data;
    }

    private Object searchVehicle(Req r) {
        String key = r.s("keyWord");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject d : s.drivers.values()) {
            if (!r.user.familiar.contains(d.getString("vehicleId"))
                    && (like(d.getString("name"), key) || like(d.getString("plateNumber"), key)
                    || like(d.getString("driverAccount"), key))
                    && like(d.getString("driverAccount"), r.s("driverAccount"))
                    && like(d.getString("plateNumber"), r.s("plateNumber"))) {
                list.add(d);
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", ConsignerServer.page(list, r.s("pageId"), r.s("pageCount"), 1));
        return data;
    }

    private Object addVehicle(Req r) {
        String[] ids = r.need("vehicleIds", "请选择车辆").split(",");
        for (String id : ids) {
            if (!s.drivers.containsKey(id.trim())) {
                throw new Fail("车辆不存在：" + id);
            }
        }
        for (String id : ids) {
            r.user.familiar.add(id.trim());
        }
        return null;
    }

    private Object lengthsByType(Req r) {
        JSONObject type = s.find("vehicle_types", "id", r.need("vehicleTypeId", "请选择车型"));
        if (type == null) {
            throw new Fail("车型不存在");
        }
        JSONArray out = new JSONArray();
        for (Object id : type.getJSONArray("lengthIds")) {
            out.add(s.find("vehicle_lengths", "id", String.valueOf(id)));
        }
        return out;
    }

    private Object openingBanks(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : s.list("banks")) {
            if (like(((JSONObject) o).getString("bankOpenName"), r.s("bankName"))) {
                out.add(o);
            }
        }
        return out;
    }

    private Object rates(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : s.list("rates")) {
            JSONObject rate = (JSONObject) ((JSONObject) o).clone();
            rate.put("cargoOwnerId", r.user.id());
            out.add(rate);
        }
        return out;
    }
}
