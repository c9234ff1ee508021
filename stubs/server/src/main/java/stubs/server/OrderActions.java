/*
 * Part of the stand-in for the app's backend (see ConsignerServer): orders from creation to
 * completion, drivers and vehicles, order photos, transport plans and cargo insurance.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubs.server.ConsignerServer.Fail;
import stubs.server.ConsignerServer.Req;
import stubs.server.ConsignerServer.User;

import static stubs.server.ConsignerServer.empty;
import static stubs.server.ConsignerServer.money;
import static stubs.server.ConsignerServer.now;
import static stubs.server.ConsignerServer.num;
import static stubs.server.ConsignerServer.round;

class OrderActions {

    /** Fields of an order's course, dropped when an order is copied into a new one. */
    private static final String[] COURSE = {"payTime", "payType", "confirmTime", "checkTime", "unloadPicTime",
            "insurancePayTime", "cancelReason", "cancelTime", "beforeOrderId", "afterOrderId", "loanPay",
            "invoiceId", "submitCheckTime", "lastComputeTime", "transportPlanId", "transportPlanStatus",
            "offlinePayTime"};

    private final ConsignerServer s;

    OrderActions(ConsignerServer s) {
        this.s = s;
    }

    void register() {
        String o = "/cargoowner/order/";
        s.route(o + "to_order", false, r -> create(r, true));
        s.route(o + "detail", false, this::detail);
        s.route(o + "list", false, r -> {
            JSONObject data = new JSONObject();
            data.put("orderList", ConsignerServer.after(filtered(r), r.s("lastRowId"), r.s("pageCount")));
            return data;
        });
        s.route(o + "cancle", false, this::cancel);
        s.route(o + "submit_check", false, this::submitCheck);
        s.route(o + "update", false, r -> update(r, false));
        s.route(o + "check_update", false, r -> update(r, true));
        s.route(o + "again_order", false, this::resend);
        s.route(o + "confirm", false, this::confirm);
        s.route(o + "price", false, r -> {
            JSONObject order = owned(r.user, r.need("orderId", "运单号为空"));
            JSONObject price = new JSONObject();
            for (String k : new String[]{"totalPrice", "depositPayment", "finalPayment", "consumeFee"}) {
                price.put(k, order.get(k));
            }
            return price;
        });
        s.route("/cargoowner/pay/app_pay/prepay", false, r -> {
            throw new Fail("暂不支持在线支付，请使用余额支付");
        });
        s.route(o + "offlinePay", false, this::offlinePay);
        s.route(o + "searchPlateNumber", false, this::searchDriver);
        s.route("/cargoowner/vehicle/last_plateNumber", false, this::lastPlates);
        s.route(o + "check_platenumber_workstatus", false, this::checkVehicle);
        s.route(o + "driver_location", false, this::location);
        s.route(o + "loading_photos", false, r -> photo(r, "8"));
        s.route(o + "unloading_photos", false, r -> photo(r, "3"));
        s.route(o + "arrival_photos", false, r -> photo(r, "4"));
        s.route("/cargoowner/transport_plan/detail", false, r -> {
            JSONObject plan = s.plans.get(r.need("transportPlanId", "运输计划为空"));
            if (plan == null || !r.user.id().equals(plan.getString("cargoOwnerId"))) {
                throw new Fail("运输计划不存在");
            }
            return plan;
        });
        s.route("/cargoowner/transport_plan/fill_info", false, this::complement);
        s.route("/cargoowner/insurance/detail", false, r -> insurance());
        s.route("/cargoowner/insurance/compute", false, this::compute);
        s.route(o + "insurance/add", false, this::addInsurance);
        s.route("/cargoowner/insurance/show_pay_amount", false, this::insurancePayInfo);
        s.route("/cargoowner/insurance/pay", false, this::insurancePay);
    }

    // ---- orders ----

    static boolean closed(JSONObject o) {
        return Arrays.asList("20", "21", "22").contains(o.getString("orderStatus"));
    }

    JSONObject owned(User u, String id) {
        JSONObject o = s.orders.get(id);
        if (o == null || !u.id().equals(o.getString("cargoOwnerId"))) {
            throw new Fail("运单不存在");
        }
        return o;
    }

    List<JSONObject> owned(User u, String ids, String message) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(owned(u, id.trim()));
            }
        }
        if (out.isEmpty()) {
            throw new Fail(message);
        }
        return out;
    }

    List<JSONObject> ordersOf(User u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : s.orders.values()) {
            if (u.id().equals(o.getString("cargoOwnerId"))) {
                out.add(0, o);
            }
        }
        return out;
    }

    /** The order list tab (BizzType.TabStatus codes 101..109) an order's course has reached. */
    static String stage(JSONObject o) {
        if (closed(o)) {
            return "109";
        } else if ("1".equals(o.getString("confirmStatus"))) {
            return "107";
        } else if ("1".equals(o.getString("checkStatus"))) {
            return empty(o.getString("payTime")) ? "105" : "106";
        } else if ("1".equals(o.getString("orderChecked")) && "0".equals(o.getString("checkStatus"))) {
            return "104";
        } else if ("1".equals(o.getString("isChecking"))) {
            return "103";
        }
        return "102";
    }

    static boolean inTab(JSONObject o, String tab) {
        switch (tab) {
            case "":
                return true;
            case "101":
                return !closed(o) && o.get("orderInsurance") != null && empty(o.getString("insurancePayTime"));
            case "108":
                return "1".equals(o.getString("loanPay"));
            default:
                return tab.equals(stage(o));
        }
    }

    private static boolean like(String value, String query) {
        return empty(query) || (value != null && value.toUpperCase().contains(query.trim().toUpperCase()));
    }

    /** The user's orders, newest first, on the request's tab and matching its search fields. */
    private List<JSONObject> filtered(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : ordersOf(r.user)) {
            if (inTab(o, r.s("tabStatus")) && like(o.getString("senderPhone"), r.s("senderPhone"))
                    && like(o.getString("receiverPhone"), r.s("receiverPhone"))
                    && like(o.getString("plateNumber"), r.s("plateNumber"))
                    && like(o.getString("electronicNumber"), r.s("electronicNumber"))
                    && (empty(r.s("transportPlanId")) || r.s("transportPlanId").equals(o.getString("transportPlanId")))) {
                out.add(o);
            }
        }
        return out;
    }

    private Object detail(Req r) {
        JSONObject o = owned(r.user, r.need("orderId", "运单号为空"));
        List<JSONObject> list = filtered(r);
        int i = list.indexOf(o);
        JSONObject out = (JSONObject) o.clone();
        out.put("beforeOrderId", i > 0 ? list.get(i - 1).getString("id") : "");
        out.put("afterOrderId", i >= 0 && i + 1 < list.size() ? list.get(i + 1).getString("id") : "");
        return out;
    }

    /** The region path (province, city[, area]) ending at the code. */
    private List<JSONObject> path(String code, String message) {
        List<JSONObject> out = new ArrayList<>();
        if (empty(code) || !path(s.list("regions"), code, out)) {
            throw new Fail(message);
        }
        return out;
    }

    private static boolean path(JSONArray regions, String code, List<JSONObject> out) {
        if (regions == null) {
            return false;
        }
        for (Object o : regions) {
            JSONObject region = (JSONObject) o;
            out.add(region);
            if (code.equals(region.getString("code")) || path(region.getJSONArray("sonRegion"), code, out)) {
                return true;
            }
            out.remove(out.size() - 1);
        }
        return false;
    }

    private static String join(List<JSONObject> path, String key, String sep) {
        StringBuilder sb = new StringBuilder();
        for (JSONObject j : path) {
            sb.append(sb.length() == 0 ? "" : sep).append(j.getString(key));
        }
        return sb.toString();
    }

    private JSONObject known(String list, String key, String value, String message) {
        JSONObject j = empty(value) ? null : s.find(list, key, value);
        if (j == null) {
            throw new Fail(message);
        }
        return j;
    }

    private static String time(Req r, String key, String message) {
        Long t = ConsignerServer.millis(r.need(key, message), false);
        return t == null ? r.s(key) : String.valueOf(t);
    }

    private void setDriver(JSONObject o, JSONObject d) {
        o.put("vehicleId", d.getString("vehicleId"));
        o.put("driverId", d.getString("driverId"));
        o.put("driverName", d.getString("name"));
        o.put("driverPhone", d.getString("driverPhone"));
        o.put("driverHeadPic", d.getString("headPic"));
        o.put("plateNumber", d.getString("plateNumber"));
        o.put("vehicleTypeId", d.getString("vehicleTypeId"));
        o.put("vehicleTypeName", d.getString("vehicleType"));
        o.put("vehicleLengthId", d.getString("vehicleLengthId"));
        o.put("vehicleLength", d.getString("vehicleLength"));
    }

    /** Sets the price and the fees the rate adds to it. */
    private void price(JSONObject o, double price, JSONObject rate) {
        if (price <= 0) {
            throw new Fail("请输入运费");
        }
        double rule = round(price * num(rate.getString("ruleFee")));
        o.put("cargoOwnerRateId", rate.getString("id"));
        o.put("oilFee", rate.getString("oilFee"));
        o.put("totalPrice", money(price));
        o.put("expectFreight", money(price));
        o.put("carriageFee", money(price));
        o.put("ruleFeePayment", money(rule));
        o.put("finalPayment", money(price + rule));
    }

    /** Checks the fields the order form sends and puts them on the order. */
    private void fill(JSONObject o, Req r, boolean insurance) {
        String type = r.s("orderType");
        if (!"0".equals(type) && !"1".equals(type)) {
            throw new Fail("请选择运单类型");
        }
        o.put("orderType", type);
        List<JSONObject> src = path(r.s("startCscId"), "请选择始发地");
        List<JSONObject> dest = path(r.s("endCscId"), "请选择目的地");
        o.put("srcLonLat", join(src, "code", ","));
        o.put("srcAddress", empty(r.s("startPoint")) ? join(src, "name", "") : r.s("startPoint"));
        o.put("destLonLat", join(dest, "code", ","));
        o.put("destAddress", empty(r.s("endPoint")) ? join(dest, "name", "") : r.s("endPoint"));
        o.put("totalMileage", r.need("routeMileage", "请输入里程"));
        for (String k : new String[]{"vehicleId", "driverId", "driverName", "driverPhone", "driverHeadPic",
                "plateNumber"}) {
            o.remove(k);
        }
        if (!empty(r.s("vehicleId"))) {
            JSONObject d = s.drivers.get(r.s("vehicleId"));
            if (d == null) {
                throw new Fail("车辆不存在");
            }
            setDriver(o, d);
        } else {
            JSONObject vt = known("vehicle_types", "id", r.s("vehicleTypeId"), "请选择车型");
            JSONObject vl = known("vehicle_lengths", "id", r.s("vehicleLengthId"), "请选择车长");
            o.put("vehicleTypeId", vt.getString("id"));
            o.put("vehicleTypeName", vt.getString("name"));
            o.put("vehicleLengthId", vl.getString("id"));
            o.put("vehicleLength", vl.getString("vehicleLength"));
        }
        o.put("senderName", r.need("senderName", "请输入发货人"));
        o.put("senderPhone", r.need("senderPhone", "请输入发货人电话"));
        o.put("receiverName", r.s("receiverName"));
        o.put("receiverPhone", r.need("receiverPhone", "请输入收货人电话"));
        JSONObject goods = known("goods_types", "id", r.s("goodsTypeId"), "请选择货物类型");
        o.put("goodsTypeId", goods.getString("id"));
        o.put("goodsTypeName", goods.getString("goodsTypeName"));
        o.put("goodsName", empty(r.s("goodsName")) ? goods.getString("goodsTypeName") : r.s("goodsName"));
        JSONObject unit = known("units", "unitId", r.s("goodsUnit"), "请选择包装单位");
        o.put("goodsUnit", unit.getString("unitId"));
        o.put("goodsUnitName", unit.getString("name"));
        if (num(r.need("goodsNumber", "请输入货物数量")) <= 0) {
            throw new Fail("请输入货物数量");
        }
        o.put("goodsNumber", r.s("goodsNumber"));
        price(o, num(r.need("carriageFee", "请输入运费")),
                known("rates", "id", r.s("cargoOwnerRateId"), "请选择油卡比例"));
        if ("0".equals(type)) {
            o.put("expectSenderTime", time(r, "expectSenderTime", "请选择用车时间"));
            o.put("expectUserEnsureTime", time(r, "expectUserEnsureTime", "请选择签收时间"));
            o.remove("transportTime");
        } else {
            o.put("transportTime", time(r, "transportTime", "请选择运输时间"));
            o.remove("expectSenderTime");
            o.remove("expectUserEnsureTime");
        }
        String picType = r.s("orderPicType");
        if (!"0".equals(picType) && !"1".equals(picType)) {
            throw new Fail("请选择单据类型");
        }
        o.put("orderPicType", picType);
        o.put("electronicNumber", "1".equals(picType) ? r.need("electronicNumber", "请输入电子运单号") : "");
        for (String k : new String[]{"deliveryAddress", "receivingAddress", "message", "useTime", "ruleIds"}) {
            o.put(k, r.s(k));
        }
        if (!empty(r.s("bankCard"))) {
            for (String k : new String[]{"cardholder", "bankName", "bankCode", "bankCard"}) {
                o.put(k, r.s(k));
            }
        }
        if (insurance && empty(o.getString("insurancePayTime"))) {
            if (empty(r.s("insuranceEntryFee"))) {
                o.remove("orderInsurance");
            } else {
                o.put("orderInsurance", orderInsurance(r.s("insuranceId"), r.s("insuranceEntryFee")));
            }
        }
    }

    /** An open order of the user that this one repeats: the same electronic number, or the same load. */
    private JSONObject repeat(User u, JSONObject o) {
        long day = 24L * 3600 * 1000;
        for (JSONObject x : ordersOf(u)) {
            if (x == o || closed(x) || x.getString("id").equals(o.getString("id"))) {
                continue;
            }
            if (!empty(o.getString("electronicNumber"))
                    && o.getString("electronicNumber").equals(x.getString("electronicNumber"))) {
                return x;
            }
            boolean same = System.currentTimeMillis() - Long.parseLong(x.getString("createTime")) < day;
            for (String k : new String[]{"orderType", "srcLonLat", "destLonLat", "receiverPhone", "goodsTypeId",
                    "goodsNumber", "goodsUnit", "vehicleId", "vehicleTypeId", "vehicleLengthId", "totalPrice"}) {
                same &= String.valueOf(o.get(k)).equals(String.valueOf(x.get(k)));
            }
            if (same) {
                return x;
            }
        }
        return null;
    }

    private void checkRepeat(User u, JSONObject o) {
        JSONObject x = repeat(u, o);
        if (x != null) {
            throw new Fail("4028", "该运单已提交，请勿重复下单", x);
        }
    }

    /** Gives a new order its id, number and the state it starts in, and keeps it. */
    private JSONObject keep(User u, JSONObject o) {
        String id = s.nextId();
        o.put("id", id);
        o.put("orderCode", "YD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        o.put("cargoOwnerId", u.id());
        o.put("createTime", now());
        o.put("orderStatus", empty(o.getString("vehicleId")) ? "1" : "8");
        o.put("orderPayStatus", "0");
        o.put("orderFlowStatus", "0");
        o.put("orderChecked", "0");
        o.put("checkStatus", "");
        o.put("isChecking", "0");
        o.put("confirmStatus", "0");
        o.put("invoiceTime", "0");
        o.put("canUpdateStatus", true);
        o.put("canSubmitCheckStatus", false);
        o.put("depositPayment", "0.00");
        o.put("consumeFee", "0.00");
        o.put("overdueFee", "0");
        o.put("orderPhotos", new JSONArray());
        o.put("orderCheckList", new JSONArray());
        s.orders.put(id, o);
        return o;
    }

    private JSONObject create(Req r, boolean checkRepeat) {
        if (!"3".equals(r.user.info.getString("userStatus"))) {
            throw new Fail("账户认证通过后才能下单");
        }
        JSONObject o = new JSONObject();
        fill(o, r, true);
        if (checkRepeat) {
            checkRepeat(r.user, o);
        }
        return keep(r.user, o);
    }

    private Object cancel(Req r) {
        JSONObject o = owned(r.user, r.need("orderId", "运单号为空"));
        if (closed(o)) {
            throw new Fail("运单已关闭");
        }
        if (!empty(o.getString("payTime")) || "1".equals(o.getString("isChecking"))
                || "1".equals(o.getString("checkStatus"))) {
            throw new Fail("运单当前状态不能取消");
        }
        o.put("orderStatus", "20");
        o.put("cancelReason", r.s("cancleReason"));
        o.put("cancelTime", now());
        o.put("canUpdateStatus", false);
        o.put("canSubmitCheckStatus", false);
        return null;
    }

    private Object submitCheck(Req r) {
        JSONObject o = owned(r.user, r.need("id", "运单号为空"));
        if (closed(o) || !o.getBooleanValue("canSubmitCheckStatus")) {
            throw new Fail("请先上传回单照片再提交审核");
        }
        o.put("isChecking", "1");
        o.put("submitCheckTime", now());
        o.put("canSubmitCheckStatus", false);
        o.put("canUpdateStatus", false);
        return null;
    }

    private boolean hasPhoto(JSONObject o, String kind) {
        for (Object p : o.getJSONArray("orderPhotos")) {
            if (kind.equals(((JSONObject) p).getString("orderStatus"))) {
                return true;
            }
        }
        return false;
    }

    private Object update(Req r, boolean returned) {
        JSONObject o = owned(r.user, r.need("orderId", "运单号为空"));
        boolean unpass = "1".equals(o.getString("orderChecked")) && "0".equals(o.getString("checkStatus"));
        if (closed(o) || (returned ? !unpass
                : !o.getBooleanValue("canUpdateStatus") || "1".equals(o.getString("orderChecked")))) {
            throw new Fail(returned ? "运单未被退回，不能修改" : "运单当前状态不能修改");
        }
        JSONObject copy = (JSONObject) o.clone();
        fill(copy, r, !returned);
        checkRepeat(r.user, copy);
        o.clear();
        o.putAll(copy);
        if (returned) {
            // back to the owner to submit for checking again
            o.put("orderChecked", "0");
            o.put("checkStatus", "");
            o.put("canSubmitCheckStatus", hasPhoto(o, "3"));
            o.put("canUpdateStatus", true);
        }
        return o;
    }

    private Object resend(Req r) {
        JSONObject o = owned(r.user, r.need("id", "运单号为空"));
        int count = empty(r.s("count")) ? 1 : Integer.parseInt(r.s("count"));
        if (count < 1 || count > 100) {
            throw new Fail("重发数量应在1到100之间");
        }
        for (int i = 0; i < count; i++) {
            JSONObject copy = (JSONObject) o.clone();
            for (String k : COURSE) {
                copy.remove(k);
            }
            keep(r.user, copy);
        }
        r.message = "已重发" + count + "单";
        return null;
    }

    private Object confirm(Req r) {
        List<JSONObject> list = owned(r.user, r.s("orderIds"), "请选择运单");
        for (JSONObject o : list) {
            if (closed(o) || !"1".equals(o.getString("checkStatus")) || !"0".equals(o.getString("confirmStatus"))
                    || (empty(o.getString("payTime")) && !"1".equals(o.getString("invoiceTime")))) {
                throw new Fail("运单" + o.getString("orderCode") + "当前状态不能确认完成");
            }
        }
        for (JSONObject o : list) {
            o.put("confirmStatus", "1");
            o.put("confirmTime", now());
            o.put("orderStatus", "7");
            o.put("orderFlowStatus", "4");
            o.put("canUpdateStatus", false);
        }
        return null;
    }

    private Object offlinePay(Req r) {
        JSONObject o = owned(r.user, r.need("orderId", "运单号为空"));
        if (closed(o) || !empty(o.getString("payTime"))) {
            throw new Fail("运单当前状态不能支付");
        }
        // paid outside the app: waits for the platform to confirm the money arrived
        o.put("payType", "8");
        o.put("offlinePayTime", now());
        return null;
    }

    /** The platform's audit of an order submitted for checking. */
    void audit(JSONObject o, boolean pass, String reason, String modifyField) {
        if (o == null || !"1".equals(o.getString("isChecking"))) {
            throw new IllegalStateException("order not submitted for checking");
        }
        o.put("isChecking", "0");
        o.put("orderChecked", "1");
        o.put("checkStatus", pass ? "1" : "0");
        o.put("checkTime", now());
        if (pass) {
            o.put("orderFlowStatus", "2");
        }
        JSONObject check = new JSONObject();
        check.put("modifyField", modifyField == null ? "" : modifyField);
        check.put("reason", reason == null ? "" : reason);
        check.put("createTime", now());
        o.getJSONArray("orderCheckList").add(check);
        o.put("canUpdateStatus", !pass);
        o.put("canSubmitCheckStatus", false);
    }

    // ---- drivers ----

    JSONObject newDriver(String name, String phone, String plateNumber) {
        JSONObject type = (JSONObject) s.list("vehicle_types").get(0);
        JSONObject length = s.find("vehicle_lengths", "id", type.getJSONArray("lengthIds").getString(0));
        JSONObject d = new JSONObject();
        String id = s.nextId();
        d.put("vehicleId", Integer.parseInt(id));
        d.put("driverId", s.nextId());
        d.put("name", name);
        d.put("driverPhone", phone);
        d.put("driverAccount", phone);
        d.put("plateNumber", plateNumber);
        d.put("vehicleTypeId", type.getString("id"));
        d.put("vehicleType", type.getString("name"));
        d.put("vehicleLengthId", length.getString("id"));
        d.put("vehicleLength", length.getString("vehicleLength"));
        d.put("workStatus", "1");
        d.put("driverStatus", "3");
        d.put("headPic", "");
        d.put("cardholder", name);
        d.put("bankName", "");
        d.put("bankCode", "");
        d.put("bankCard", "");
        d.put("lng", "87.617733");
        d.put("lat", "43.792818");
        s.drivers.put(id, d);
        return d;
    }

    private Object searchDriver(Req r) {
        String plate = r.need("plateNumber", "请输入车牌号");
        JSONArray out = new JSONArray();
        for (JSONObject d : s.drivers.values()) {
            if (like(d.getString("plateNumber"), plate)) {
                int mine = 0;
                int all = 0;
                for (JSONObject o : s.orders.values()) {
                    if (d.getString("vehicleId").equals(o.getString("vehicleId"))) {
                        all++;
                        mine += r.user.id().equals(o.getString("cargoOwnerId")) ? 1 : 0;
                    }
                }
                JSONObject x = (JSONObject) d.clone();
                x.put("vehicleWorkStatus", d.getIntValue("workStatus"));
                x.put("userOrderCount", mine);
                x.put("totleOrderCount", all);
                x.put("vehicleMatching", true);
                out.add(x);
            }
        }
        return out;
    }

    private Object lastPlates(Req r) {
        Set<String> plates = new LinkedHashSet<>();
        for (JSONObject o : ordersOf(r.user)) {
            if (!empty(o.getString("plateNumber")) && plates.size() < 10) {
                plates.add(o.getString("plateNumber"));
            }
        }
        return new ArrayList<>(plates);
    }

    private Object checkVehicle(Req r) {
        JSONObject d = s.drivers.get(r.s("vehicleId"));
        if (d == null) {
            for (JSONObject x : s.drivers.values()) {
                if (x.getString("plateNumber").equalsIgnoreCase(r.s("plateNumber"))) {
                    d = x;
                }
            }
        }
        if (d == null) {
            throw new Fail("车辆不存在");
        }
        if (!"3".equals(d.getString("driverStatus"))) {
            throw new Fail("司机未通过认证，不能派单");
        }
        if ("2".equals(d.getString("workStatus"))) {
            throw new Fail("该车辆正在运输中，请选择其他车辆");
        }
        return null;
    }

    private Object location(Req r) {
        String driverId = r.need("driverId", "司机为空");
        for (JSONObject d : s.drivers.values()) {
            if (driverId.equals(d.getString("driverId"))) {
                JSONObject ll = new JSONObject();
                ll.put("lng", d.getString("lng"));
                ll.put("lat", d.getString("lat"));
                return ll;
            }
        }
        throw new Fail("司机不存在");
    }

    // ---- photos: 8 loading, 4 arrival, 3 unloading (the receipt that goes to checking) ----

    private Object photo(Req r, String kind) {
        JSONObject o = owned(r.user, r.need("orderId", "运单号为空"));
        String pics = r.need("pics", "请先上传照片");
        String status = o.getString("orderStatus");
        if (closed(o)) {
            throw new Fail("运单已关闭");
        }
        if ("3".equals(kind)) {
            if (!Arrays.asList("4", "5", "6", "7", "9").contains(status)) {
                throw new Fail("车辆到货后才能上传回单照片");
            }
            if ("1".equals(o.getString("isChecking")) || "1".equals(o.getString("checkStatus"))) {
                throw new Fail("运单审核中或已审核通过，不能修改回单照片");
            }
        }
        JSONArray photos = o.getJSONArray("orderPhotos");
        photos.removeIf(p -> kind.equals(((JSONObject) p).getString("orderStatus")));
        JSONObject photo = new JSONObject();
        photo.put("orderStatus", kind);
        photo.put("pics", pics);
        photo.put("createTime", now());
        photos.add(photo);
        if ("8".equals(kind) && Arrays.asList("1", "8").contains(status)) {
            o.put("orderStatus", "3");
        } else if ("4".equals(kind) && Arrays.asList("1", "8", "3").contains(status)) {
            o.put("orderStatus", "4");
        } else if ("3".equals(kind)) {
            o.put("unloadPicTime", now());
            o.put("orderFlowStatus", "1");
            o.put("canSubmitCheckStatus", true);
        }
        return null;
    }

    // ---- transport plans ----

    /** Order form parameters for the user and driver (the first entries of each list). */
    private Req sample(User u, String vehicleId) {
        Req r = new Req();
        r.user = u;
        JSONArray regions = s.list("regions");
        List<JSONObject> src = leaf((JSONObject) regions.get(0));
        List<JSONObject> dest = leaf((JSONObject) regions.get(regions.size() - 1));
        r.p.put("startCscId", src.get(src.size() - 1).getString("code"));
        r.p.put("startPoint", join(src, "name", ""));
        r.p.put("endCscId", dest.get(dest.size() - 1).getString("code"));
        r.p.put("endPoint", join(dest, "name", ""));
        r.p.put("routeMileage", "100");
        JSONObject type = (JSONObject) s.list("vehicle_types").get(0);
        r.p.put("vehicleTypeId", type.getString("id"));
        r.p.put("vehicleLengthId", type.getJSONArray("lengthIds").getString(0));
        r.p.put("vehicleId", vehicleId == null ? "" : vehicleId);
        r.p.put("senderName", u.info.getString("name"));
        r.p.put("senderPhone", u.phone());
        r.p.put("receiverName", "收货人");
        r.p.put("receiverPhone", "13900000000");
        r.p.put("goodsTypeId", ((JSONObject) s.list("goods_types").get(0)).getString("id"));
        r.p.put("goodsUnit", ((JSONObject) s.list("units").get(0)).getString("unitId"));
        r.p.put("goodsNumber", String.valueOf(s.orders.size() + 1));
        r.p.put("carriageFee", "1000");
        r.p.put("cargoOwnerRateId", ((JSONObject) s.list("rates").get(0)).getString("id"));
        r.p.put("orderType", "1");
        r.p.put("transportTime", String.valueOf(System.currentTimeMillis() + 24L * 3600 * 1000));
        r.p.put("orderPicType", "1".equals(u.info.getString("orderPicType")) ? "1" : "0");
        r.p.put("electronicNumber", "1".equals(r.p.get("orderPicType")) ? "DZ" + s.nextId() : "");
        return r;
    }

    private static List<JSONObject> leaf(JSONObject region) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject j = region; j != null; ) {
            out.add(j);
            JSONArray sons = j.getJSONArray("sonRegion");
            j = sons == null || sons.isEmpty() ? null : sons.getJSONObject(0);
        }
        return out;
    }

    JSONObject sampleOrder(User u, String vehicleId) {
        return create(sample(u, vehicleId), true);
    }

    JSONObject newPlan(User u, String expectFreight, String goodsNumber, String goodsUnit) {
        JSONObject plan = new JSONObject();
        plan.put("id", s.nextId());
        plan.put("cargoOwnerId", u.id());
        plan.put("createTime", now());
        plan.put("expectFreight", expectFreight);
        plan.put("goodsNumber", goodsNumber);
        plan.put("goodsUnit", goodsUnit);
        plan.put("orderPicType", "1".equals(u.info.getString("orderPicType")) ? "1" : "0");
        s.plans.put(plan.getString("id"), plan);
        Req r = sample(u, null);
        r.p.put("carriageFee", expectFreight);
        r.p.put("goodsNumber", goodsNumber);
        r.p.put("goodsUnit", goodsUnit);
        JSONObject o = create(r, false);
        o.put("transportPlanId", plan.getString("id"));
        o.put("transportPlanStatus", "0");
        o.put("transportPlanCreateTime", plan.getString("createTime"));
        return o;
    }

    private Object complement(Req r) {
        JSONObject o = owned(r.user, r.need("orderId", "运单号为空"));
        if (closed(o) || empty(o.getString("transportPlanId")) || !"0".equals(o.getString("transportPlanStatus"))) {
            throw new Fail("运单不需要补全");
        }
        JSONObject copy = (JSONObject) o.clone();
        if (num(r.need("goodsNumber", "请输入货物数量")) <= 0) {
            throw new Fail("请输入货物数量");
        }
        JSONObject unit = known("units", "unitId", r.s("goodsUnit"), "请选择包装单位");
        copy.put("goodsNumber", r.s("goodsNumber"));
        copy.put("goodsUnit", unit.getString("unitId"));
        copy.put("goodsUnitName", unit.getString("name"));
        copy.put("message", r.s("message"));
        if (!empty(r.s("sendTime"))) {
            copy.put("0".equals(o.getString("orderType")) ? "expectSenderTime" : "transportTime",
                    time(r, "sendTime", "请选择发车时间"));
        }
        if (!empty(r.s("vehicleId"))) {
            JSONObject d = s.drivers.get(r.s("vehicleId"));
            if (d == null) {
                throw new Fail("车辆不存在");
            }
            setDriver(copy, d);
        }
        price(copy, num(r.need("carriageFee", "请输入运费")),
                known("rates", "id", r.s("cargoOwnerRateId"), "请选择油卡比例"));
        if ("1".equals(o.getString("orderPicType"))) {
            copy.put("electronicNumber", r.need("electronicNumber", "请输入电子运单号"));
        }
        checkRepeat(r.user, copy);
        o.clear();
        o.putAll(copy);
        o.put("transportPlanStatus", "1");
        if (!empty(o.getString("vehicleId")) && "1".equals(o.getString("orderStatus"))) {
            o.put("orderStatus", "8");
        }
        return o;
    }

    // ---- insurance ----

    private JSONObject insurance() {
        JSONObject ins = (JSONObject) ((JSONObject) s.data("insurance")).clone();
        ins.put("insuranceFile", s.abs(ins.getString("insuranceFile")));
        return ins;
    }

    private Object compute(Req r) {
        JSONObject c = insurance();
        JSONObject oi = orderInsurance(r.s("insuranceId"), r.s("insuranceEntryFee"));
        c.put("insurancePayment", oi.getDoubleValue("insurancePayment"));
        c.put("insuranceActualFee", oi.getDoubleValue("insurancePayment"));
        return c;
    }

    /** The insurance of an order: the rate of the product and the premium for the insured amount. */
    private JSONObject orderInsurance(String insuranceId, String entryFee) {
        JSONObject ins = insurance();
        if (!ins.getString("id").equals(insuranceId)) {
            throw new Fail("保险不存在");
        }
        double fee = num(entryFee);
        if (fee < num(ins.getString("minInsuranceEntryAmount")) || fee > ins.getDoubleValue("insuranceAmount")) {
            throw new Fail("保价金额超出可投保范围");
        }
        JSONObject oi = new JSONObject();
        oi.put("insuranceId", insuranceId);
        oi.put("insuranceRate", ins.getString("insuranceRate"));
        oi.put("insuranceEntryFee", money(fee));
        oi.put("insurancePayment", money(fee * ins.getDoubleValue("insuranceRate")));
        return oi;
    }

    private Object addInsurance(Req r) {
        JSONObject o = owned(r.user, r.need("orderId", "运单号为空"));
        if (closed(o) || !empty(o.getString("insurancePayTime"))) {
            throw new Fail("运单当前状态不能投保");
        }
        o.put("orderInsurance", orderInsurance(r.s("insuranceId"), r.s("insuranceEntryFee")));
        return null;
    }

    private List<JSONObject> unpaidInsurance(Req r) {
        List<JSONObject> list = owned(r.user, r.s("orderIds"), "请选择运单");
        for (JSONObject o : list) {
            if (closed(o) || o.get("orderInsurance") == null || !empty(o.getString("insurancePayTime"))) {
                throw new Fail("运单" + o.getString("orderCode") + "没有待支付的保费");
            }
        }
        return list;
    }

    private Object insurancePayInfo(Req r) {
        List<JSONObject> list = unpaidInsurance(r);
        double entry = 0;
        double pay = 0;
        List<String> codes = new ArrayList<>();
        for (JSONObject o : list) {
            entry += o.getJSONObject("orderInsurance").getDoubleValue("insuranceEntryFee");
            pay += o.getJSONObject("orderInsurance").getDoubleValue("insurancePayment");
            codes.add(o.getString("orderCode"));
        }
        JSONObject info = new JSONObject();
        info.put("insuranceRate", list.get(0).getJSONObject("orderInsurance").getDoubleValue("insuranceRate"));
        info.put("orderCode", String.join(",", codes));
        info.put("orderCount", list.size());
        // 0 when the balance is enough, 1 when not (as InsurancePayInfo reads it)
        info.put("remainCashEnough", r.user.balance >= round(pay) ? 0 : 1);
        info.put("totalInsuranceEntryFee", round(entry));
        info.put("totalInsurancePayment", round(pay));
        return info;
    }

    private Object insurancePay(Req r) {
        List<JSONObject> list = unpaidInsurance(r);
        double pay = 0;
        for (JSONObject o : list) {
            pay += o.getJSONObject("orderInsurance").getDoubleValue("insurancePayment");
        }
        if (r.user.balance < round(pay)) {
            throw new Fail("账户余额不足");
        }
        for (JSONObject o : list) {
            s.fundActions.record(r.user, 14, o.getJSONObject("orderInsurance").getDoubleValue("insurancePayment"),
                    o.getString("orderCode"));
            o.put("insurancePayTime", now());
        }
        return null;
    }
}
