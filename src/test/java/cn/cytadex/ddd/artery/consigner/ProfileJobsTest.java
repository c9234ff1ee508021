/*
 * Covers the signed-in user's profile, settings, feedback, bank choice, familiar drivers and the
 * web pages' bridge, against the in-process server. Screens are built through open, which records
 * each controller in started so closeScreens can tear them down after every test. next takes the
 * intent a screen started, checks its class and builds it the same way. home builds the launcher,
 * waits for its first fragment and posts a NavItemClickEvent carrying a drawer code on the default
 * EventBus; it also signs in first when given a phone. It then waits until the container holds the
 * requested fragment type with a view. bridge and call reach the object the web view registered as
 * app and invoke its methods by reflection, as a page's script would.
 */
package cn.cytadex.ddd.artery.consigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.component.activity.HomeActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.account.SignInActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.common.BankOfDepositActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.driver.AddDriverActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.driver.FamiliarDriverListActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.h5.AboutUsActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.my.UserInfoActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderDetailActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.setting.FeedbackActivity;
import cn.cytadex.ddd.artery.consigner.component.fragment.WebViewFragment;
import cn.cytadex.ddd.artery.consigner.component.fragment.nav.MyFragment;
import cn.cytadex.ddd.artery.consigner.component.fragment.nav.SettingFragment;
import cn.cytadex.ddd.artery.consigner.component.fragment.order.TabOrderCreateFragment;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.RegionSP;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.FormOrderCreateView;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.IdDatePickerDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.NavItemClickEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OpeningBankChoiceEvent;

import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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

/** Profile, feedback, banks, familiar drivers and the web pages' bridge, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends ServerTestSupport {
    /**
     * Controllers of every screen this test built, in build order.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Screens other test classes left open stay on the default bus; each test starts with a new bus. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            // The calls follow the lifecycle order, so each screen runs its own pause, stop and
            // destroy callbacks.
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, resume and makes the window visible, so the returned screen is
        // ready for taps.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Signs in, opens the launcher and picks the drawer item. */
    private HomeActivity home(String phone, String code, Class<? extends Fragment> page) {
        // The password is fixed, and the name embeds the phone, so each test's user has its own
        // name.
        server.addUser(phone, "abc12345", "Owner " + phone);
        signIn(phone, "abc12345");
        return home(code, page);
    }

    private HomeActivity home(String code, Class<? extends Fragment> page) {
        HomeActivity home = open(HomeActivity.class, null);
        // The nav event is posted only after the launcher's first fragment is in the container.
        waitFor(() -> fragment(home) != null);
        EventBus.getDefault().post(new NavItemClickEvent(code));
        // Both the fragment type and its created view are required, so callers can use getView()
        // immediately.
        waitFor(() -> page.isInstance(fragment(home)) && fragment(home).getView() != null);
        return home;
    }

    private static Fragment fragment(HomeActivity home) {
        // This is the page shown in the launcher's container, or null before any fragment is
        // added.
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the expected and actual class names if the screen started something else. A
        // null intent throws instead.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void profileFieldSavedIsShownAfterUserInfo() {
        JSONObject u = server.addUser("13800000011", "abc12345", "Old Name");
        // Profile fields are set on the server's user record before sign-in, and the image fields
        // point under the server's /upload path.
        u.put("headPic", server.url() + "/upload/a.jpg");
        u.put("sex", "1");
        u.put("idCard", "110101199003071234");
        u.put("idCardTimeType", "1");
        u.put("companyName", "Acme");
        u.put("businessLicenceNumber", "91110000");
        u.put("businessLicencePic", server.url() + "/upload/b.jpg");
        u.put("idCardFrontPic", server.url() + "/upload/c.jpg");
        u.put("idCardBackPic", server.url() + "/upload/d.jpg");
        signIn("13800000011", "abc12345");
        // Drawer code 41 is the one that brings up MyFragment.
        HomeActivity home = home("41", MyFragment.class);
        View my = fragment(home).getView();
        waitFor(() -> "Old Name".equals(text(my, R.id.tv_name)));

        my.findViewById(R.id.sdv_avatar).performClick();
        UserInfoActivity info = next(home, UserInfoActivity.class);
        View name = info.findViewById(R.id.c_name);
        waitFor(() -> "Old Name".equals(text(name, R.id.et_content)));
        ((TextView) name.findViewById(R.id.et_content)).setText("New Name");
        // a tap before the operator list has come asks for it again
        waitFor(() -> {
            info.findViewById(R.id.c_market_operator).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.c_content) != null;
        });
        Dialog operators = ShadowDialog.getLatestDialog();
        ((ViewGroup) operators.findViewById(R.id.c_content)).getChildAt(2).performClick();
        operators.findViewById(R.id.btn_confirm).performClick();
        // Saving asks for confirmation in a dialog, and its submit sends the change and finishes
        // the info screen.
        info.findViewById(R.id.ll_btn_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        waitFor(info::isFinishing);

        assertEquals("New Name", server.user("13800000011").getString("name"));
        assertEquals("2", server.user("13800000011").getString("marketOperatorId"));
        // My page must show the new name without being rebuilt.
        waitFor(() -> "New Name".equals(text(my, R.id.tv_name)));
    }

    @Test
    public void cancelledUserIsSignedOutByMyPage() {
        server.addUser("13800000018", "abc12345", "Owner");
        signIn("13800000018", "abc12345");
        // The status is changed only after sign-in, so a stored user exists when My page loads.
        // Status 5 must clear it and start the sign-in screen.
        server.user("13800000018").put("userStatus", "5");
        HomeActivity home = home("41", MyFragment.class);
        waitFor(() -> UserSP.getUser() == null);
        assertEquals(SignInActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackSentIsListedAndEmptyRefused() {
        HomeActivity home = home("13800000012", "42", SettingFragment.class);
        fragment(home).getView().findViewById(R.id.rl_feedback).performClick();
        FeedbackActivity feedback = next(home, FeedbackActivity.class);
        ListView list = feedback.findViewById(R.id.lv_list);

        // Empty content is refused with a toast before anything is listed.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals(feedback.getString(R.string.toast_input_feedback_content_please),
                ShadowToast.getTextOfLatestToast());
        waitFor(() -> true); // ButterKnife takes the next tap once the main looper has run

        ((EditText) feedback.findViewById(R.id.et_content)).setText("Slow map");
        feedback.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);

        // A second feedback screen loads the list again, so one row there shows the entry was kept
        // by the server and not only added on screen.
        FeedbackActivity again = open(FeedbackActivity.class, null);
        ListView listed = again.findViewById(R.id.lv_list);
        waitFor(() -> listed.getAdapter().getCount() == 1);
        View row = listed.getAdapter().getView(0, null, listed);
        assertEquals("Slow map", text(row, R.id.tv_content));
    }

    @Test
    public void settingsShowVersionClearCacheAndOpenAbout() {
        server.addUser("13800000017", "abc12345", "Owner");
        signIn("13800000017", "abc12345");
        HomeActivity home = open(HomeActivity.class, null);
        waitFor(() -> !TextUtils.isEmpty(RegionSP.getJson())); // the order form keeps the regions
        EventBus.getDefault().post(new NavItemClickEvent("42"));
        waitFor(() -> fragment(home) instanceof SettingFragment && fragment(home).getView() != null);
        View setting = fragment(home).getView();
        assertEquals("3.2.1", text(setting, R.id.tv_version));

        // Clearing the cache must empty the regions RegionSP holds and confirm with a toast.
        setting.findViewById(R.id.rl_clear).performClick();
        waitFor(() -> true); // ButterKnife takes the next tap once the main looper has run
        assertTrue(TextUtils.isEmpty(RegionSP.getJson()));
        assertEquals(home.getString(R.string.toast_clear_cache_succ), ShadowToast.getTextOfLatestToast());

        setting.findViewById(R.id.rl_about).performClick();
        AboutUsActivity about = next(home, AboutUsActivity.class);
        WebView web = about.findViewById(R.id.wv_web);
        // Only the path suffix is checked, so the assertion does not depend on the server's host
        // or port.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/html/fahuoduan/html/about-us.html"));
    }

    /** Receives what the bank screen hands back. */
    public static class BankCaller {
        /**
         * The last bank name received, which stays null until an event arrives.
         */
        String picked;

        /**
         * greenrobot's EventBus finds handlers by the public onEvent name, so this method must
         * keep that name and stay public.
         */
        public void onEvent(OpeningBankChoiceEvent event) {
            picked = event.getBank().getBankOpenName();
        }
    }

    @Test
    public void bankPickedIsReturnedToCaller() {
        server.addUser("13800000013", "abc12345", "Owner");
        signIn("13800000013", "abc12345");
        BankCaller caller = new BankCaller();
        // Registered before the screen opens and removed in finally, so a failing assertion leaves
        // no subscriber on the default bus.
        EventBus.getDefault().register(caller);
        try {
            BankOfDepositActivity banks = open(BankOfDepositActivity.class, null);
            ListView list = banks.findViewById(R.id.lv_list);
            ((EditText) banks.findViewById(R.id.et_keyword)).setText("建设");
            // The typed keyword filters the list, and the wait needs it visible with exactly one
            // bank.
            waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 1);
            View row = list.getAdapter().getView(0, null, list);
            list.performItemClick(row, 0, 0);
            assertEquals("中国建设银行", caller.picked);
            // Picking a row hands the bank to the caller and finishes the bank screen.
            assertTrue(banks.isFinishing());
        } finally {
            EventBus.getDefault().unregister(caller);
        }
    }

    @Test
    public void familiarDriverAddedIsListedAndDeleted() {
        server.addUser("13800000014", "abc12345", "Owner");
        server.addDriver("Driver Wang", "13900000014", "新A12345");
        signIn("13800000014", "abc12345");
        FamiliarDriverListActivity drivers = open(FamiliarDriverListActivity.class, null);
        ListView list = drivers.findViewById(R.id.fd_list);

        drivers.findViewById(R.id.ll_btn_right).performClick();
        AddDriverActivity add = next(drivers, AddDriverActivity.class);
        ((EditText) add.findViewById(R.id.et_f_driver)).setText("新A12345");
        add.findViewById(R.id.tv_sreach).performClick();
        ListView found = add.findViewById(R.id.fd_list);
        waitFor(() -> found.getAdapter().getCount() == 1);
        // The found row's con_layout is tapped to select that driver before Add is pressed.
        found.getAdapter().getView(0, null, found).findViewById(R.id.con_layout).performClick();
        add.findViewById(R.id.btn_add).performClick();
        waitFor(add::isFinishing);

        // The list screen is still open and must show the new driver after the add screen
        // finishes.
        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("新A12345", text(row, R.id.c_plate));
        row.findViewById(R.id.tv_del).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
    }

    private static Object bridge(HomeActivity home) {
        WebView web = fragment(home).getView().findViewById(R.id.wv_web);
        // This is the object registered under the name app, which pages reach from JavaScript.
        return shadowOf(web).getJavascriptInterface("app");
    }

    private static void call(Object bridge, String method, Class<?>[] types, Object... args) throws Exception {
        java.lang.reflect.Method m = bridge.getClass().getMethod(method, types);
        // getMethod finds only public methods. setAccessible lets invoke work even when the bridge
        // class itself is not public.
        m.setAccessible(true);
        // Exceptions thrown by the bridge arrive wrapped in InvocationTargetException and fail the
        // test through throws Exception.
        m.invoke(bridge, args);
    }

    @Test
    public void putDriverFromFamiliarDriverPageFillsOrderForm() throws Exception {
        HomeActivity home = home("13800000015", "13", WebViewFragment.class);
        JSONObject d = server.addDriver("Driver Li", "13900000015", "新B54321");
        // Drawer code 13 shows the web page. putDriver with 2 and the driver's JSON must switch
        // the launcher to the order form filled with that driver.
        call(bridge(home), "putDriver", new Class<?>[]{int.class, String.class}, 2, d.toJSONString());
        waitFor(() -> fragment(home) instanceof TabOrderCreateFragment && fragment(home).getView() != null);
        View form = fragment(home).getView();
        assertEquals("新B54321", ((FormOrderCreateView) form.findViewById(R.id.c_driver)).getText());
        assertEquals("Driver Li", ((FormOrderCreateView) form.findViewById(R.id.c_driver_name)).getText());
    }

    @Test
    public void toOrderDetailOpensThatOrder() throws Exception {
        HomeActivity home = home("13800000016", "22", WebViewFragment.class);
        JSONObject plan = server.addTransportPlan("13800000016", "3000", "10", "1");
        // The plan's id and transportPlanId are what toOrderDetail takes. The detail screen must
        // then show the plan's orderCode.
        call(bridge(home), "toOrderDetail", new Class<?>[]{String.class, String.class},
                plan.getString("id"), plan.getString("transportPlanId"));
        OrderDetailActivity detail = next(home, OrderDetailActivity.class);
        View code = detail.findViewById(R.id.c_order_code);
        waitFor(() -> plan.getString("orderCode").equals(text(code, R.id.tv_content)));
    }

    @Test
    public void idExpiryMovedFromJanuary31stToFebruaryStaysInFebruary() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the listener lambda store the date, since a lambda may capture
        // only effectively final locals.
        final Date[] picked = new Date[1];
        IdDatePickerDialog dialog = new IdDatePickerDialog(activity);
        dialog.setOnDatePickListener(date -> picked[0] = date);
        // The cast selects the showDialog that takes a Date, here starting from no date.
        dialog.showDialog((Date) null);
        Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker year = (NumberPicker) d.findViewById(R.id.c_year);
        NumberPicker month = (NumberPicker) d.findViewById(R.id.c_month);
        NumberPicker day = (NumberPicker) d.findViewById(R.id.c_day);
        year.getChildAt(2).performClick();                       // next year: all months open
        while (month.getValue() > 1) month.getChildAt(0).performClick();
        while (day.getValue() < 31) day.getChildAt(2).performClick();
        month.getChildAt(2).performClick();                      // January 31st -> February
        d.findViewById(R.id.btn_confirm).performClick();
        Calendar got = Calendar.getInstance();
        got.setTime(picked[0]);
        // January 31st moved one month must stay in February and not roll over into March, as a
        // lenient Calendar set to day 31 of February would.
        assertEquals(Calendar.FEBRUARY, got.get(Calendar.MONTH));
    }
}
