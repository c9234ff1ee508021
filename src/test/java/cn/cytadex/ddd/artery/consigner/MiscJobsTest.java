/*
 * Tests screens and helpers outside the main order and bill flows under Robolectric. These are the
 * developer test menu, the PDF download service, the payment plug-in's Initialize screen, a
 * countdown timer and ListChecked's select-all. The two payment tests start a PayGateway and point
 * the plug-in's static BACKUP_URL at it. They restore the address and stop the gateway in finally,
 * so a failing assertion does not carry the swapped address into later tests.
 */
package cn.cytadex.ddd.artery.consigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderDetailActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.test.*;
import cn.cytadex.ddd.artery.consigner.component.service.DownloadPDFService;
import cn.cytadex.ddd.artery.consigner.util.ListChecked;

import com.baidu.mapapi.map.MapView;
import com.valbedor.cppaysdk.activity.Initialize;
import com.valbedor.cppaysdk.bean.OrderInfo;
import com.valbedor.cppaysdk.global.AsyGlobalInfo;
import com.valbedor.cppaysdk.util.Utils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubs.server.PayGateway;

/** The developer test screens, the PDF download service and the UnionPay plug-in screen. */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest extends ServerTestSupport {

    @Test
    public void testActivityOpensEachTestScreen() {
        // A signed-in owner, since some of the menu's screens load account data.
        server.addUser("13800000121", "abc12345", "Test Owner");
        signIn("13800000121", "abc12345");
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        ListView list = test.findViewById(R.id.lv_test);
        // The menu's expected order: item i must start screens.get(i), and the counts must match
        // exactly.
        List<Class<?>> screens = Arrays.asList(TestPDFActivity.class, TestMapMarkerActivity.class,
                TestRoutePlanActivity.class, TestLoadingActivity.class, TestOrderWaitActivity.class,
                TestAlipayActivity.class, TestCountDownTimerActivity.class, TestImageUpload.class,
                TestNotificationActivity.class, OrderDetailActivity.class, TestOrderListActivity.class,
                TestDialogActivity.class);
        assertEquals(screens.size(), list.getAdapter().getCount());
        for (int i = 0; i < screens.size(); i++) {
            // Clicks item i with a freshly built row view, passing i as both position and id.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            Intent next = shadowOf(test).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) screens.get(i), next).setup();
            Activity screen = controller.get();
            // The simple name is the assertion message, naming any screen that closed itself on
            // start.
            assertFalse(screen.getClass().getSimpleName(), screen.isFinishing());
            if (screen instanceof TestMapMarkerActivity) {
                // The marker screen must have put at least one overlay on its map.
                assertFalse(((MapView) screen.findViewById(R.id.mv_map)).getMap().getOverlays().isEmpty());
            } else if (screen instanceof TestRoutePlanActivity) {
                // The route screen finds no route and shows its no-result toast.
                assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
            }
            // Each screen is torn down before the next item is tapped.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void downloadPdfServiceSavesServedFile() {
        // The service is created first; the download itself is started through the static downFile
        // and reports to the callback.
        Robolectric.buildService(DownloadPDFService.class).create();
        // A one-element array lets the lambda store the last state it received.
        int[] state = {0};
        DownloadPDFService.downFile("consigner/pdf", server.url() + "/download/protocol.pdf", (s, progress) -> state[0] = s);
        // Stops waiting on state 2 or 4, then requires 2.
        waitFor(() -> state[0] == 2 || state[0] == 4);
        assertEquals(2, state[0]);
        // The file is saved under external storage in the given directory with the service's own
        // file name, not the URL's protocol.pdf.
        File saved = new File(Environment.getExternalStorageDirectory(), "consigner/pdf/insurance_protocol.pdf");
        assertTrue(saved.length() > 0);
    }

    /** Opens the plug-in's screen for a small order in mode "01", whose server is BACKUP_URL. */
    private static Initialize startPay() {
        OrderInfo order = new OrderInfo();
        order.setMerId("M001");
        order.setMerOrderNo("20260101000001");
        order.setOrderAmt("100");
        order.setSignature("sig");
        // The cast picks Intent's CharSequence overload of putExtra for the mode.
        Intent intent = new Intent().putExtra("orderInfo", order).putExtra("mode", (CharSequence) "01");
        return Robolectric.buildActivity(Initialize.class, intent).setup().get();
    }

    @Test
    public void unionPayScreenReachesGatewayAndEndsUnpaid() {
        // Each test starts its own gateway and reads its address.
        PayGateway gateway = PayGateway.start();
        // Keeps the static address so finally can put it back.
        String fixed = AsyGlobalInfo.BACKUP_URL;
        AsyGlobalInfo.BACKUP_URL = gateway.url();
        try {
            Initialize pay = startPay();
            waitFor(pay::isFinishing);
            // Exactly one request reaches the gateway, on the payment path.
            assertEquals(Arrays.asList("/PayWeb/mcpServer"), gateway.paths());
            // The plug-in's result carries the gateway's unpaid code.
            assertEquals(PayGateway.UNPAID_CODE, Utils.getResultInfo().getRespCode());
        } finally {
            AsyGlobalInfo.BACKUP_URL = fixed;
            gateway.stop();
        }
    }

    @Test
    public void unionPayScreenStartsWithoutPhonePermissionAndEndsOnUnreadableResult() {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Denies the read-phone-state permission so the screen must start without it; finally
        // grants it again.
        shadowOf(phone).setReadPhoneStatePermission(false);
        PayGateway gateway = PayGateway.start();
        String fixed = AsyGlobalInfo.BACKUP_URL;
        AsyGlobalInfo.BACKUP_URL = gateway.url();
        // Clears the static response code so the wait below sees only the gateway's later answer.
        AsyGlobalInfo.respCode = "";
        try {
            Initialize pay = startPay();
            // A success result whose data is an empty JSON object.
            Intent paid = new Intent().putExtra("pay_result", "success").putExtra("result_data", "{}");
            // Calls the protected onActivityResult through reflection with request code 10 and
            // RESULT_OK.
            ReflectionHelpers.callInstanceMethod(pay, "onActivityResult", ClassParameter.from(int.class, 10),
                    ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, paid));
            // the gateway's own answer (unpaid) comes later and finds the screen closed
            waitFor(() -> PayGateway.UNPAID_CODE.equals(AsyGlobalInfo.respCode));
            waitFor(pay::isFinishing);
            // The result ends with code 9806, not the gateway's code.
            assertEquals("9806", Utils.getResultInfo().getRespCode());
        } finally {
            shadowOf(phone).setReadPhoneStatePermission(true);
            AsyGlobalInfo.BACKUP_URL = fixed;
            gateway.stop();
        }
    }

    @Test
    public void countdownRunsAgainWhenStartedAfterStop() {
        TestCountDownTimerActivity timer = Robolectric.buildActivity(TestCountDownTimerActivity.class).setup().get();
        TextView count = timer.findViewById(R.id.tv_count);
        timer.findViewById(R.id.btn_start).performClick();
        // One second of looper time after start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        timer.findViewById(R.id.btn_stop).performClick();
        // Read right after stop; the assertions below compare it once the looper has run.
        String stopped = count.getText().toString();
        shadowOf(Looper.getMainLooper()).idle();
        timer.findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The count shows 9000 at the stop and 8000 two seconds after the restart, so the
        // restarted timer ticks again.
        assertEquals("9000", stopped);
        assertEquals("8000", count.getText().toString());
    }

    @Test
    public void selectAllKeptOnShorterListDropsGoneRows() {
        // After select-all over a, b and c, keeping the shorter list [a] leaves only a in the
        // data.
        ListChecked<String> checked = new ListChecked<>();
        checked.setSelectAll(new ArrayList<>(Arrays.asList("a", "b", "c")));
        checked.keepType(new ArrayList<>(Arrays.asList("a")));
        assertEquals(Arrays.asList("a"), checked.getData());
    }
}
