package cn.cytadex.ddd.artery.consigner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.component.activity.HomeActivity;
import cn.cytadex.ddd.artery.consigner.eventbus.NavItemClickEvent;

import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invoices, statements and bills, deferred pay and the account, from the launcher's drawer. */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest extends ServerTestSupport {

    /** Signs in a new user with a paid order, opens the launcher and picks the drawer item. */
    private static HomeActivity home(String phone, String navCode) {
        server.addUser(phone, "abc12345", "Bill Owner");
        signIn(phone, "abc12345");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EventBus.getDefault().post(new NavItemClickEvent(navCode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return home;
    }

    private static JSONObject paidOrder(String phone) {
        JSONObject driver = server.addDriver("Li Driver", "139" + phone.substring(3), "A12345");
        JSONObject order = server.addOrder(phone, driver.getString("vehicleId"));
        order.put("payTime", String.valueOf(System.currentTimeMillis()));
        return order;
    }

    /** Starts the activity the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void invoiceListShowsInvoiceAndItsDetailListsOrders() {
        String phone = "13800002101";
        JSONObject order;
        HomeActivity home;
        server.addUser(phone, "abc12345", "Bill Owner");
        order = paidOrder(phone);
        JSONObject invoice = server.addInvoice(phone, order.getString("id"));
        signIn(phone, "abc12345");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EventBus.getDefault().post(new NavItemClickEvent("31"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        ListView list = f.getView().findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(invoice.getString("transactionCode"),
                ((TextView) row.findViewById(R.id.tv_invoice_apply_code)).getText().toString());
        shadowOf(home).clearNextStartedActivities();
        row.findViewById(R.id.ll_item).performClick();
        Activity detail = next(home);
        waitFor(() -> invoice.getString("orderCount").equals(
                ((TextView) detail.findViewById(R.id.c_apply_order_count).findViewById(R.id.tv_indicate_text)).getText().toString()));
        detail.findViewById(R.id.c_apply_order_count).performClick();
        Activity orders = next(detail);
        ListView lv = orders.findViewById(R.id.lv_list);
        assertEquals(1, lv.getAdapter().getCount());
        View orderRow = lv.getAdapter().getView(0, null, lv);
        assertEquals(true, ((TextView) orderRow.findViewById(R.id.tv_order_code)).getText().toString()
                .contains(order.getString("orderCode")));
    }
}
