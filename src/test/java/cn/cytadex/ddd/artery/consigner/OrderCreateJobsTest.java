/*
 * Drives the launcher's create-order form end to end against the in-process server and checks what
 * the server keeps. Each test calls openForm first, because it signs in and sets the home field
 * that row, open, pickDriver and fillForm all read. Rows are filled through their picker dialogs,
 * the driver search screen and the attached-needs screen. Pickers are found as ShadowDialog's
 * latest dialog, so each one is confirmed before the next is opened. Screens the form starts are
 * not launched by Robolectric, so their intents are taken from the launcher's shadow and built by
 * hand.
 */
package cn.cytadex.ddd.artery.consigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.component.activity.HomeActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderAttachNeedActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderCreateSuccActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderDetailActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.SearchDriverActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.FormOrderCreateView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderCreateJobsTest extends ServerTestSupport {
    /**
     * One phone serves every test. openForm adds its user only when the server lacks it, so
     * repeated calls do not add it twice.
     */
    private static final String PHONE = "13800000005";
    private HomeActivity home;

    /** Signs in and opens the launcher, whose default screen is the create-order form. */
    private void openForm() {
        if (server.user(PHONE) == null) {
            server.addUser(PHONE, "abc12345", "Owner");
        }
        signIn(PHONE, "abc12345");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A filled bill type row marks the end of the form's first load. Waiting for it keeps the
        // first picker tap from landing on an unloaded form.
        waitFor(() -> !row(R.id.c_bill_type).getText().isEmpty());
    }

    private FormOrderCreateView row(int id) {
        // The cast assumes the id belongs to a FormOrderCreateView in the launcher's layout. Any
        // other view type throws ClassCastException.
        return (FormOrderCreateView) home.findViewById(id);
    }

    /** Taps the row (again once its list has arrived) and returns the picker dialog it opens. */
    private Dialog open(int id) {
        // The row is tapped only while no dialog is showing, and the second lookup checks whether
        // that tap brought one up. A dialog still open from an earlier step would be returned as
        // is, which is why every picker is confirmed.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) {
                row(id).performClick();
            }
            d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Turns a wheel of the dialog one step down, as its down button does. */
    private static void step(Dialog d, int picker) {
        ((ViewGroup) d.findViewById(picker)).getChildAt(2).performClick();
    }

    private static void confirm(Dialog d) {
        d.findViewById(R.id.btn_confirm).performClick();
    }

    /** Searches drivers by part of a plate number on the driver row's screen and picks the first. */
    private SearchDriverActivity pickDriver(String part) {
        row(R.id.c_driver).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The search screen is built from the intent the driver row started. When it finishes, the
        // launcher's form receives the picked driver.
        SearchDriverActivity search = Robolectric.buildActivity(SearchDriverActivity.class, intent).setup().get();
        EditText et = (EditText) search.findViewById(R.id.et_search);
        et.setText(part);
        // Setting the text does not search. The IME search action is what runs the query.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = (ListView) search.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // performItemClick needs a row view, so getView(0, null, list) builds one for position 0,
        // and the id passed is 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The search screen finishing is the signal that the driver has been handed back to the
        // form.
        waitFor(search::isFinishing);
        return search;
    }

    /** Fills the whole form through its pickers: long haul, driver, goods, unit, price, rate and insurance. */
    private void fillForm(String plate) {
        Dialog d = open(R.id.c_line_src);
        // Moving only the area wheel one step gives the source the three codes
        // 650000,650100,650102 asserted later. The destination moves only its province wheel and
        // ends with two codes, 620000,620100.
        step(d, R.id.c_area);
        confirm(d);
        d = open(R.id.c_line_dest);
        step(d, R.id.c_province);
        confirm(d);
        row(R.id.c_mileage).setText("320");
        row(R.id.c_receiver_phone).setText("13900000009");
        // Order type is confirmed at its default, which the server stores as orderType 0.
        confirm(open(R.id.c_order_type));
        d = open(R.id.c_start_time);
        // Start and arrival time each move only their day wheel one step from the dialog's
        // default.
        step(d, R.id.c_day);
        confirm(d);
        d = open(R.id.c_arrival_time);
        step(d, R.id.c_day);
        confirm(d);
        // Characters one to three of the plate are searched. For example, 新A10001 gives "A10".
        pickDriver(plate.substring(1, 4));
        d = open(R.id.c_goods_type);
        // Goods type and unit each step their single wheel once, and the server stores them as
        // goodsTypeId 2 and goodsUnit 1.
        step(d, R.id.c_content);
        confirm(d);
        d = open(R.id.c_choice_unit);
        step(d, R.id.c_content);
        confirm(d);
        row(R.id.c_goods_count).setText("12");
        row(R.id.c_attach_need).performClick();
        // The attached-needs screen is built from the launcher's started intent. Its right button
        // hands the typed message back, and the order carries it as message.
        OrderAttachNeedActivity need = Robolectric.buildActivity(OrderAttachNeedActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) need.findViewById(R.id.et_message)).setText("需要雨布");
        need.findViewById(R.id.btn_right).performClick();
        ((EditText) home.findViewById(R.id.et_price)).setText("2000");
        d = open(R.id.c_oil_type);
        step(d, R.id.c_content);
        confirm(d);
        // Picking the rate recomputes the real price from the typed 2000, and the wait holds until
        // it shows 2040.00. The server still keeps totalPrice 2000.00, with cargoOwnerRateId 2.
        waitFor(() -> "2040.00".equals(row(R.id.c_real_price).getText()));
        home.findViewById(R.id.switch_insurance).performClick();
        // An amount of 10 shows a premium of 30.0 and reaches the server as insuranceEntryFee
        // 100000.00.
        EditText amount = (EditText) home.findViewById(R.id.c_insurance_count);
        // typed again until the premium shows (the insurance product arrives after the switch)
        waitFor(() -> {
            amount.setText("10");
            return "30.0".equals(row(R.id.c_insurance_payment).getText());
        });
    }

    /** Fills and submits the form; returns the screen it opens. */
    private Intent submitOrder(String plate) {
        openForm();
        fillForm(plate);
        home.findViewById(R.id.btn_submit).performClick();
        // The started activity is only peeked while waiting, so the intent is still there for
        // getNextStartedActivity to return.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Checks that every picked value reaches the stored order. A second submit of the same form
     * must then be refused without creating a second order for that vehicle.
     */
    @Test
    public void orderFilledThroughPickersIsSentOnceAndKeptWithItsFields() {
        JSONObject driver = server.addDriver("Driver", "13700000001", "新A10001");
        Intent next = submitOrder("新A10001");
        assertEquals(OrderCreateSuccActivity.class.getName(), next.getComponent().getClassName());
        // INSURANCE_COUNT carries the premium shown on the form, not the typed amount.
        assertEquals("30.0", next.getStringExtra("INSURANCE_COUNT"));
        JSONObject order = server.order(next.getStringExtra("ORDER_ID"));
        assertEquals("650000,650100,650102", order.getString("srcLonLat"));
        assertEquals("620000,620100", order.getString("destLonLat"));
        assertEquals("0", order.getString("orderType"));
        assertEquals(driver.getString("vehicleId"), order.getString("vehicleId"));
        assertEquals("13900000009", order.getString("receiverPhone"));
        assertEquals("2", order.getString("goodsTypeId"));
        assertEquals("1", order.getString("goodsUnit"));
        assertEquals("12", order.getString("goodsNumber"));
        assertEquals("需要雨布", order.getString("message"));
        assertEquals("2000.00", order.getString("totalPrice"));
        assertEquals("2", order.getString("cargoOwnerRateId"));
        assertEquals("100000.00", order.getJSONObject("orderInsurance").getString("insuranceEntryFee"));
        // the same order again is refused by the server and the repeat dialog names the first one
        home.findViewById(R.id.btn_submit).performClick();
        // The text is read only once the latest dialog is both showing and has a tv_content view,
        // so the cast below finds it.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        TextView content = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals(order.getString("orderCode"), content.getText().toString());
        // Orders are counted by this test's vehicle, not in total, so orders from other tests do
        // not affect the count.
        assertEquals(1, server.orders().stream()
                .filter(o -> driver.getString("vehicleId").equals(o.getString("vehicleId"))).count());
    }

    @Test
    public void clearedFormShowsNoUnitAndTakesANewOrder() {
        server.addDriver("Driver", "13700000001", "新A50005");
        openForm();
        fillForm("新A50005");
        home.findViewById(R.id.btn_clear_form).performClick();
        // Clearing must leave the unit row empty, and the same form must still accept a full
        // second fill and submit.
        assertEquals("", row(R.id.c_choice_unit).getText());
        fillForm("新A50005");
        home.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(OrderCreateSuccActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formMissingAFieldIsRefusedWithoutRequest() {
        server.addDriver("Driver", "13700000001", "新A20002");
        openForm();
        fillForm("新A20002");
        // A blank receiver phone must stop the submit, with its own toast, before any request.
        row(R.id.c_receiver_phone).setText("");
        int before = server.orders().size();
        home.findViewById(R.id.btn_submit).performClick();
        assertEquals(home.getString(R.string.toast_input_receiver_phone), ShadowToast.getTextOfLatestToast());
        // Running the main looper lets any queued request reach the server before the counts are
        // compared, so an unchanged count means nothing was sent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, server.orders().size());
        // After the refusal the submit button stays enabled for another try.
        assertTrue(home.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void driverSearchedByPartOfPlateFillsForm() {
        server.addDriver("Other", "13700000002", "新C13579");
        // The two plates differ from the third character on. The lowercase search "c246" must
        // still match 新C24680 alone, which the single-row assertion below checks.
        server.addDriver("Driver", "13700000001", "新C24680");
        openForm();
        confirm(open(R.id.c_order_type));
        SearchDriverActivity search = pickDriver("c246");
        assertEquals(1, ((ListView) search.findViewById(R.id.lv_list)).getAdapter().getCount());
        assertEquals("新C24680", row(R.id.c_driver).getText());
        assertEquals("Driver", row(R.id.c_driver_name).getText());
        // The driver's phone is shown with its middle four digits masked.
        assertEquals("137****0001", row(R.id.c_driver_phone).getText());
        assertEquals("厢式货车", row(R.id.c_vehicle_type).getText());
    }

    @Test
    public void cancellingTheOrderJustSentClosesItOnServer() {
        server.addDriver("Driver", "13700000001", "新A40004");
        Intent next = submitOrder("新A40004");
        OrderCreateSuccActivity succ = Robolectric.buildActivity(OrderCreateSuccActivity.class, next).setup().get();
        // The detail button becoming visible marks the success screen's load as done before close
        // is tapped.
        waitFor(() -> succ.findViewById(R.id.btn_detail).getVisibility() == View.VISIBLE);
        succ.findViewById(R.id.tv_close).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_content)).setText("货物未备齐");
        d.findViewById(R.id.btn_submit).performClick();
        JSONObject order = server.order(next.getStringExtra("ORDER_ID"));
        waitFor(succ::isFinishing);
        // Submitting the cancel dialog leaves status 20 and the typed reason on the order,
        // finishes the success screen and opens the order's detail.
        assertEquals("20", order.getString("orderStatus"));
        assertEquals("货物未备齐", order.getString("cancelReason"));
        assertEquals(OrderDetailActivity.class.getName(),
                shadowOf(succ).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loneDecimalPointInInsuranceAmountWaitsForANumber() {
        openForm();
        home.findViewById(R.id.switch_insurance).performClick();
        EditText amount = (EditText) home.findViewById(R.id.c_insurance_count);
        // After a lone ".", the wait passes only if typing 10 still brings the premium to 30.0.
        amount.setText(".");
        waitFor(() -> {
            amount.setText("10");
            return "30.0".equals(row(R.id.c_insurance_payment).getText());
        });
    }

    @Test
    public void loneDecimalPointInInsuranceAmountIsRefusedOnSubmit() {
        server.addDriver("Driver", "13700000001", "新A60006");
        openForm();
        fillForm("新A60006");
        ((EditText) home.findViewById(R.id.c_insurance_count)).setText(".");
        int before = server.orders().size();
        home.findViewById(R.id.btn_submit).performClick();
        assertEquals(home.getString(R.string.toast_input_right_insurance_price), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.orders().size());
    }
}
