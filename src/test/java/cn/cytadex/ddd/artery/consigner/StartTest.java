/*
 * Robolectric tests of the start path, run against the loopback server that ServerTestSupport
 * starts. They check three things: the launcher sends a visitor with no session to sign-in, one
 * sign-in closes every sign-in screen and leaves the home screen on order creation, and sign-in
 * refuses an empty phone locally and a wrong password through the server. The server is static and
 * shared across test classes, so users added here stay on it. Each test therefore uses its own
 * phone and reads request counts relative to a baseline.
 */
package cn.cytadex.ddd.artery.consigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.component.activity.HomeActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.account.SignInActivity;
import cn.cytadex.ddd.artery.consigner.component.fragment.order.TabOrderCreateFragment;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.FormOrderCreateView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTestSupport {

    /**
     * setup() drives HomeActivity through create, start and resume before the first started intent
     * is read.
     */
    @Test
    public void launcherWithoutUserOpensSignIn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // getNextStartedActivity returns null when nothing was started, and then
        // next.getComponent() fails with a NullPointerException rather than an assertion.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signInFromLauncherShowsOrderCreation() {
        server.addUser("13800000001", "abc12345", "Test Owner");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the launcher's and the form's own, and one for each request answered 401 before sign-in
        List<SignInActivity> signIns = new ArrayList<>();
        // Each pass drains every intent started so far into a new SignInActivity. The wait needs
        // exactly five: with fewer it keeps running the looper, and with more it can skip past
        // five and time out.
        waitFor(() -> {
            for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
                signIns.add(Robolectric.buildActivity(SignInActivity.class, next).setup().get());
            }
            return signIns.size() == 5;
        });
        SignInActivity signIn = signIns.get(4);
        ((EditText) signIn.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) signIn.findViewById(R.id.et_password)).setText("abc12345");
        signIn.findViewById(R.id.btn_submit).performClick();
        // Volley delivers the login answer on the main looper, which waitFor keeps running until
        // the user is stored.
        waitFor(() -> UserSP.getUser() != null);
        assertEquals("Test Owner", UserSP.getUser().getName());
        assertTrue(signIns.stream().allMatch(SignInActivity::isFinishing));

        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(shown instanceof TabOrderCreateFragment);
        FormOrderCreateView sender = (FormOrderCreateView) shown.getView().findViewById(R.id.c_sender_name);
        assertTrue(sender.isShown());
        assertEquals("Test Owner", sender.getText());
        // This is a baseline, because earlier tests on the shared server may already have asked
        // for insurance details.
        int asked = server.requests("/cargoowner/insurance/detail");
        shown.getView().findViewById(R.id.switch_insurance).performClick();
        assertTrue(shown.getView().findViewById(R.id.ll_insurance).isShown());
        // Exactly one more request is expected, and a second one arriving between checks would
        // make the wait time out.
        waitFor(() -> server.requests("/cargoowner/insurance/detail") == asked + 1);
        shown.getView().findViewById(R.id.iv_nav).performClick();
        ViewGroup items = (ViewGroup) home.findViewById(R.id.rv_list);
        waitFor(items::isShown);
        // Thirteen rows matches NavViewTest's fully expanded list of 4 groups plus 9 children.
        assertEquals(13, items.getChildCount());
        assertEquals("下单", ((TextView) items.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void signInRefusesEmptyPhoneAndWrongPassword() {
        server.addUser("13800000002", "abc12345", "Test Owner");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // This is a baseline for the login count, checked at the end.
        int sent = server.requests("/cargoowner/user/login");
        ((EditText) signIn.findViewById(R.id.et_password)).setText("wrong123");
        signIn.findViewById(R.id.btn_submit).performClick();
        // The empty-phone toast is read without running the looper, so it is raised inside the
        // click itself, with no request.
        assertEquals(signIn.getString(R.string.toast_input_phone_right), ShadowToast.getTextOfLatestToast());

        // Runs queued work such as the click debounce reset; without it the second click is
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) signIn.findViewById(R.id.et_phone)).setText("13800000002");
        signIn.findViewById(R.id.btn_submit).performClick();
        // The button is expected to be enabled again once the server's refusal has been handled,
        // which makes the latest toast the server's message.
        waitFor(() -> signIn.findViewById(R.id.btn_submit).isEnabled());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(signIn.isFinishing());
        assertNull(UserSP.getUser());
        // only the second attempt reached the server
        assertEquals(sent + 1, server.requests("/cargoowner/user/login"));
    }
}
