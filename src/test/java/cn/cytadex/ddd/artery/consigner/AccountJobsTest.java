/*
 * Runs the account, settings, update and push screens end to end under Robolectric. They work
 * against the fixture inherited from ServerTestSupport as server, together with its signIn and
 * waitFor helpers. Each test builds real activities, fills fields with setText and clicks views.
 * It then waits on or asserts toasts, started activities and services, the user stored in UserSP,
 * and records on the server. The shell field holds the home or main activity a test opens so that
 * closeShell can take it down afterwards, and tests that raise the server's versionCode put 54
 * back in finally.
 */
package cn.cytadex.ddd.artery.consigner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.component.activity.HomeActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.MainActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.account.ForgetPasswordActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.account.SignInActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.account.SignUpActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.account.UpdatePasswordActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.h5.SignUpTermsActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.setting.AuditNoticeActivity;
import cn.cytadex.ddd.artery.consigner.component.fragment.nav.InvoiceFragment;
import cn.cytadex.ddd.artery.consigner.component.fragment.nav.MyFragment;
import cn.cytadex.ddd.artery.consigner.component.fragment.order.TabOrderCreateFragment;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.eventbus.NavItemClickEvent;
import cn.cytadex.ddd.artery.lib.common.update.DownloadService;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3, 4, 26, 28, 29: sign up, forgotten password, settings, app update, push. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ServerTestSupport {
    /**
     * Null unless a test opens HomeActivity or MainActivity; JUnit creates a new instance for each
     * test, so the value does not carry from one test to the next.
     */
    private ActivityController<?> shell;

    @After
    public void closeShell() {
        if (shell != null) {
            // Pause, stop and destroy run in lifecycle order, so the activity goes through its
            // full shutdown before the next test starts.
            shell.pause().stop().destroy();
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the start queued by the last click; if nothing was queued the intent is null
        // and the test fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the same intent passes its extras to the new activity, and setup runs it
        // through to the resumed state.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the text directly without key events, so IME and editor-action handling are not
     * exercised.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void toast(String text) {
        // Compares only the latest toast's text, so the expected toast must be the last one shown.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Signs in, opens the launcher and its drawer's settings (42). */
    private HomeActivity settings(String phone) {
        // Every settings user gets the password abc12345, which changePasswordChecksTheOldOne
        // later types as the correct old password.
        server.addUser(phone, "abc12345", "Owner");
        signIn(phone, "abc12345");
        shell = Robolectric.buildActivity(HomeActivity.class).setup();
        // The event is posted once HomeActivity is set up, and the wait below is for the logout
        // button of the settings page it opens.
        EventBus.getDefault().post(new NavItemClickEvent("42"));
        HomeActivity h = (HomeActivity) shell.get();
        waitFor(() -> h.findViewById(R.id.btn_logout) != null);
        return h;
    }

    @Test
    public void signUpThenSignInWithTheNewAccount() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.tv_sign_up).performClick();
        SignUpActivity up = next(signIn, SignUpActivity.class);
        up.findViewById(R.id.tv_terms_rules).performClick();
        // Runs tasks queued on the main looper so the terms screen's start is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SignUpTermsActivity.class.getName(), shadowOf(up).getNextStartedActivity().getComponent().getClassName());
        type(up, R.id.et_phone, "13900000002");
        up.findViewById(R.id.btn_send_code).performClick();
        // The send button disables itself right after the click, before the server's code exists.
        assertFalse(up.findViewById(R.id.btn_send_code).isEnabled());
        waitFor(() -> server.smsCode("13900000002") != null);
        // Prefixing x makes the code certainly wrong, which lets the test check the rejection
        // toast before entering the real code.
        type(up, R.id.et_verify_code, "x" + server.smsCode("13900000002"));
        type(up, R.id.et_password, "pass1234");
        up.findViewById(R.id.btn_submit).performClick();
        toast("请输入正确的验证码");
        type(up, R.id.et_verify_code, server.smsCode("13900000002"));
        up.findViewById(R.id.btn_submit).performClick();
        waitFor(up::isFinishing);
        // A successful sign-up also closes the sign-in screen behind it and stores the new account
        // in UserSP.
        assertTrue(signIn.isFinishing());
        assertEquals("13900000002", UserSP.getUser().getUserAccount());

        // Clearing UserSP makes the next signIn go through the server with the new password.
        UserSP.clear();
        signIn("13900000002", "pass1234");
        assertEquals(server.user("13900000002").getString("id"), UserSP.getUser().getId());

        // A second sign-up with the same number is refused as early as the send-code step.
        SignUpActivity again = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(again, R.id.et_phone, "13900000002");
        again.findViewById(R.id.btn_send_code).performClick();
        toast("手机号已注册，去登录吧");
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneSignsIn() {
        server.addUser("13900000003", "old12345", "Owner");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.tv_forget_password).performClick();
        ForgetPasswordActivity reset = next(signIn, ForgetPasswordActivity.class);
        type(reset, R.id.et_phone, "13900000003");
        reset.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> server.smsCode("13900000003") != null);
        type(reset, R.id.et_verify_code, server.smsCode("13900000003"));
        type(reset, R.id.et_password, "new12345");
        type(reset, R.id.et_password_repeat, "new12345");
        reset.findViewById(R.id.btn_submit).performClick();
        waitFor(reset::isFinishing);

        type(signIn, R.id.et_phone, "13900000003");
        type(signIn, R.id.et_password, "old12345");
        signIn.findViewById(R.id.btn_submit).performClick();
        // After the reset the old password is refused, and signIn then confirms the new one works.
        toast("手机号或密码错误");
        signIn("13900000003", "new12345");
    }

    @Test
    public void changePasswordChecksTheOldOne() {
        HomeActivity h = settings("13900000004");
        h.findViewById(R.id.rl_update_password).performClick();
        UpdatePasswordActivity update = next(h, UpdatePasswordActivity.class);
        type(update, R.id.et_old_password, "wrong123");
        type(update, R.id.et_password, "new12345");
        type(update, R.id.et_password_repeat, "new12345");
        update.findViewById(R.id.btn_submit).performClick();
        toast("原密码错误");
        // A wrong old password leaves the screen open; only the correct abc12345 closes it.
        assertFalse(update.isFinishing());
        type(update, R.id.et_old_password, "abc12345");
        update.findViewById(R.id.btn_submit).performClick();
        waitFor(update::isFinishing);

        UserSP.clear();
        signIn("13900000004", "new12345");
    }

    @Test
    public void auditNoticePhoneChanges() {
        HomeActivity h = settings("13900000005");
        h.findViewById(R.id.rl_audit_notice).performClick();
        AuditNoticeActivity notice = next(h, AuditNoticeActivity.class);
        EditText phone = notice.findViewById(R.id.c_phone);
        // The field is filled from the account after the screen opens, so the test waits for the
        // signed-in phone to appear.
        waitFor(() -> "13900000005".equals(phone.getText().toString()));
        notice.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> server.smsCode("13900000005") != null);
        // The code is requested for the old number before the field is changed. The server must
        // accept that code and store the new number as the account's checkNotificationPhone.
        phone.setText("13700000006");
        type(notice, R.id.c_sms_code, server.smsCode("13900000005"));
        notice.findViewById(R.id.btn_right).performClick();
        waitFor(notice::isFinishing);
        assertEquals("13700000006", server.user("13900000005").getString("checkNotificationPhone"));
        // Pausing and resuming the home screen makes it show fresh data, so the settings row picks
        // up the new number.
        shell.pause().resume();
        waitFor(() -> "13700000006".equals(((TextView) h.findViewById(R.id.tv_notice_phone)).getText().toString()));
    }

    @Test
    public void signOutClearsTheUserAndOpensSignIn() {
        HomeActivity h = settings("13900000007");
        h.findViewById(R.id.rl_update).performClick();
        // The server's version is not newer here, so checking for updates only shows a toast.
        toast("已是最新版本");
        // Takes one earlier activity start off the queue so that the next read returns the start
        // made by logging out.
        shadowOf(h).getNextStartedActivity();
        h.findViewById(R.id.btn_logout).performClick();
        waitFor(() -> UserSP.getUser() == null);
        assertEquals(SignInActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the started DownloadService as the system would. */
    private ServiceController<DownloadService> service() {
        // Reads the service start from the shell's activity, so shell must already be set.
        Intent started = shadowOf((Activity) shell.get()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        // Calling create and then startCommand with flags 0 and start id 1 mimics the system
        // delivering the start.
        return Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
    }

    /** Waits for the whole file and for the installer that it is handed to. */
    private static void downloaded(ServiceController<DownloadService> service) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Clearing earlier starts ensures that the activity peeked below can only be one started
        // after the download.
        app.clearNextStartedActivities();
        File apk = new File(service.get().getFilesDir(), "consigner.apk");
        // Both conditions must hold at the same time: the file has reached 22 bytes and some
        // activity has been started.
        waitFor(() -> apk.length() == 22 && app.peekNextStartedActivity() != null);
        Intent install = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer receives a content Uri from the app's provider for files/consigner.apk,
        // not a file path.
        assertEquals("content://cn.cytadex.ddd.artery.consigner.provider/files/consigner.apk", install.getData().toString());
        service.destroy();
    }

    @Test
    public void newerVersionDownloadsItsFile() {
        // versionCode 55 on the server makes HomeActivity offer an update, and finally puts 54
        // back even when an assertion fails.
        server.version().put("versionCode", 55);
        try {
            shell = Robolectric.buildActivity(HomeActivity.class).setup();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(server.version().getString("description"),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            ServiceController<DownloadService> service = service();
            // DownloadService is already started when the dialog shows, yet no file exists until
            // the positive button is tapped.
            assertFalse(new File(service.get().getFilesDir(), "consigner.apk").exists());
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                    .performClick();
            downloaded(service);
        } finally {
            server.version().put("versionCode", 54);
        }
    }

    @Test
    public void forcedUpdateCannotBePutOff() {
        server.version().put("versionCode", 55);
        server.version().put("force", true);
        try {
            shell = Robolectric.buildActivity(HomeActivity.class).setup();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            // A forced update dialog can't be cancelled and stays showing after the positive tap,
            // while the download still runs to the installer.
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialog.isShowing());
            downloaded(service());
        } finally {
            server.version().put("versionCode", 54);
            server.version().put("force", false);
        }
    }

    @Test
    public void pushMessageNotificationOpensMainWithItsTabs() {
        server.addUser("13900000008", "abc12345", "Owner");
        signIn("13900000008", "abc12345");
        Context app = RuntimeEnvironment.getApplication();
        UMessage msg = new UMessage();
        // A custom payload with bizzType notice and pushtype 1 leads to exactly one notification,
        // whose text is the context value.
        msg.custom = "{\"bizzType\":\"notice\",\"pushtype\":\"1\",\"context\":\"order audited\"}";
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app, msg);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(nm).size() == 1);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("order audited", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent is what the notification would start, and it targets MainActivity.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        shell = Robolectric.buildActivity(MainActivity.class, open).setup();
        MainActivity main = (MainActivity) shell.get();
        // Opening MainActivity sends the push registration id, which the server stores as the
        // account's deviceToken.
        waitFor(() -> PushAgent.getInstance(app).getRegistrationId()
                .equals(server.user("13900000008").getString("deviceToken")));
        int[] tabs = {R.id.rdo_create_order, R.id.rdo_invoice, R.id.rdo_my_account};
        Class<?>[] shown = {TabOrderCreateFragment.class, InvoiceFragment.class, MyFragment.class};
        // Clicks each tab in turn and idles the looper so the fragment change happens before
        // fl_container is checked.
        for (int i = 0; i < 3; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shown[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.fl_container)));
        }
    }

    @Test
    public void emptyPushMessageShowsNoNotification() {
        Context app = RuntimeEnvironment.getApplication();
        UMessage msg = new UMessage();
        // An empty custom payload must produce no notification; the looper is idled once and the
        // count is checked without polling.
        msg.custom = "";
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app, msg);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
    }
}
