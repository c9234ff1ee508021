package cn.cytadex.ddd.artery.consigner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import cn.cytadex.ddd.artery.consigner.component.activity.account.SignInActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import stubs.server.ConsignerServer;

/** Starts the replacement server on loopback and points the app at it; lets Volley's answers arrive. */
public abstract class ServerTestSupport {
    protected static ConsignerServer server;

    @BeforeClass
    public static void startServer() {
        server = ConsignerServer.start();
        System.setProperty("consigner.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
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
