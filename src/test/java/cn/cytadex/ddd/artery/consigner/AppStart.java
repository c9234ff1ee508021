/*
 * Runs the app's start against the in-process server with one demo user and prints what the user
 * sees. The launcher is built first, and the intent it starts is used to build the sign-in screen,
 * because Robolectric records started activities without launching them. The demo credentials are
 * typed and submitted. Once UserSP holds a user, the same launcher's nav icon opens the drawer.
 * dump walks each printed view tree recursively, and text formats one text view's value and hint.
 */
package cn.cytadex.ddd.artery.consigner;

import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.component.activity.HomeActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.account.SignInActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.FormOrderCreateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (mvn -B test -Dtest=AppStart): the server in-process with a demo user, the
 * launcher (App, then HomeActivity) under Robolectric, what the sign-in screen and, after signing
 * in, the home screen hold.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends ServerTestSupport {

    @Test
    public void start() {
        String phone = "13900000000";
        String password = "demo1234";
        server.addUser(phone, password, "Demo Owner");
        System.out.println("server " + server.url() + ", demo user " + phone + " / " + password);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The sign-in screen is built from the intent the launcher recorded. Nothing else starts
        // it under Robolectric.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        System.out.println("== " + home.getApplication().getClass().getSimpleName() + ", "
                + home.getClass().getSimpleName() + " opened " + signIn.getClass().getSimpleName() + ":");
        dump(signIn.getWindow().getDecorView());

        ((EditText) signIn.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) signIn.findViewById(R.id.et_password)).setText(password);
        signIn.findViewById(R.id.btn_submit).performClick();
        // Sign-in completes asynchronously, so the user appearing in UserSP is the signal that it
        // went through.
        waitFor(() -> UserSP.getUser() != null);
        // Both views are read from the launcher built at the start. The nav icon sits inside the
        // form container, and tapping it must make the drawer shown before anything is printed.
        View form = home.findViewById(R.id.fl_container);
        form.findViewById(R.id.iv_nav).performClick();
        View nav = home.findViewById(R.id.c_nav);
        waitFor(nav::isShown);
        System.out.println("== signed in, " + home.getClass().getSimpleName() + ", drawer opened:");
        dump(nav);
        System.out.println("== create-order form:");
        dump(form);
    }

    /** Prints the shown text views (id, text, hint) and order form rows under the given view. */
    private static void dump(View view) {
        // Hidden subtrees are skipped whole, so a closed drawer or a gone view prints nothing.
        if (!view.isShown()) {
            return;
        }
        // Views without an id get an empty prefix. getResourceEntryName would throw a
        // NotFoundException for NO_ID.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + " " : "";
        // Form rows are tested before TextView and ViewGroup, so each row prints as one label and
        // content line and its children are not visited again.
        if (view instanceof FormOrderCreateView) {
            TextView label = (TextView) view.findViewById(R.id.tv_form_label);
            TextView content = (TextView) view.findViewById(R.id.et_form_content);
            System.out.println("  row " + id + label.getText() + ": " + text(content));
        } else if (view instanceof TextView && (!id.isEmpty() || !TextUtils.isEmpty(((TextView) view).getText()))) {
            // The condition prints a plain text view only when it has an id or non-empty text,
            // which drops anonymous empty labels.
            System.out.println("  " + view.getClass().getSimpleName() + " " + id + text((TextView) view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String text(TextView t) {
        // Example: text "320" with hint "Phone" prints "320" [Phone]. An empty hint adds nothing
        // after the quotes.
        return "\"" + t.getText() + "\"" + (TextUtils.isEmpty(t.getHint()) ? "" : " [" + t.getHint() + "]");
    }
}
