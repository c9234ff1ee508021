package cn.cytadex.ddd.artery.consigner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.cytadex.ddd.artery.consigner.component.activity.HomeActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderSearchActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ItemEditView;
import cn.cytadex.ddd.artery.consigner.eventbus.NavItemClickEvent;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;

import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends ServerTestSupport {

    private static int users;
    private String phone;
    private HomeActivity home;

    /** A signed-in owner with one order for each of the given plate numbers; returns the orders. */
    private JSONObject[] ordersFor(String... plates) {
        phone = "1390000" + String.format("%04d", ++users);
        server.addUser(phone, "abc12345", "Owner");
        JSONObject[] out = new JSONObject[plates.length];
        for (int i = 0; i < plates.length; i++) {
            out[i] = server.addOrder(phone, server.addDriver("Driver" + i, "1370000000" + i, plates[i])
                    .getString("vehicleId"));
        }
        signIn(phone, "abc12345");
        return out;
    }

    /** Home → drawer "12": the order list, once its first page has arrived. */
    private ListView openList() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EventBus.getDefault().post(new NavItemClickEvent("12"));
        ListView list = home.findViewById(R.id.lv_list);
        waitFor(() -> home.findViewById(R.id.lv_list) != null
                && ((ListView) home.findViewById(R.id.lv_list)).getCount() > 0);
        return home.findViewById(R.id.lv_list);
    }

    private static String plate(ListView list, int row) {
        return ((Order) list.getItemAtPosition(row)).getPlateNumber();
    }

    @Test
    public void listShowsTabOrdersAndSearchNarrowsIt() {
        JSONObject[] orders = ordersFor("新A11111", "新A22222");
        orders[0].put("isChecking", "1");
        ListView list = openList();
        assertEquals(2, list.getCount());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tl_tab)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        waitFor(() -> list.getCount() == 1);
        assertEquals("新A11111", plate(list, 0));

        tabs.getChildAt(0).performClick();
        waitFor(() -> list.getCount() == 2);
        home.findViewById(R.id.btn_search).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(OrderSearchActivity.class, next).setup().get();
        ((ItemEditView) search.findViewById(R.id.c_plate_num)).setContent("22222");
        search.findViewById(R.id.btn_search).performClick();
        waitFor(() -> list.getCount() == 1);
        assertEquals("新A22222", plate(list, 0));
    }
}
