package cn.cytadex.ddd.artery.consigner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import cn.cytadex.ddd.artery.consigner.component.activity.account.SignInActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.net.CookieUtil;
import cn.cytadex.ddd.artery.consigner.net.VolleyManager;

import com.android.volley.RequestQueue;

import de.greenrobot.event.EventBus;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ConsignerServer;

/** Starts the replacement server on loopback and points the app at it; lets Volley's answers arrive. */
public abstract class ServerTestSupport {
    protected static ConsignerServer server;

    /** One server for all classes: Constant's page addresses are fixed when the class is loaded. */
    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ConsignerServer.start();
            System.setProperty("consigner.url", server.url());
        }
    }

    /** EventBus is static: screens of earlier tests would still receive this test's events. */
    @Before
    public void newBus() throws ReflectiveOperationException {
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs what a test left queued, e.g. ButterKnife's click debounce reset (static): lost, it blocks later clicks. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
        // Volley's queue and the session cookie are static: answers still on their way would reach the next test,
        // or be dropped with the looper and hold back its requests to the same URL; cancel them until none is left
        RequestQueue queue = VolleyManager.getInstance().getRequestQueue(RuntimeEnvironment.getApplication());
        waitFor(() -> {
            int[] pending = {0};
            queue.cancelAll(request -> ++pending[0] > 0);
            return pending[0] == 0;
        });
        CookieUtil.getInstance().clearCookie();
    }

    /** Signs in through SignInActivity as a user would, and waits until the user is stored. */
    public static SignInActivity signIn(String phone, String password) {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) signIn.findViewById(R.id.et_password)).setText(password);
        signIn.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> UserSP.getUser() != null);
        return signIn;
    }

    /** Runs the main looper until Volley has no request left in flight (counted, none cancelled). */
    public static void waitForAnswers() {
        RequestQueue queue = VolleyManager.getInstance().getRequestQueue(RuntimeEnvironment.getApplication());
        waitFor(() -> {
            int[] pending = {0};
            queue.cancelAll(request -> ++pending[0] < 0);
            return pending[0] == 0;
        });
    }

    /** Runs the main looper until the condition holds (Volley delivers on it), at most ~10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting");
        }
    }
}
