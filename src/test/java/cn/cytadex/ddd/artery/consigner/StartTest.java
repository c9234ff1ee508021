package cn.cytadex.ddd.artery.consigner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.cytadex.ddd.artery.consigner.component.activity.HomeActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.account.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTestSupport {

    @Test
    public void launcherWithoutUserOpensSignIn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signInStoresUserAndFinishes() {
        server.addUser("13800000001", "abc12345", "Test Owner");
        SignInActivity signIn = signIn("13800000001", "abc12345");
        assertEquals("Test Owner", cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP.getUser().getName());
        org.junit.Assert.assertTrue(signIn.isFinishing());
    }
}
