/*
 * Walks the order screens end to end under Robolectric. It covers the list's tabs and search, the
 * detail and stepping between orders, editing after a failed audit, reordering, paying, confirming
 * and the vehicle map. It also covers insurance with its protocol PDF, receipt photos, the web
 * fragment's error page and completing a transport plan. ordersFor makes a fresh owner with a
 * counter-based phone, seeds one order per plate and signs in. openList and openDetail then fill
 * the home and detailScreen fields that later steps read. Screens are reached by building each
 * activity from the intent the previous one started, and server round trips are awaited with
 * waitFor on views or on the server's records.
 */
package cn.cytadex.ddd.artery.consigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.component.activity.HomeActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.h5.InsuranceProtocolExplainActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.InsurancePayActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderCompletionActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderDetailActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderSearchActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderSendAgainActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderUpdateActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.SearchDriverActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.VehicleLocationActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.setting.ShowPhotoActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.setting.UploadPhotoActivity;
import cn.cytadex.ddd.artery.consigner.component.fragment.WebViewFragment;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.FormOrderCreateView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ItemEditView;
import cn.cytadex.ddd.artery.consigner.eventbus.NavItemClickEvent;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Instance fields hold the running test's owner phone and the home and detail screens the helpers
 * opened.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends ServerTestSupport {

    /**
     * Static and incremented on each ordersFor call to make a new owner phone; the first call
     * gives 13900000001.
     */
    private static int users;
    /**
     * Set by ordersFor; tests use it for server lookups such as balance and user.
     */
    private String phone;
    /**
     * Set by openList or by a test that builds the launcher itself; next() and the tab lookups
     * read it.
     */
    private HomeActivity home;
    /**
     * Kept so a test can drive the detail's lifecycle, as the receipt test does with pause and
     * resume.
     */
    private ActivityController<OrderDetailActivity> detailScreen;

    /** A signed-in owner with one order for each of the given plate numbers; returns the orders. */
    private JSONObject[] ordersFor(String... plates) {
        // %04d pads the counter to four digits, keeping the phone at 11 digits.
        phone = "1390000" + String.format("%04d", ++users);
        server.addUser(phone, "abc12345", "Owner");
        JSONObject[] out = new JSONObject[plates.length];
        for (int i = 0; i < plates.length; i++) {
            // Driver i gets phone 1370000000 followed by i and the plate given at position i. The
            // order uses that driver's vehicle. With no plates, only the user is created and
            // signed in.
            out[i] = server.addOrder(phone, server.addDriver("Driver" + i, "1370000000" + i, plates[i])
                    .getString("vehicleId"));
        }
        signIn(phone, "abc12345");
        return out;
    }

    /** Passes the platform's audit of the order, so it waits for pay. */
    private static void passed(JSONObject order) {
        // Sets the order's checking flag before the server audit passes it.
        order.put("isChecking", "1");
        // A passing audit with empty reason and code.
        server.audit(order.getString("id"), true, "", "");
    }

    /** Home → drawer "12": the order list, once its first page has arrived. */
    private ListView openList() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EventBus.getDefault().post(new NavItemClickEvent("12"));
        // Waits for both the list view to exist and hold rows, since the fragment and its first
        // page arrive after the event.
        waitFor(() -> home.findViewById(R.id.lv_list) != null
                && ((ListView) home.findViewById(R.id.lv_list)).getCount() > 0);
        return home.findViewById(R.id.lv_list);
    }

    /** The list's first row tapped: the order's detail, once it has arrived. */
    private OrderDetailActivity openDetail() {
        ListView list = openList();
        // Taps the item area of a freshly built view of the first row, through click so the looper
        // runs afterwards.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.ll_item));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The controller is kept in detailScreen for tests that need its lifecycle.
        detailScreen = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        OrderDetailActivity detail = detailScreen.get();
        // The order code row fills once the detail request has answered.
        waitFor(() -> !item(detail, R.id.c_order_code).isEmpty());
        return detail;
    }

    /**
     * The controllers built here are not kept, so these screens are not torn down by the test.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String item(Activity activity, int id) {
        // Form rows are compound views whose value sits in their tv_content child.
        return ((TextView) activity.findViewById(id).findViewById(R.id.tv_content)).getText().toString();
    }

    private static String plate(ListView list, int row) {
        // Reads the plate from the adapter's Order item, not from the row view.
        return ((Order) list.getItemAtPosition(row)).getPlateNumber();
    }

    /** An asset of the packed app, read as text. */
    private static String asset(Activity activity, String path) throws java.io.IOException {
        // try-with-resources closes the asset stream even when reading fails.
        try (java.io.InputStream in = activity.getAssets().open(path)) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** A tap; the debounced click listeners take the next one only after the looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View inDialog(int id) {
        // The latest dialog Robolectric has seen; if the tap opened none, this is an older one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    @Test
    public void listShowsTabOrdersAndSearchNarrowsIt() {
        JSONObject[] orders = ordersFor("新A11111", "新A22222");
        // Only the first order gets the checking flag, so the tab at index 3 shows just that
        // order.
        orders[0].put("isChecking", "1");
        ListView list = openList();
        assertEquals(2, list.getCount());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tl_tab)).getChildAt(0);
        click(tabs.getChildAt(3));
        waitFor(() -> list.getCount() == 1);
        assertEquals("新A11111", plate(list, 0));

        click(tabs.getChildAt(0));
        waitFor(() -> list.getCount() == 2);
        click(home.findViewById(R.id.btn_search));
        Activity search = next(home, OrderSearchActivity.class);
        ((ItemEditView) search.findViewById(R.id.c_plate_num)).setContent("22222");
        // The plate fragment 22222 matches only the second order, and the home list narrows to it.
        click(search.findViewById(R.id.btn_search));
        waitFor(() -> list.getCount() == 1);
        assertEquals("新A22222", plate(list, 0));
    }

    @Test
    public void switchingTabWhileListLoadsShowsTheNewTabsOrders() {
        ordersFor("新A33333")[0].put("isChecking", "1");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EventBus.getDefault().post(new NavItemClickEvent("12"));
        // Idles only once, so the first tab's page may still be loading when the tab switches.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tl_tab)).getChildAt(0);
        click(tabs.getChildAt(3));
        // After every pending answer is in, the list must hold only the new tab's single order.
        waitForAnswers();
        ListView list = home.findViewById(R.id.lv_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("新A33333", plate(list, 0));
    }

    @Test
    public void detailShowsOrderAndMovesToNext() {
        JSONObject[] orders = ordersFor("新B11111", "新B22222");
        OrderDetailActivity detail = openDetail();
        // Row 0 holds orders[1], and stepping with iv_next leads to orders[0].
        assertEquals(orders[1].getString("orderCode"), item(detail, R.id.c_order_code));
        assertEquals("收货人 13900000000",
                ((TextView) detail.findViewById(R.id.tv_accept_name_phone)).getText().toString());
        // The first row has no previous order, so iv_last is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_last).getVisibility());
        click(detail.findViewById(R.id.iv_next));
        waitFor(() -> orders[0].getString("orderCode").equals(item(detail, R.id.c_order_code)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_last).getVisibility());
        // At the last order the next button hides and the previous one shows.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_next).getVisibility());
    }

    @Test
    public void steppingToNextOrderHidesButtonsOfTheOneLeft() {
        JSONObject insurance = new JSONObject();
        insurance.put("insuranceId", "1");
        insurance.put("insurancePayment", "30.00");
        for (JSONObject order : ordersFor("新M11111", "新M22222")) {
            // Both orders carry an unpaid premium, so the pay-insurance button shows on the first.
            order.put("orderInsurance", insurance);
        }
        OrderDetailActivity detail = openDetail();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_pay_insurance).getVisibility());
        detail.findViewById(R.id.iv_next).performClick(); // the next order's detail has not arrived yet
        // The button hides as soon as the step begins, before the next order's data arrives.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_pay_insurance).getVisibility());
        // Drains the looper so the step's pending work finishes inside this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the form row (again once its list has arrived) and confirms the picker it opens. */
    private static void pick(Activity form, int row) {
        // Clicks the row only while no picker dialog is showing, so a tap made before the row's
        // options arrived is retried on each check. The wait ends once a showing dialog has a
        // confirm button.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) {
                form.findViewById(row).performClick();
            }
            d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.btn_confirm) != null;
        });
        click(inDialog(R.id.btn_confirm));
    }

    @Test
    public void orderEditedAfterFailedAuditKeepsNewValues() {
        JSONObject order = ordersFor("新J11111")[0];
        order.put("isChecking", "1");
        // A failed audit carrying a reason and the code "4" lets the detail offer editing.
        server.audit(order.getString("id"), false, "收货人电话有误", "4");
        OrderDetailActivity detail = openDetail();
        click(detail.findViewById(R.id.btn_right));
        OrderUpdateActivity update = next(detail, OrderUpdateActivity.class);
        // The form is ready once the source line has been filled from the order.
        waitFor(() -> !((FormOrderCreateView) update.findViewById(R.id.c_line_src)).getText().isEmpty());
        ((FormOrderCreateView) update.findViewById(R.id.c_receiver_phone)).setText("13911112222");
        click(update.findViewById(R.id.btn_submit));
        // Submitting finishes the edit screen, and the detail behind it finishes as well.
        waitFor(update::isFinishing);
        assertEquals("13911112222", order.getString("receiverPhone"));
        // Saving the edit sets orderChecked to "0" on the server's record.
        assertEquals("0", order.getString("orderChecked"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void reorderFromListCreatesSecondOrder() {
        JSONObject order = ordersFor("新K11111")[0];
        ListView list = openList();
        // The reorder button sits inside the list row.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.btn_reorder));
        // The form starts only after a server answer, so the test waits for the intent first.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        OrderSendAgainActivity again = next(home, OrderSendAgainActivity.class);
        waitFor(() -> !((FormOrderCreateView) again.findViewById(R.id.c_line_src)).getText().isEmpty());
        pick(again, R.id.c_transport_time);
        pick(again, R.id.c_oil_type);
        ((FormOrderCreateView) again.findViewById(R.id.c_goods_count)).setText("30");
        click(again.findViewById(R.id.btn_submit));
        String owner = server.user(phone).getString("id");
        // Counts only this owner's orders, since server.orders() is not filtered by owner.
        waitFor(() -> server.orders().stream().filter(o -> owner.equals(o.getString("cargoOwnerId"))).count() == 2);
        // The new order is taken as the last in the server's list.
        JSONObject copy = server.orders().get(server.orders().size() - 1);
        assertEquals("30", copy.getString("goodsNumber"));
        // The copy keeps the vehicle and destination, while the goods count comes from the form.
        assertEquals(order.getString("vehicleId"), copy.getString("vehicleId"));
        assertEquals(order.getString("destAddress"), copy.getString("destAddress"));
    }

    @Test
    public void reorderOfProvinceOnlyRouteOpensRegionPicker() {
        JSONObject order = ordersFor("新K33333")[0];
        // Replaces the source location with the six-digit value 650000, the province-only case
        // this test names.
        order.put("srcLonLat", "650000");
        ListView list = openList();
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.btn_reorder));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        OrderSendAgainActivity again = next(home, OrderSendAgainActivity.class);
        waitFor(() -> !((FormOrderCreateView) again.findViewById(R.id.c_line_src)).getText().isEmpty());
        pick(again, R.id.c_line_src);
        // Confirming the region picker at its defaults gives a source line that starts with the
        // province's name.
        assertTrue(((FormOrderCreateView) again.findViewById(R.id.c_line_src)).getText().startsWith("新疆"));
    }

    /** An audited order's detail, its pay button and the receiving account confirmed: the pay dialog, priced. */
    private JSONObject openPayDialog(String plate, String bankCard) {
        JSONObject order = ordersFor(plate)[0];
        passed(order);
        // The 5000 balance covers the 1020 price the dialog must show.
        server.recharge(phone, 5000);
        // The account holder name matches the first driver ordersFor creates, and its card is what
        // the payment must carry.
        server.addBankAccount(phone, "Driver0", "Bank", bankCard);
        click(openDetail().findViewById(R.id.btn_pay));
        // The first dialog's confirm is enabled once the receiving account has loaded.
        waitFor(() -> inDialog(R.id.btn_confirm).isEnabled());
        click(inDialog(R.id.btn_confirm));
        // The second dialog has the balance button and a real price containing 1020.
        waitFor(() -> inDialog(R.id.btn_balance) != null
                && ((TextView) inDialog(R.id.tv_real_price)).getText().toString().contains("1020"));
        return order;
    }

    @Test
    public void payingFromDetailChangesPayStatus() {
        JSONObject order = openPayDialog("新C11111", "6222000011112222");
        OrderDetailActivity detail = detailScreen.get();
        click(inDialog(R.id.btn_balance));
        // The server's pay status string becomes "1".
        waitFor(() -> "1".equals(order.getString("orderPayStatus")));
        assertEquals("6222000011112222", order.getString("bankCard"));
        // After paying, the detail shows the payment block and hides the pay button.
        waitFor(() -> detail.findViewById(R.id.ll_payment_info).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.btn_pay).getVisibility());
        // 5000 - 1020 = 3980 remains in the balance.
        assertEquals(3980, server.balance(phone), 0.001);
    }

    @Test
    public void payRefusedByServerShowsItsMessage() {
        JSONObject order = openPayDialog("新D11111", "6222000011113333");
        // Changes the order's status on the server after the dialog opened, so the pay request is
        // refused.
        order.put("orderStatus", "20");
        click(inDialog(R.id.btn_balance));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("当前状态不能支付"));
        assertEquals("0", order.getString("orderPayStatus"));
        // The refused payment leaves the pay status and the full 5000 balance untouched.
        assertEquals(5000, server.balance(phone), 0.001);
    }

    @Test
    public void confirmingSeveralFromListFinishesThem() {
        JSONObject[] orders = ordersFor("新E11111", "新E22222");
        for (JSONObject o : orders) {
            passed(o);
            // Both orders are audited and carry a pay time.
            o.put("payTime", String.valueOf(System.currentTimeMillis()));
        }
        ListView list = openList();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tl_tab)).getChildAt(0);
        // The tab at index 6 lists them.
        click(tabs.getChildAt(6));
        // Also waits until row 0's Order carries its pay time, so the shown data is the tab's
        // fresh page.
        waitFor(() -> list.getCount() == 2 && ((Order) list.getItemAtPosition(0)).getPayTime() != null);
        // Select-all ticks both rows; submit opens a dialog whose own btn_submit confirms.
        click(home.findViewById(R.id.ll_select_all));
        click(home.findViewById(R.id.btn_submit));
        click(inDialog(R.id.btn_submit));
        waitFor(() -> "1".equals(orders[0].getString("confirmStatus"))
                && "1".equals(orders[1].getString("confirmStatus")));
        // Confirming also sets the second order's status to "7".
        assertEquals("7", orders[1].getString("orderStatus"));
    }

    @Test
    public void locationScreenPlacesDriversMarker() {
        ordersFor("新F11111");
        OrderDetailActivity detail = openDetail();
        click(detail.findViewById(R.id.ib_vehicle_loc));
        VehicleLocationActivity location = next(detail, VehicleLocationActivity.class);
        MapView map = location.findViewById(R.id.mv_map);
        // The screen adds exactly one overlay, the driver's marker.
        waitFor(() -> map.getMap().getOverlays().size() == 1);
        Marker marker = (Marker) map.getMap().getOverlays().get(0);
        // The marker sits at the coordinates the server reports for the vehicle, within 1e-6
        // degrees.
        assertEquals(43.792818, marker.getPosition().latitude, 1e-6);
        assertEquals(87.617733, marker.getPosition().longitude, 1e-6);
    }

    @Test
    public void insuranceProtocolPdfIsDownloadedAndPremiumPaid() throws Exception {
        JSONObject order = ordersFor("新G11111")[0];
        JSONObject insurance = new JSONObject();
        insurance.put("insuranceId", "1");
        // A rate of 0.0003 on an entry fee of 100000.00 gives the premium 30.00.
        insurance.put("insuranceRate", "0.0003");
        insurance.put("insuranceEntryFee", "100000.00");
        insurance.put("insurancePayment", "30.00");
        order.put("orderInsurance", insurance);
        server.recharge(phone, 5000);
        OrderDetailActivity detail = openDetail();
        click(detail.findViewById(R.id.btn_pay_insurance));
        InsurancePayActivity pay = next(detail, InsurancePayActivity.class);
        click(pay.findViewById(R.id.tv_protocol));
        InsuranceProtocolExplainActivity protocol = next(pay, InsuranceProtocolExplainActivity.class);
        WebView web = protocol.findViewById(R.id.wv_web);
        // The protocol screen loads its viewer only after the PDF has been fetched.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        File pdf = new File(protocol.getCacheDir(), "temp.pdf");
        // The packed viewer page receives the cached PDF's path as its query string.
        assertEquals("file:///android_asset/index.html?" + pdf.getPath(), shadowOf(web).getLastLoadedUrl());
        // Read as ISO-8859-1 so each byte maps to one char; the file must begin with the PDF
        // signature.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertTrue(asset(protocol, "index.html").contains("pdf.min.js")); // the viewer and PDF.js are packed
        assertTrue(asset(protocol, "pdf.min.js").contains("getDocument"));
        assertTrue(asset(protocol, "pdf.worker.min.js").contains("WorkerMessageHandler"));

        click(pay.findViewById(R.id.btn_submit));
        // Waits until the dialog's submit shows the pay-confirm label.
        waitFor(() -> pay.getString(R.string.pay_confirm).equals(((TextView) inDialog(R.id.btn_submit)).getText()));
        click(inDialog(R.id.btn_submit));
        waitFor(pay::isFinishing);
        assertTrue(order.getString("insurancePayTime") != null);
        // 5000 - 30 = 4970 remains after the premium.
        assertEquals(4970, server.balance(phone), 0.001);
    }

    @Test
    public void uploadedReceiptIsListedWithOrderAndSubmittedForAudit() throws Exception {
        JSONObject order = ordersFor("新H11111")[0];
        // Sets the order's status to "4" before the detail opens.
        order.put("orderStatus", "4");
        OrderDetailActivity detail = openDetail();
        // The submit-for-check button stays hidden while no receipt photo exists.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_check_order).getVisibility());
        click(detail.findViewById(R.id.rl_show_photos));
        Activity upload = next(detail, UploadPhotoActivity.class);
        click(upload.findViewById(R.id.rl_unloading_photos));
        ShowPhotoActivity show = next(upload, ShowPhotoActivity.class);
        click(show.findViewById(R.id.ll_credential));
        // The credential area opens a source dialog, and the gallery option starts a pick for a
        // result.
        click(inDialog(R.id.btn_gallery));
        File picked = File.createTempFile("photo", ".jpg");
        // A tiny file that begins with the JPEG marker bytes FF D8.
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        Intent gallery = shadowOf(show).getNextStartedActivityForResult().intent;
        // Hands the file's URI back as the gallery's result.
        shadowOf(show).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Waits until the latest dialog has closed before confirming.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(show.findViewById(R.id.operate_photo_confirm));
        waitFor(() -> !order.getJSONArray("orderPhotos").isEmpty());
        JSONObject photo = order.getJSONArray("orderPhotos").getJSONObject(0);
        // The stored photo record gets the status "3".
        assertEquals("3", photo.getString("orderStatus"));

        // Pausing and resuming the detail makes it show the check button now that a photo exists.
        detailScreen.pause().resume();
        waitFor(() -> detail.findViewById(R.id.btn_check_order).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.btn_check_order));
        // Submitting sets the checking flag to "1", after which the button hides again.
        waitFor(() -> "1".equals(order.getString("isChecking")));
        waitFor(() -> detail.findViewById(R.id.btn_check_order).getVisibility() == View.GONE);
    }

    @Test
    public void webPageThatFailsToLoadShowsErrorPageFromAssets() throws Exception {
        // With no plates, ordersFor only creates and signs in the owner.
        ordersFor();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EventBus.getDefault().post(new NavItemClickEvent("22"));
        waitFor(() -> home.findViewById(R.id.wv_web) != null);
        WebView web = home.findViewById(R.id.wv_web);
        // Port 1 on the loopback address, the URL the failure is reported for.
        String failing = "http://127.0.0.1:1/plan.html";
        // Reports a connection error straight to the fragment's WebViewClient.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", failing);
        String error = shadowOf(web).getLastLoadedUrl();
        // The fragment answers by loading the packed error page.
        assertEquals("file:///android_asset/html/error.html", error);
        shadowOf(web).getWebViewClient().onPageStarted(web, error, null); // as the WebView reports it
        // The page start for the error page leaves the fragment flagged as failed.
        assertTrue(((WebViewFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_container)).isLoadFail());
        assertTrue(asset(home, "html/error.html").contains("app.reload()")); // its retry goes where reload() says
        // The page's JavaScript bridge, registered under the name app.
        Object app = shadowOf(web).getJavascriptInterface("app");
        java.lang.reflect.Method reload = app.getClass().getMethod("reload");
        // setAccessible lets the reflective call reach the method even if the bridge class is not
        // public.
        reload.setAccessible(true);
        // reload returns the URL that failed.
        assertEquals(failing, reload.invoke(app));
    }

    @Test
    public void transportPlanOrderIsCompletedWithDriverAndPrice() throws Exception {
        ordersFor();
        JSONObject driver = server.addDriver("Driver", "13700000009", "新L11111");
        // Seeds a transport plan for this owner with the values 3000, 10 and 1; its order id and
        // plan id feed the bridge call.
        JSONObject order = server.addTransportPlan(phone, "3000", "10", "1");
        order.put("goodsNumber", "9"); // the detail shows the plan's count once TRANSPORT_PLAN_DETAIL has arrived
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EventBus.getDefault().post(new NavItemClickEvent("22"));
        waitFor(() -> home.findViewById(R.id.wv_web) != null);
        Object app = shadowOf((WebView) home.findViewById(R.id.wv_web)).getJavascriptInterface("app");
        // The bridge method the plan page calls to open an order's detail.
        java.lang.reflect.Method toDetail = app.getClass().getMethod("toOrderDetail", String.class, String.class);
        toDetail.setAccessible(true);
        toDetail.invoke(app, order.getString("id"), order.getString("transportPlanId"));
        OrderDetailActivity detail = next(home, OrderDetailActivity.class);
        // The count must show the plan's 10, not the order's 9.
        waitFor(() -> item(detail, R.id.c_goods_count).startsWith("10"));
        click(detail.findViewById(R.id.btn_complement_order));
        Activity form = next(detail, OrderCompletionActivity.class);
        pick(form, R.id.c_transport_time);
        pick(form, R.id.c_oil_type);
        click(form.findViewById(R.id.c_driver));
        SearchDriverActivity search = next(form, SearchDriverActivity.class);
        EditText plate = search.findViewById(R.id.et_search);
        // A partial plate; the IME search action starts the lookup.
        plate.setText("L111");
        plate.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView drivers = search.findViewById(R.id.lv_list);
        waitFor(() -> drivers.getAdapter().getCount() > 0);
        // Picking the first driver returns the form with that vehicle's plate.
        drivers.performItemClick(drivers.getAdapter().getView(0, null, drivers), 0, 0);
        waitFor(() -> "新L11111".equals(((FormOrderCreateView) form.findViewById(R.id.c_driver)).getText()));
        click(form.findViewById(R.id.btn_submit));
        waitFor(form::isFinishing);
        assertEquals("1", order.getString("transportPlanStatus"));
        assertEquals(driver.getString("vehicleId"), order.getString("vehicleId"));
        // The plan's 3000 ends up as the order's total price with two decimals.
        assertEquals("3000.00", order.getString("totalPrice"));
    }
}
