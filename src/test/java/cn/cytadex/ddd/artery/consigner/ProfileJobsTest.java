package cn.cytadex.ddd.artery.consigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.component.activity.HomeActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.common.BankOfDepositActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.driver.AddDriverActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.driver.FamiliarDriverListActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.my.UserInfoActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderDetailActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.setting.FeedbackActivity;
import cn.cytadex.ddd.artery.consigner.eventbus.NavItemClickEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OpeningBankChoiceEvent;

import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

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
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Signs in, opens the launcher and picks the drawer item. */
    private HomeActivity home(String phone, String code) {
        server.addUser(phone, "abc12345", "Owner " + phone);
        signIn(phone, "abc12345");
        HomeActivity home = open(HomeActivity.class, null);
        EventBus.getDefault().post(new NavItemClickEvent(code));
        waitFor(() -> fragment(home) != null && fragment(home).getView() != null);
        return home;
    }

    private static Fragment fragment(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void profileFieldSavedIsShownAfterUserInfo() {
        JSONObject u = server.addUser("13800000011", "abc12345", "Old Name");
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
        HomeActivity home = open(HomeActivity.class, null);
        EventBus.getDefault().post(new NavItemClickEvent("41"));
        waitFor(() -> fragment(home) != null && fragment(home).getView() != null
                && "Old Name".equals(text(fragment(home).getView(), R.id.tv_name)));
        View my = fragment(home).getView();

        my.findViewById(R.id.sdv_avatar).performClick();
        UserInfoActivity info = next(home, UserInfoActivity.class);
        View name = info.findViewById(R.id.c_name);
        waitFor(() -> "Old Name".equals(text(name, R.id.et_content)));
        ((TextView) name.findViewById(R.id.et_content)).setText("New Name");
        info.findViewById(R.id.ll_btn_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        waitFor(info::isFinishing);

        assertEquals("New Name", server.user("13800000011").getString("name"));
        waitFor(() -> "New Name".equals(text(my, R.id.tv_name)));
    }

    @Test
    public void feedbackSentIsListedAndEmptyRefused() {
        HomeActivity home = home("13800000012", "42");
        fragment(home).getView().findViewById(R.id.rl_feedback).performClick();
        FeedbackActivity feedback = next(home, FeedbackActivity.class);
        ListView list = feedback.findViewById(R.id.lv_list);

        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals(feedback.getString(R.string.toast_input_feedback_content_please),
                ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("Slow map");
        feedback.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);

        FeedbackActivity again = open(FeedbackActivity.class, null);
        ListView listed = again.findViewById(R.id.lv_list);
        waitFor(() -> listed.getAdapter().getCount() == 1);
        View row = listed.getAdapter().getView(0, null, listed);
        assertEquals("Slow map", text(row, R.id.tv_content));
    }

    /** Receives what the bank screen hands back. */
    public static class BankCaller {
        String picked;

        public void onEvent(OpeningBankChoiceEvent event) {
            picked = event.getBank().getBankOpenName();
        }
    }

    @Test
    public void bankPickedIsReturnedToCaller() {
        server.addUser("13800000013", "abc12345", "Owner");
        signIn("13800000013", "abc12345");
        BankCaller caller = new BankCaller();
        EventBus.getDefault().register(caller);
        try {
            BankOfDepositActivity banks = open(BankOfDepositActivity.class, null);
            ListView list = banks.findViewById(R.id.lv_list);
            ((EditText) banks.findViewById(R.id.et_keyword)).setText("建设");
            waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 1);
            View row = list.getAdapter().getView(0, null, list);
            list.performItemClick(row, 0, 0);
            assertEquals("中国建设银行", caller.picked);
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
        waitFor(() -> list.getAdapter() != null);

        drivers.findViewById(R.id.ll_btn_right).performClick();
        AddDriverActivity add = next(drivers, AddDriverActivity.class);
        ((EditText) add.findViewById(R.id.et_f_driver)).setText("新A12345");
        add.findViewById(R.id.tv_sreach).performClick();
        ListView found = add.findViewById(R.id.fd_list);
        waitFor(() -> found.getAdapter().getCount() == 1);
        found.getAdapter().getView(0, null, found).findViewById(R.id.con_layout).performClick();
        add.findViewById(R.id.btn_add).performClick();
        waitFor(add::isFinishing);

        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("新A12345", text(row, R.id.c_plate));
        row.findViewById(R.id.tv_del).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
    }

    private static Object bridge(HomeActivity home) {
        WebView web = fragment(home).getView().findViewById(R.id.wv_web);
        return shadowOf(web).getJavascriptInterface("app");
    }

    private static void call(Object bridge, String method, Class<?>[] types, Object... args) throws Exception {
        java.lang.reflect.Method m = bridge.getClass().getMethod(method, types);
        m.setAccessible(true);
        m.invoke(bridge, args);
    }

    @Test
    public void putDriverFromFamiliarDriverPageFillsOrderForm() throws Exception {
        HomeActivity home = home("13800000015", "13");
        JSONObject d = server.addDriver("Driver Li", "13900000015", "新B54321");
        call(bridge(home), "putDriver", new Class<?>[]{int.class, String.class}, 2, d.toJSONString());
        waitFor(() -> fragment(home).getView() != null
                && fragment(home).getView().findViewById(R.id.c_driver_name) != null
                && "Driver Li".equals(text(fragment(home).getView().findViewById(R.id.c_driver_name),
                R.id.tv_content)));
    }

    @Test
    public void toOrderDetailOpensThatOrder() throws Exception {
        HomeActivity home = home("13800000016", "22");
        JSONObject d = server.addDriver("Driver Zhao", "13900000016", "新C11111");
        JSONObject plan = server.addTransportPlan("13800000016", "3000", "10", "1");
        call(bridge(home), "toOrderDetail", new Class<?>[]{String.class, String.class},
                plan.getString("orderId"), plan.getString("id"));
        OrderDetailActivity detail = next(home, OrderDetailActivity.class);
        assertEquals(plan.getString("orderId"), detail.getIntent().getStringExtra("orderId"));
    }
}
