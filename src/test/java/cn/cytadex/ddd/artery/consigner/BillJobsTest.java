/*
 * Drives the consigner app's billing screens end to end under Robolectric. Each test seeds users,
 * orders, statements, recharges or loans on the shared server, then signs in and opens the
 * launcher. It posts a drawer code and walks from screen to screen by building each target
 * activity from the intent the previous one started. Every controller made through home(), next()
 * or built directly is added to started, and closeScreens() shuts them all down after the test.
 * Waits on server data go through waitFor with a condition on the views. rows() counts only the
 * adapter items between header and footer, so paging and emptied lists can be compared.
 */
package cn.cytadex.ddd.artery.consigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.component.activity.HomeActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.invoice.InvoiceDetailActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.invoice.InvoiceOrderListActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.my.AccountSreachActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.my.ExtensionPayActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.my.ExtensionPaySearchActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.my.MyAccountActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.reconciliation.BillDetailActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.reconciliation.BillSearchActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.reconciliation.ReconciliationManagerActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.reconciliation.ReconciliationSearchAndResultListActivity;
import cn.cytadex.ddd.artery.consigner.eventbus.NavItemClickEvent;

import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.norvator.lib.wheelpicker.NumberPicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Invoices, statements and bills, deferred pay and the account, from the launcher's drawer. */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest extends ServerTestSupport {
    /**
     * Milliseconds in one day; the date tests back-date records by whole days with it, for example
     * 3 * DAY = 259,200,000 ms.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Controllers of every activity a test has built, kept in start order so closeScreens can tear
     * each one down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Takes each started controller through pause, stop and destroy so no screen from one test
     * keeps running into the next.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    /** Signs the user in, opens the launcher and picks the drawer item; the fragment's view. */
    private View home(String phone, String code) {
        // Every owner here is created with this same password by owner(), so sign-in always uses
        // it.
        signIn(phone, "abc12345");
        // setup() runs the launcher through create, start, resume and visible, so its fragment
        // container exists before the drawer event is posted.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        started.add(c);
        // Posting the event on the default bus is what selects the drawer entry; the fragment
        // arrives afterwards, hence the wait below.
        EventBus.getDefault().post(new NavItemClickEvent(code));
        waitFor(() -> c.get().getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        // The fragment's root view, from which the tests find the list or the entry rows.
        return c.get().getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so calls must follow the
     * taps in the same order. Building the target from that same intent carries its extras into
     * the new screen.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** The list's own rows (without header and footer). */
    private static int rows(ListView lv) {
        // Gives -1 while no adapter is set, so a wait for 0 rows cannot pass before the list has
        // loaded. For example, an adapter count of 22 with one header and one footer gives 20
        // rows.
        return lv.getAdapter() == null ? -1
                : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /**
     * Builds a fresh view for item i, offset past the headers and with no recycled view, so its
     * text comes from the adapter's current data.
     */
    private static View row(ListView lv, int i) {
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
    }

    /**
     * The id must name a TextView inside v; otherwise findViewById gives null or the cast fails.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Opens a date dialog with the view, optionally turns its year, and confirms (a tap at a time). */
    private static void pickDate(View opener, Integer year) {
        // Runs queued main-thread work first so the opener's click is handled from a settled
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        opener.performClick();
        // Takes the most recent dialog Robolectric has seen, so the click above must open one or
        // an older dialog would be used.
        Dialog d = ShadowDialog.getLatestDialog();
        if (year != null) {
            ((NumberPicker) d.findViewById(R.id.c_year)).setValue(year);
        }
        // With year null the dialog's preset date is confirmed unchanged.
        d.findViewById(R.id.btn_confirm).performClick();
        // Lets the confirm handler write the picked date back into the screen before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates the account and returns its server record, which tests then edit with put, as when
     * back-dating createTime.
     */
    private static JSONObject owner(String phone) {
        server.addUser(phone, "abc12345", "Bill Owner");
        return server.user(phone);
    }

    /**
     * Derives the driver's phone and plate from the owner's phone. 13800002101 gives the phone
     * 13900002101 and the plate A02101, from "A" plus substring(6).
     */
    private static JSONObject order(String phone) {
        JSONObject driver = server.addDriver("Li Driver", "139" + phone.substring(3), "A" + phone.substring(6));
        // The order is tied to the new driver's vehicle id.
        return server.addOrder(phone, driver.getString("vehicleId"));
    }

    @Test
    public void invoiceListShowsInvoiceAndDetailListsItsOrders() {
        String phone = "13800002101";
        owner(phone);
        JSONObject order = order(phone);
        // Stamps the order with the current time, in milliseconds written as a string, before the
        // invoice is added for it.
        order.put("payTime", String.valueOf(System.currentTimeMillis()));
        JSONObject invoice = server.addInvoice(phone, order.getString("id"));
        // Drawer code 31 leads to the fragment holding lv_list with the invoice rows.
        ListView list = home(phone, "31").findViewById(R.id.lv_list);
        waitFor(() -> rows(list) == 1);
        View row = row(list, 0);
        assertEquals(invoice.getString("transactionCode"), text(row, R.id.tv_invoice_apply_code));

        row.findViewById(R.id.ll_item).performClick();
        // The row click starts the detail from the list's context, which is the launcher, so that
        // activity holds the started intent.
        InvoiceDetailActivity detail = next((Activity) list.getContext(), InvoiceDetailActivity.class);
        View count = detail.findViewById(R.id.c_apply_order_count);
        // The order count appears once the detail has loaded; the one invoice here covers the one
        // order.
        waitFor(() -> "1".equals(text(count, R.id.tv_indicate_text)));
        count.performClick();
        ListView orders = next(detail, InvoiceOrderListActivity.class).findViewById(R.id.lv_list);
        assertEquals(1, rows(orders));
        // Matched with contains, so other text in the same view does not fail the check.
        assertTrue(text(row(orders, 0), R.id.tv_order_code).contains(order.getString("orderCode")));
    }

    @Test
    public void confirmingStatementMovesItToCompletedTab() {
        String phone = "13800002201";
        owner(phone);
        // Gives the owner a balance before the statement is added.
        server.recharge(phone, 500);
        JSONObject statement = server.addStatement(phone);
        View my = home(phone, "41");
        my.findViewById(R.id.tv_reconciliation).performClick();
        ReconciliationManagerActivity manager = next((Activity) my.getContext(), ReconciliationManagerActivity.class);
        ListView list = manager.findViewById(R.id.lv_list);
        waitFor(() -> rows(list) == 1);

        // Ticks the only statement so submit has something to confirm.
        row(list, 0).findViewById(R.id.iv_check).performClick();
        manager.findViewById(R.id.btn_submit).performClick();
        // The confirm dialog has its own btn_submit, distinct from the manager's button clicked
        // just before.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        // The confirmed statement leaves the current tab's list.
        waitFor(() -> rows(list) == 0);
        // Checked directly on the server's record, whose status string becomes "2".
        assertEquals("2", statement.getString("reconciliationStatus"));

        // The tab layout's first child holds the tab views, so child 1 is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) manager.findViewById(R.id.tl_tab)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // The same statement now shows under the other tab.
        waitFor(() -> rows(list) == 1);
    }

    @Test
    public void switchingTabWhileStatementsLoadKeepsPagingOfTheNewTab() {
        String phone = "13800002204";
        owner(phone);
        server.addStatement(phone);
        // Adds 21 statements in the other status, one more than the 20 rows the first wait
        // expects, so a second page has to load.
        for (int i = 0; i < 21; i++) {
            server.addStatement(phone).put("reconciliationStatus", "2");
        }
        signIn(phone, "abc12345");
        // Built with create() only, so the tab switch below happens while the first tab's load is
        // still pending.
        ActivityController<ReconciliationManagerActivity> c = Robolectric.buildActivity(ReconciliationManagerActivity.class).create();
        started.add(c);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) c.get().findViewById(R.id.tl_tab)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // Completing the lifecycle afterwards lets the queued loads run.
        ListView list = c.start().resume().visible().get().findViewById(R.id.lv_list);
        waitFor(() -> rows(list) == 20);

        // Selecting row 19, the last of the first page, puts the list at its end.
        list.setSelection(19);
        shadowOf(Looper.getMainLooper()).idle();
        // The list's scroll listener is read from the private framework field so the test can call
        // it directly and trigger loading of the next page.
        AbsListView.OnScrollListener more = ReflectionHelpers.getField(list, "mOnScrollListener");
        more.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Moves the main looper's clock forward 1.5 s so delayed load-more work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitFor(() -> rows(list) == 21);
        assertEquals(21, rows(list));
    }

    @Test
    public void statementSearchScreenListsStatementsBeforeAnyDateIsPicked() {
        String phone = "13800002203";
        owner(phone);
        server.addStatement(phone);
        View my = home(phone, "41");
        my.findViewById(R.id.tv_reconciliation).performClick();
        ReconciliationManagerActivity manager = next((Activity) my.getContext(), ReconciliationManagerActivity.class);
        // btn_right on the manager opens the statement search.
        manager.findViewById(R.id.btn_right).performClick();
        ListView list = next(manager, ReconciliationSearchAndResultListActivity.class).findViewById(R.id.lv_list);
        // The search screen lists the one statement before any date is chosen.
        waitFor(() -> rows(list) == 1);
    }

    @Test
    public void billSearchByDateNarrowsDetailAndRefusesEndBeforeStart() {
        String phone = "13800002202";
        long now = System.currentTimeMillis();
        // The account is created five days ago, so the date pickers' range can cover it.
        owner(phone).put("createTime", String.valueOf(now - 5 * DAY));
        server.recharge(phone, 500);
        // Only the 300 recharge is back-dated three days; the 500 one keeps the current time.
        server.recharge(phone, 300).put("createTime", now - 3 * DAY);
        server.addStatement(phone);
        View my = home(phone, "41");
        my.findViewById(R.id.tv_reconciliation).performClick();
        ReconciliationManagerActivity manager = next((Activity) my.getContext(), ReconciliationManagerActivity.class);
        ListView list = manager.findViewById(R.id.lv_list);
        waitFor(() -> rows(list) == 1);
        row(list, 0).findViewById(R.id.cl_item).performClick();
        BillDetailActivity detail = next(manager, BillDetailActivity.class);
        ListView records = detail.findViewById(R.id.lv_list);
        // Both recharges appear in the bill detail.
        waitFor(() -> rows(records) == 2);

        detail.findViewById(R.id.btn_right).performClick();
        BillSearchActivity search = next(detail, BillSearchActivity.class);
        // The start date is confirmed at its default.
        pickDate(search.findViewById(R.id.tv_start_date), null);
        // Sets the end year to 2018, which must fall before the start. The search is then refused
        // with a toast and the screen stays open.
        pickDate(search.findViewById(R.id.tv_end_date), 2018);
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());

        // Confirming the end date at its default makes the range valid, so the search screen
        // finishes and the detail reloads.
        pickDate(search.findViewById(R.id.tv_end_date), null);
        search.findViewById(R.id.btn_search).performClick();
        assertTrue(search.isFinishing());
        // The narrowed range leaves only the 500 recharge; the one three days back falls outside
        // it.
        waitFor(() -> rows(records) == 1);
        assertEquals("500.00", text(row(records, 0), R.id.serial_price));
    }

    @Test
    public void repayingLoanChangesItsStatus() {
        String phone = "13800002301";
        owner(phone);
        // Sets up a 5000 balance and a loan account with a 10000 limit, then pays the checked
        // order by loan with a card number.
        server.recharge(phone, 5000);
        server.openLoan(phone, 10000);
        JSONObject order = order(phone);
        order.put("checkStatus", "1");
        server.payByLoan(phone, order.getString("id"), "6222000000002301");
        View my = home(phone, "41");
        View entry = my.findViewById(R.id.tv_extension_pay);
        // The deferred-pay entry becomes visible only after the account's loan data has arrived.
        waitFor(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        ExtensionPayActivity pay = next((Activity) my.getContext(), ExtensionPayActivity.class);
        ListView list = pay.findViewById(R.id.lv_list);
        waitFor(() -> rows(list) == 1);
        assertEquals(order.getString("orderCode"), text(row(list, 0), R.id.deal_num));

        row(list, 0).findViewById(R.id.iv_check).performClick();
        pay.findViewById(R.id.btn_submit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Waits until the dialog's amount row has text, meaning the priced data has arrived.
        waitFor(() -> !"".equals(text(dialog.findViewById(R.id.c_payment_amount), R.id.tv_content)));
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> rows(list) == 0);
        // Repayment clears the loan's used amount and is taken from the balance, which drops below
        // the 5000 recharged.
        assertEquals(0.0, server.user(phone).getJSONObject("loanAccount").getDoubleValue("loanUsed"), 0);
        assertTrue(server.balance(phone) < 5000);
    }

    @Test
    public void accountShowsBalanceAndSearchNarrowsRecords() {
        String phone = "13800002401";
        long now = System.currentTimeMillis();
        owner(phone);
        server.recharge(phone, 500);
        server.recharge(phone, 300).put("createTime", now - 3 * DAY);
        View my = home(phone, "41");
        my.findViewById(R.id.tv_account).performClick();
        MyAccountActivity account = next((Activity) my.getContext(), MyAccountActivity.class);
        ListView list = account.findViewById(R.id.recording_list);
        waitFor(() -> rows(list) == 2);
        // The balance is the sum of both recharges: 500 + 300 = 800.00.
        assertEquals("800.00", text(account.getWindow().getDecorView(), R.id.account_num));

        account.findViewById(R.id.btn_right).performClick();
        AccountSreachActivity search = next(account, AccountSreachActivity.class);
        // Both dates are confirmed at their defaults; that range leaves out the recharge made
        // three days ago.
        pickDate(search.findViewById(R.id.start_time), null);
        pickDate(search.findViewById(R.id.end_time), null);
        search.findViewById(R.id.btn_scearch).performClick();
        ListView records = search.findViewById(R.id.lv_list);
        waitFor(() -> rows(records) == 1);
        assertEquals("500.00", text(row(records, 0), R.id.serial_price));
    }

    @Test
    public void loanSearchRejectsLoneDecimalPoint() {
        // No user is seeded or signed in; the check needs only the entered amounts.
        ActivityController<ExtensionPaySearchActivity> c =
                Robolectric.buildActivity(ExtensionPaySearchActivity.class).setup();
        started.add(c);
        ExtensionPaySearchActivity search = c.get();
        ((EditText) search.findViewById(R.id.min_amount)).setText(".");
        ((EditText) search.findViewById(R.id.max_amount)).setText(".");
        // A lone "." in both fields is not a valid amount, so the screen shows its amount toast
        // and stays open.
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }
}
