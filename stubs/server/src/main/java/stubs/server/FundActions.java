/*
 * Part of the stand-in for the app's backend (see ConsignerServer): the account and its records,
 * freight payment (balance or deferred pay), receipts accounts, invoices, statements and loans.
 */
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.ConsignerServer.Fail;
import stubs.server.ConsignerServer.Req;
import stubs.server.ConsignerServer.User;

import static stubs.server.ConsignerServer.empty;
import static stubs.server.ConsignerServer.money;
import static stubs.server.ConsignerServer.now;
import static stubs.server.ConsignerServer.num;
import static stubs.server.ConsignerServer.round;
import static stubs.server.UserActions.reversed;

class FundActions {

    /** Record types (BizzType.DealType) that add to the balance; the others take from it. */
    private static final List<Integer> INCOME = Arrays.asList(1, 4, 6, 8, 9, 10, 11, 12);

    private final ConsignerServer s;

    FundActions(ConsignerServer s) {
        this.s = s;
    }

    void register() {
        String c = "/cargoowner/";
        s.route(c + "order/show_pay_amount", false, this::payInfo);
        s.route(c + "order/pay", false, this::pay);
        s.route(c + "driver_bank/list", false, r -> {
            JSONArray out = new JSONArray();
            for (JSONObject b : r.user.banks) {
                if (empty(r.s("bankCard")) || r.s("bankCard").equals(b.getString("bankCard"))) {
                    out.add(b);
                }
            }
            return out;
        });
        s.route(c + "invoice/list", false, r -> {
            JSONObject data = new JSONObject();
            data.put("list", ConsignerServer.after(reversed(r.user.invoices), r.s("lastRowId"), r.s("pageCount")));
            return data;
        });
        s.route(c + "invoice/detail", false, r -> byId(r.user.invoices, r.need("id", "发票为空"), "发票不存在"));
        s.route(c + "invoice/queryApply", false, r -> apply(r.user, r.s("orderIds"), false));
        s.route(c + "invoice/apply", false, r -> {
            apply(r.user, r.s("orderIds"), true);
            return null;
        });
        s.route(c + "invoice/last_refused_invoice", false, r -> {
            for (JSONObject i : reversed(r.user.invoices)) {
                if ("2".equals(i.getString("status"))) {
                    return i.getString("refuseReason");
                }
            }
            return null;
        });
        s.route(c + "reconciliation/list", false, this::statements);
        s.route(c + "reconciliation/detail", false, this::statementDetail);
        s.route(c + "reconciliation/confirm", false, this::confirmStatements);
        s.route(c + "loan/info", false, r -> r.user.info.get("loanAccount"));
        s.route(c + "loan/detail", false, this::loanDetail);
        s.route(c + "order_loan/list", false, this::loanRecords);
        s.route(c + "loan/order_loan_used", false, r -> {
            JSONObject used = new JSONObject();
            used.put("loanUsed", owed(unpaidLoans(r.user, r.s("orderIds"))));
            used.put("remainCash", r.user.balance);
            return used;
        });
        s.route(c + "loan/loan_order_repayment", false, this::repay);
        s.route(c + "account/detail", false, this::account);
    }

    /** Adds an account record and moves the balance by its amount. */
    JSONObject record(User u, int type, double amount, String orderCode) {
        JSONObject rec = new JSONObject();
        String id = s.nextId();
        rec.put("id", id);
        rec.put("transactionCode", "LS" + id);
        rec.put("createTime", System.currentTimeMillis());
        rec.put("amount", round(amount));
        rec.put("operType", type);
        rec.put("orderCode", orderCode);
        u.balance = round(u.balance + (INCOME.contains(type) ? amount : -amount));
        u.records.add(rec);
        return rec;
    }

    private static JSONObject byId(List<JSONObject> list, String id, String message) {
        for (JSONObject j : list) {
            if (id.equals(j.getString("id"))) {
                return j;
            }
        }
        throw new Fail(message);
    }

    // ---- freight payment ----

    private Object payInfo(Req r) {
        JSONObject loan = r.user.info.getJSONObject("loanAccount");
        double amount = 0;
        double rule = 0;
        double fin = 0;
        double overdue = 0;
        String oilFee;
        List<String> codes = new ArrayList<>();
        if (!empty(r.s("orderIds"))) {
            List<JSONObject> list = s.orderActions.owned(r.user, r.s("orderIds"), "请选择运单");
            for (JSONObject o : list) {
                amount += num(o.getString("totalPrice"));
                rule += num(o.getString("ruleFeePayment"));
                fin += num(o.getString("finalPayment"));
                overdue += num(o.getString("overdueFee"));
                codes.add(o.getString("orderCode"));
            }
            oilFee = list.get(0).getString("oilFee");
        } else {
            // a price preview on the order form
            JSONObject rate = empty(r.s("cargoOwnerRateId")) ? null : s.find("rates", "id", r.s("cargoOwnerRateId"));
            if (rate == null) {
                throw new Fail("请选择油卡比例");
            }
            amount = num(r.need("orderFee", "请输入运费"));
            rule = round(amount * num(rate.getString("ruleFee")));
            fin = amount + rule;
            oilFee = rate.getString("oilFee");
        }
        fin = round(fin - num(r.s("depositPayment")) - num(r.s("lossPrice")));
        JSONObject info = new JSONObject();
        info.put("amount", money(amount));
        info.put("ruleFeePayment", money(rule));
        info.put("finalPayment", money(fin));
        info.put("overdueFee", money(overdue));
        info.put("oilFee", oilFee);
        info.put("orderCode", String.join(",", codes));
        info.put("orderCount", String.valueOf(codes.size()));
        info.put("remainCash", money(r.user.balance));
        info.put("remainCashEnough", r.user.balance >= fin + overdue ? "1" : "0");
        double loanBalance = loan == null ? 0 : loan.getDoubleValue("loanBalance");
        info.put("loanAmount", loanBalance);
        info.put("loanAmountEnough", loan != null && loanBalance >= fin + overdue ? 1 : 0);
        return info;
    }

    Object pay(Req r) {
        List<JSONObject> list = s.orderActions.owned(r.user, r.s("orderIds"), "请选择运单");
        double total = 0;
        for (JSONObject o : list) {
            if (OrderActions.closed(o) || !"1".equals(o.getString("checkStatus")) || !empty(o.getString("payTime"))) {
                throw new Fail("运单" + o.getString("orderCode") + "当前状态不能支付");
            }
            total += num(o.getString("finalPayment")) + num(o.getString("overdueFee"));
        }
        total = round(total);
        String bankCard = r.need("bankCard", "请选择收款账户");
        boolean loanPay = "1".equals(r.s("payType"));
        JSONObject loan = r.user.info.getJSONObject("loanAccount");
        if (loanPay) {
            if (loan == null) {
                throw new Fail("未开通延期支付");
            }
            if (loan.getDoubleValue("loanBalance") < total) {
                throw new Fail("延期支付额度不足");
            }
        } else if (r.user.balance < total) {
            throw new Fail("账户余额不足");
        }
        for (JSONObject o : list) {
            double amount = num(o.getString("finalPayment")) + num(o.getString("overdueFee"));
            if (loanPay) {
                lend(r.user, loan, o, amount);
                o.put("loanPay", "1");
                o.put("payType", "");
            } else {
                record(r.user, 3, amount, o.getString("orderCode"));
                o.put("payType", "5");
            }
            o.put("payTime", now());
            o.put("lastComputeTime", r.s("lastComputeTime"));
            o.put("orderPayStatus", "1");
            o.put("orderStatus", "9");
            o.put("orderFlowStatus", "3");
            o.put("canUpdateStatus", false);
            o.put("cardholder", r.s("cardholder"));
            o.put("bankName", r.s("bankName"));
            o.put("bankCode", r.s("bankCode"));
            o.put("bankCard", bankCard);
        }
        JSONObject bank = addBank(r.user, r.s("cardholder"), r.s("bankName"), bankCard, r.s("bankCode"));
        for (String k : new String[]{"collectionType", "bankCardType", "bankBranch", "cardholderIdCard",
                "cardholderIdCardFrontPic"}) {
            if (!empty(r.s(k))) {
                bank.put(k, r.s(k));
            }
        }
        return null;
    }

    /** A receipts account, kept first in the user's list (the pay dialogs take the first). */
    JSONObject addBank(User u, String cardholder, String bankName, String bankCard, String bankCode) {
        JSONObject bank = null;
        for (JSONObject b : u.banks) {
            if (bankCard.equals(b.getString("bankCard"))) {
                bank = b;
            }
        }
        if (bank == null) {
            bank = new JSONObject();
            bank.put("id", s.nextId());
            bank.put("bankCard", bankCard);
            bank.put("collectionType", "COURIER");
            bank.put("bankCardType", "PERSONAL_CARD");
            bank.put("bankBranch", "");
            bank.put("cardholderIdCard", "");
            bank.put("cardholderIdCardFrontPic", "");
        }
        bank.put("cardholder", cardholder);
        bank.put("bankName", bankName);
        bank.put("bankCode", bankCode);
        u.banks.remove(bank);
        u.banks.add(0, bank);
        return bank;
    }

    // ---- invoices: status 0 waiting, 1 issued, 2 refused ----

    JSONObject apply(User u, String orderIds, boolean keep) {
        List<JSONObject> list = s.orderActions.owned(u, orderIds == null ? "" : orderIds, "请选择运单");
        double freight = 0;
        double real = 0;
        for (JSONObject o : list) {
            if (empty(o.getString("payTime")) || !empty(o.getString("invoiceId"))) {
                throw new Fail("运单" + o.getString("orderCode") + "未支付或已开票");
            }
            freight += num(o.getString("totalPrice"));
            real += num(o.getString("finalPayment"));
        }
        JSONObject inv = new JSONObject();
        for (String k : new String[]{"companyName", "companyInvoiceName", "companyInvoiceNumber",
                "companyInvoiceAddress", "companyInvoicePhone", "companyInvoiceBankName", "companyInvoiceBankCard"}) {
            inv.put(k, u.info.getString(k));
        }
        inv.put("orderCount", String.valueOf(list.size()));
        inv.put("freightFee", money(freight));
        inv.put("realFreightFee", money(real));
        inv.put("invoiceMoney", money(real));
        inv.put("createTime", now());
        inv.put("status", "0");
        inv.put("invoiceCode", "");
        inv.put("orderDetailList", list);
        if (keep) {
            String id = s.nextId();
            inv.put("id", id);
            inv.put("transactionCode", "FP" + id);
            for (JSONObject o : list) {
                o.put("invoiceId", id);
            }
            u.invoices.add(inv);
        }
        return inv;
    }

    // ---- statements: status 1 waiting for confirmation, 2 confirmed ----

    private static double sum(List<JSONObject> records, Integer... types) {
        double total = 0;
        for (JSONObject rec : records) {
            if (Arrays.asList(types).contains(rec.getIntValue("operType"))) {
                total += rec.getDoubleValue("amount");
            }
        }
        return round(total);
    }

    private static void totals(JSONObject into, List<JSONObject> records, boolean text) {
        Object[][] fields = {{"rechargeAmount", 1, 4}, {"systemRechargeAmount", 11, 12}, {"deductionAmount", 2},
                {"paymentAmount", 3, 13, 14}, {"withdrawAmount", 5}, {"withdrawHandlingFee", 7},
                {"withdrawRollBackAmount", 6}, {"withdrawHandlingFeeRollBackAmount", 8}, {"toDriverAmount", 3},
                {"orderCheckRollBackAmount", 9}, {"orderCloseRollBackAmount", 10}};
        for (Object[] f : fields) {
            Integer[] types = Arrays.copyOfRange(f, 1, f.length, Integer[].class);
            double v = sum(records, types);
            into.put((String) f[0], text ? money(v) : (Object) v);
        }
        into.put("income", money(sum(records, INCOME.toArray(new Integer[0]))));
        into.put("expenditure", money(sum(records, 2, 3, 5, 7, 13, 14)));
    }

    JSONObject statement(User u) {
        long start = u.statements.isEmpty() ? Long.parseLong(u.info.getString("createTime")) - 1
                : Long.parseLong(u.statements.get(u.statements.size() - 1).getString("endTime"));
        long end = System.currentTimeMillis();
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject rec : u.records) {
            if (rec.getLongValue("createTime") > start && rec.getLongValue("createTime") <= end) {
                records.add(rec);
            }
        }
        JSONObject st = new JSONObject();
        st.put("id", s.nextId());
        st.put("createTime", String.valueOf(end));
        st.put("startTime", String.valueOf(start));
        st.put("endTime", String.valueOf(end));
        totals(st, records, true);
        st.put("accountAmount", money(u.balance));
        st.put("reconciliationStatus", "1");
        st.put("reconciliationCompleteTime", "");
        st.put("list", records);
        u.statements.add(st);
        return st;
    }

    private static boolean within(long time, String from, String to) {
        Long a = ConsignerServer.millis(from, false);
        Long b = ConsignerServer.millis(to, true);
        return (a == null || time >= a) && (b == null || time <= b);
    }

    private static boolean ofType(JSONObject rec, String operType) {
        if (empty(operType) || "0".equals(operType) || "ALL".equals(operType)) {
            return true;
        }
        int type = rec.getIntValue("operType");
        switch (operType) {
            case "BALANCE":
                return type == 3;
            case "RECHARGE":
                return type == 1 || type == 4 || type == 11 || type == 12;
            case "WITHDRAW_DEPOSIT":
                return type == 5;
            case "INSURANCE":
                return type == 14;
            case "CONTRAVENTION":
                return type == 2;
            default:
                return operType.matches("\\d+") && type == Integer.parseInt(operType);
        }
    }

    private Object statements(Req r) {
        String status = r.s("status");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject st : reversed(r.user.statements)) {
            if ((empty(status) || "3".equals(status) || status.equals(st.getString("reconciliationStatus")))
                    && within(Long.parseLong(st.getString("createTime")), r.s("reconciliationStartTime"),
                    r.s("reconciliationEndTime"))) {
                list.add(st);
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", ConsignerServer.page(list, r.s("pageId"), r.s("pageCount"), 1));
        return data;
    }

    private Object statementDetail(Req r) {
        JSONObject st = byId(r.user.statements, r.need("reconciliationId", "对账单为空"), "对账单不存在");
        List<JSONObject> records = new ArrayList<>();
        for (Object o : reversed(st.getJSONArray("list"))) {
            JSONObject rec = (JSONObject) o;
            if (within(rec.getLongValue("createTime"), r.s("startTime"), r.s("endTime"))
                    && ofType(rec, r.s("operType"))) {
                records.add(rec);
            }
        }
        JSONObject out = (JSONObject) st.clone();
        out.put("list", ConsignerServer.page(records, r.s("pageId"), r.s("pageCount"), 1));
        return out;
    }

    private Object confirmStatements(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (String id : r.need("reconciliationIds", "请选择对账单").split(",")) {
            JSONObject st = byId(r.user.statements, id.trim(), "对账单不存在");
            if (!"1".equals(st.getString("reconciliationStatus"))) {
                throw new Fail("对账单已确认");
            }
            list.add(st);
        }
        for (JSONObject st : list) {
            st.put("reconciliationStatus", "2");
            st.put("reconciliationCompleteTime", now());
        }
        return null;
    }

    // ---- deferred pay: a loan per order paid with it, status 2 repaid ----

    JSONObject openLoan(User u, double amount) {
        JSONObject loan = new JSONObject();
        loan.put("id", Integer.parseInt(s.nextId()));
        loan.put("cargoOwnerId", Integer.parseInt(u.id()));
        loan.put("loanDays", 30);
        loan.put("loanFile", s.abs("/download/loan-agreement.pdf"));
        loan.put("notice", "");
        loan.put("loanAmount", round(amount));
        loan.put("loanUsed", 0.0);
        loan.put("loanBalance", round(amount));
        loan.put("loanRate", 0.0005);
        loan.put("loanOverdueRate", 0.001);
        loan.put("status", 1);
        u.info.put("loanAccount", loan);
        return loan;
    }

    private void lend(User u, JSONObject loan, JSONObject o, double amount) {
        long now = System.currentTimeMillis();
        int days = loan.getIntValue("loanDays");
        JSONObject l = new JSONObject();
        l.put("id", s.nextId());
        l.put("orderId", o.getString("id"));
        l.put("orderCode", o.getString("orderCode"));
        l.put("createTime", now);
        l.put("repayTime", now + days * 24L * 3600 * 1000);
        l.put("payment", round(amount));
        l.put("interestPayment", round(amount * loan.getDoubleValue("loanRate") * days));
        l.put("overdueInterestPayment", 0.0);
        l.put("status", "0");
        JSONArray records = new JSONArray();
        records.add(loanRecord(amount, 0));
        l.put("records", records);
        u.loans.add(l);
        used(loan, amount);
    }

    private JSONObject loanRecord(double amount, int type) {
        JSONObject rec = new JSONObject();
        rec.put("id", s.nextId());
        rec.put("amount", round(amount));
        rec.put("createTime", System.currentTimeMillis());
        rec.put("type", String.valueOf(type));
        return rec;
    }

    private static void used(JSONObject loan, double change) {
        double used = round(loan.getDoubleValue("loanUsed") + change);
        loan.put("loanUsed", used);
        loan.put("loanBalance", round(loan.getDoubleValue("loanAmount") - used));
    }

    private List<JSONObject> unpaidLoans(User u, String orderIds) {
        List<String> ids = Arrays.asList(orderIds.split(","));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : u.loans) {
            if (!"2".equals(l.getString("status")) && ids.contains(l.getString("orderId"))) {
                out.add(l);
            }
        }
        return out;
    }

    private static double owed(List<JSONObject> loans) {
        double total = 0;
        for (JSONObject l : loans) {
            total += l.getDoubleValue("payment") + l.getDoubleValue("interestPayment")
                    + l.getDoubleValue("overdueInterestPayment");
        }
        return round(total);
    }

    private Object repay(Req r) {
        List<JSONObject> loans = unpaidLoans(r.user, r.need("orderIds", "请选择运单"));
        if (loans.isEmpty()) {
            throw new Fail("没有待还款的运单");
        }
        double total = owed(loans);
        if (r.user.balance < total) {
            throw new Fail("账户余额不足");
        }
        List<String> codes = new ArrayList<>();
        for (JSONObject l : loans) {
            double amount = owed(Arrays.asList(l));
            l.put("status", "2");
            l.put("repaidTime", now());
            l.getJSONArray("records").add(loanRecord(amount, 4));
            used(r.user.info.getJSONObject("loanAccount"), -l.getDoubleValue("payment"));
            codes.add(l.getString("orderCode"));
        }
        record(r.user, 13, total, String.join(",", codes));
        return null;
    }

    private Object loanDetail(Req r) {
        List<JSONObject> list = new ArrayList<>();
        String status = r.s("status");
        for (JSONObject l : reversed(r.user.loans)) {
            double payment = l.getDoubleValue("payment");
            if ((empty(r.s("orderCode")) || l.getString("orderCode").contains(r.s("orderCode")))
                    && within(l.getLongValue("createTime"), r.s("createTimeStart"), r.s("createTimeEnd"))
                    && (empty(r.s("paymentStart")) || payment >= num(r.s("paymentStart")))
                    && (empty(r.s("paymentEnd")) || payment <= num(r.s("paymentEnd")))
                    && (empty(status) || ("0".equals(status) ? !"2".equals(l.getString("status"))
                    : status.equals(l.getString("status"))))) {
                list.add(l);
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", ConsignerServer.after(list, r.s("lastRowId"), r.s("pageCount")));
        return data;
    }

    private Object loanRecords(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject l : r.user.loans) {
            if (empty(r.s("id")) || r.s("id").equals(l.getString("id"))) {
                for (Object o : l.getJSONArray("records")) {
                    JSONObject rec = (JSONObject) o;
                    double amount = rec.getDoubleValue("amount");
                    if ((empty(r.s("amountStart")) || amount >= num(r.s("amountStart")))
                            && (empty(r.s("amountEnd")) || amount <= num(r.s("amountEnd")))
                            && (empty(r.s("types")) || r.s("types").equals(rec.getString("type")))) {
                        list.add(rec);
                    }
                }
            }
        }
        list.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        JSONObject data = new JSONObject();
        data.put("list", ConsignerServer.after(list, r.s("lastRowId"), r.s("pageCount")));
        return data;
    }

    // ---- account ----

    private Object account(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject rec : reversed(r.user.records)) {
            if (within(rec.getLongValue("createTime"), r.s("startTime"), r.s("endTime"))
                    && ofType(rec, r.s("operType"))) {
                list.add(rec);
            }
        }
        JSONObject a = new JSONObject();
        totals(a, r.user.records, false);
        a.put("accountAmount", r.user.balance);
        int size = empty(r.s("pageCount")) ? Math.max(1, list.size()) : Integer.parseInt(r.s("pageCount"));
        JSONObject pageInfo = new JSONObject();
        pageInfo.put("pageCount", size);
        pageInfo.put("pageId", empty(r.s("pageId")) ? 1 : Integer.parseInt(r.s("pageId")));
        pageInfo.put("totleCount", list.size());
        pageInfo.put("totlePage", (list.size() + size - 1) / size);
        a.put("pageInfo", pageInfo);
        a.put("list", ConsignerServer.page(list, r.s("pageId"), r.s("pageCount"), 1));
        return a;
    }
}
