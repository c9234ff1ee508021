/*
 * Stand-in for the app's backend (the consigner server behind AppConfig.getUrlPrefix()), which
 * can't be had. A small in-process HTTP server on loopback: state in memory, reference lists read
 * from JSON data files, every action doing its work on that state and answering in the JSON that
 * the app's Result classes parse: {"state":{"stateCode":"0","stateMessage":".."},"data":..}.
 * It sends no SMS: each code is kept per phone and printed.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * The server: HTTP plumbing, state, and the calls a test makes to set up and inspect that state.
 * The actions themselves are in {@link UserActions}, {@link OrderActions} and {@link FundActions}.
 */
public class ConsignerServer {

    static final String COOKIE = "cargoownerToken";

    /** One signed-up cargo owner and everything kept for them. */
    static class User {
        final JSONObject info = new JSONObject();
        String pass;
        double balance;
        final List<JSONObject> records = new ArrayList<>();
        final List<JSONObject> feedbacks = new ArrayList<>();
        final List<JSONObject> banks = new ArrayList<>();
        final List<JSONObject> loans = new ArrayList<>();
        final List<JSONObject> invoices = new ArrayList<>();
        final List<JSONObject> statements = new ArrayList<>();
        final Set<String> familiar = new LinkedHashSet<>();

        String id() {
            return info.getString("id");
        }

        String phone() {
            return info.getString("userAccount");
        }
    }

    /** A refused action: its state code and message, and data for the app when it reads one. */
    static class Fail extends RuntimeException {
        final String code;
        final Object data;

        Fail(String code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }

        Fail(String message) {
            this("1", message, null);
        }
    }

    /** One request: its parameters, the signed-in user, an uploaded file. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        User user;
        byte[] file;
        String fileName;
        String setToken;
        String message = "成功";

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key, String message) {
            String v = s(key);
            if (v.isEmpty()) {
                throw new Fail(message);
            }
            return v;
        }
    }

    interface Action {
        Object run(Req r);
    }

    private static class Route {
        final Action action;
        final boolean open;

        Route(Action action, boolean open) {
            this.action = action;
            this.open = open;
        }
    }

    private final HttpServer http;
    private final String url;
    private final String dataDir;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Object> data = new HashMap<>();
    private final Map<String, Integer> requests = new HashMap<>();
    private final Random random = new Random();
    private long seq = 1000;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Set<String> kicked = new HashSet<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    final Map<String, JSONObject> drivers = new LinkedHashMap<>();
    final Map<String, JSONObject> plans = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final JSONObject version;

    final UserActions userActions = new UserActions(this);
    final OrderActions orderActions = new OrderActions(this);
    final FundActions fundActions = new FundActions(this);

    private ConsignerServer() throws IOException {
        dataDir = System.getProperty("consigner.server.data", "stubs/server/data");
        version = (JSONObject) data("version");
        userActions.register();
        orderActions.register();
        fundActions.register();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts a server on a free loopback port. */
    public static ConsignerServer start() {
        try {
            return new ConsignerServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The URL prefix the app uses: System.setProperty("consigner.url", server.url()). */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    // ---- set up and inspect state (for tests) ----

    /** A certified cargo owner (status "3", paper bills) whose password is hashed as the app does. */
    public synchronized JSONObject addUser(String phone, String password, String name) {
        User u = userActions.newUser(phone, hash(password));
        u.info.put("name", name);
        u.info.put("userStatus", "3");
        u.info.put("orderPicType", "0");
        return u.info;
    }

    /** The user as USER_INFO answers it (mutable). */
    public synchronized JSONObject user(String phone) {
        User u = users.get(phone);
        return u == null ? null : u.info;
    }

    /** The last SMS code sent to the phone. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** A driver and vehicle on the platform, free to take orders (mutable record). */
    public synchronized JSONObject addDriver(String name, String phone, String plateNumber) {
        return orderActions.newDriver(name, phone, plateNumber);
    }

    /** An order of the user with the given driver, filled as the order form sends it. */
    public synchronized JSONObject addOrder(String phone, String vehicleId) {
        return orderActions.sampleOrder(users.get(phone), vehicleId);
    }

    /** A transport plan of the user (created on the H5 pages) and its order waiting to be completed. */
    public synchronized JSONObject addTransportPlan(String phone, String expectFreight, String goodsNumber,
                                                    String goodsUnit) {
        return orderActions.newPlan(users.get(phone), expectFreight, goodsNumber, goodsUnit);
    }

    /** How many requests for the action at the path (e.g. "/cargoowner/user/login") have arrived. */
    public synchronized int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    public synchronized JSONObject order(String id) {
        return orders.get(id);
    }

    public synchronized List<JSONObject> orders() {
        return new ArrayList<>(orders.values());
    }

    /** The platform's audit of an order submitted for checking. */
    public synchronized void audit(String orderId, boolean pass, String reason, String modifyField) {
        orderActions.audit(orders.get(orderId), pass, reason, modifyField);
    }

    /** A recharge of the user's account by the platform; its account record (mutable). */
    public synchronized JSONObject recharge(String phone, double amount) {
        return fundActions.record(users.get(phone), 1, amount, "");
    }

    public synchronized double balance(String phone) {
        return users.get(phone).balance;
    }

    /** Opens deferred pay (a freight loan) for the user with the given limit. */
    public synchronized JSONObject openLoan(String phone, double amount) {
        return fundActions.openLoan(users.get(phone), amount);
    }

    /** The user's audited orders (comma separated ids) paid with deferred pay, as ORDER_PAY with payType 1. */
    public synchronized void payByLoan(String phone, String orderIds, String bankCard) {
        Req r = new Req();
        r.user = users.get(phone);
        r.p.put("orderIds", orderIds);
        r.p.put("payType", "1");
        r.p.put("bankCard", bankCard);
        fundActions.pay(r);
    }

    /** A receipts account of the user (bound on the H5 pages). */
    public synchronized JSONObject addBankAccount(String phone, String cardholder, String bankName, String bankCard) {
        return fundActions.addBank(users.get(phone), cardholder, bankName, bankCard, "");
    }

    /** An invoice applied for the given paid orders (comma separated ids), as INVOICE_APPLY makes it. */
    public synchronized JSONObject addInvoice(String phone, String orderIds) {
        return fundActions.apply(users.get(phone), orderIds, true);
    }

    /** Closes the user's account records since the last statement into a statement to confirm. */
    public synchronized JSONObject addStatement(String phone) {
        return fundActions.statement(users.get(phone));
    }

    /** The newest app version CHECK_VERSION offers (mutable: versionCode, force, url). */
    public synchronized JSONObject version() {
        return version;
    }

    // ---- shared by the actions ----

    void route(String path, boolean open, Action action) {
        routes.put(path, new Route(action, open));
    }

    /** A reference list from the data directory (read once). */
    Object data(String name) {
        Object v = data.get(name);
        if (v == null) {
            try {
                v = JSON.parse(new String(Files.readAllBytes(Paths.get(dataDir, name + ".json")),
                        StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("data file " + name, e);
            }
            data.put(name, v);
        }
        return v;
    }

    JSONArray list(String name) {
        return (JSONArray) data(name);
    }

    /** The entry of a data list whose key equals the value. */
    JSONObject find(String name, String key, String value) {
        for (Object o : list(name)) {
            JSONObject j = (JSONObject) o;
            if (value.equals(j.getString(key))) {
                return j;
            }
        }
        return null;
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[consigner server] SMS code for " + phone + ": " + code);
        return code;
    }

    String signIn(User u, Req r) {
        for (Map.Entry<String, String> e : new ArrayList<>(tokens.entrySet())) {
            if (e.getValue().equals(u.phone())) {
                tokens.remove(e.getKey());
                kicked.add(e.getKey());
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.phone());
        r.setToken = token;
        return token;
    }

    /** A server path as a full URL. */
    String abs(String path) {
        return path == null || path.startsWith("http") ? path : url + path;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    static double num(String s) {
        try {
            return empty(s) ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail("数值格式错误：" + s);
        }
    }

    static double round(double v) {
        return new BigDecimal(Double.toString(v)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static String money(double v) {
        return new BigDecimal(Double.toString(v)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A time as the app sends it (millis, "yyyy-MM-dd HH:mm[:ss]" or "yyyy-MM-dd") in millis, or null. */
    static Long millis(String s, boolean endOfDay) {
        if (empty(s)) {
            return null;
        }
        s = s.trim();
        if (s.matches("\\d{10,}")) {
            return Long.parseLong(s);
        }
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat df = new SimpleDateFormat(f);
                df.setLenient(false);
                Date d = df.parse(s);
                if (f.length() == 10 && endOfDay) {
                    return d.getTime() + 24L * 3600 * 1000 - 1;
                }
                return d.getTime();
            } catch (java.text.ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /** One page of a list: pageId counted from base, pageCount rows (all rows when not given). */
    static <T> List<T> page(List<T> all, String pageId, String pageCount, int base) {
        if (empty(pageId) || empty(pageCount)) {
            return all;
        }
        int size = Integer.parseInt(pageCount.trim());
        int from = (Integer.parseInt(pageId.trim()) - base) * size;
        if (from < 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Rows after the lastRowId cursor (lists run newest first), at most pageCount of them. */
    static List<JSONObject> after(List<JSONObject> all, String lastRowId, String pageCount) {
        List<JSONObject> out = new ArrayList<>();
        int size = empty(pageCount) ? Integer.MAX_VALUE : Integer.parseInt(pageCount.trim());
        for (JSONObject j : all) {
            if (out.size() < size && (empty(lastRowId)
                    || Long.parseLong(j.getString("id")) < Long.parseLong(lastRowId.trim()))) {
                out.add(j);
            }
        }
        return out;
    }

    /** The password's digest as the app's PasswordUtil computes it: md5 (lower-case hex) applied twice. */
    static String hash(String password) {
        return md5(md5(password));
    }

    /** A password as the app sends it (plain), in stored form: its digest. */
    static String stored(String password) {
        return hash(password);
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Route route = routes.get(path);
            if (route == null) {
                serveFile(ex, path);
                return;
            }
            Req r = new Req();
            parse(ex, r);
            synchronized (this) {
                requests.merge(path, 1, Integer::sum);
                String token = token(ex);
                r.user = token == null || !tokens.containsKey(token) ? null : users.get(tokens.get(token));
                if (r.user == null && !route.open) {
                    if (token != null && kicked.contains(token)) {
                        answer(ex, r, "9999", "账号已在其他设备登录，请重新登录", null);
                    } else {
                        send(ex, 401, "application/json;charset=UTF-8", state("401", "请先登录", null));
                    }
                    return;
                }
                try {
                    Object result = route.action.run(r);
                    answer(ex, r, "0", r.message, result);
                } catch (Fail f) {
                    answer(ex, r, f.code, f.getMessage(), f.data);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, Req r, String code, String message, Object result) throws IOException {
        if (r.setToken != null) {
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.setToken + "; Path=/");
        }
        send(ex, 200, "application/json;charset=UTF-8", state(code, message, result));
    }

    private static byte[] state(String code, String message, Object result) {
        JSONObject state = new JSONObject();
        state.put("stateCode", code);
        state.put("stateMessage", message);
        JSONObject body = new JSONObject();
        body.put("state", state);
        body.put("data", result);
        return JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String token(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String part : header.split("[;,]")) {
                    String c = part.trim();
                    if (c.startsWith(COOKIE + "=")) {
                        return c.substring(COOKIE.length() + 1);
                    }
                }
            }
        }
        return null;
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        query(ex.getRequestURI().getRawQuery(), r.p);
        if ("POST".equals(ex.getRequestMethod())) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
            } else {
                query(new String(body, StandardCharsets.UTF_8), r.p);
            }
        }
    }

    private static void query(String q, Map<String, String> p) {
        if (empty(q)) {
            return;
        }
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text fields into the parameters, the file part kept as bytes. */
    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] b = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, b, 0);
        while (pos >= 0) {
            int start = pos + b.length + 2;
            int next = indexOf(body, b, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                r.file = content;
                r.fileName = fileName;
            } else if (name != null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Uploaded images, the files offered for download and the H5 pages; anything else is 404. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] file;
        synchronized (this) {
            file = files.get(path);
        }
        if (file != null) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", file);
        } else if (path.endsWith(".pdf") && path.startsWith("/download/")) {
            send(ex, 200, "application/pdf", pdf());
        } else if (path.endsWith(".apk") && path.startsWith("/download/")) {
            // an empty zip archive: the end-of-central-directory record alone
            byte[] zip = new byte[22];
            zip[0] = 'P';
            zip[1] = 'K';
            zip[2] = 5;
            zip[3] = 6;
            send(ex, 200, "application/vnd.android.package-archive", zip);
        } else if (path.equals("/") || path.startsWith("/webapp/") || path.startsWith("/html/")) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>consigner</title></head>"
                    + "<body><p>" + path + "</p></body></html>";
            send(ex, 200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A one-page PDF with a line of text. */
    private static byte[] pdf() {
        String text = "BT /F1 18 Tf 72 720 Td (Insurance protocol) Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            sb.append(String.format("%010d 00000 n \n", offset));
        }
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
