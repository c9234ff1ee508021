/*
 * Checks NavView's list: a tap on a group row collapses or expands its children, and a tap on a
 * child posts a NavItemClickEvent with that child's code on the default EventBus. This class does
 * not extend ServerTestSupport, so the bus is not reset; unregistering in finally keeps the
 * receiver out of later tests.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.eventbus.NavItemClickEvent;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavViewTest {

    /**
     * The greenrobot EventBus finds the public onEvent method by name. code holds the last child
     * code it received.
     */
    public static class Receiver {
        public String code;

        public void onEvent(NavItemClickEvent event) {
            code = event.getChildCode();
        }
    }

    @Test
    public void groupTogglesAndChildClickPostsItsCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup list = (ViewGroup) new NavView(activity).findViewById(R.id.rv_list);
        // Initially there are 4 group rows and all 9 child rows.
        assertEquals(4 + 9, list.getChildCount());

        list.getChildAt(0).performClick();
        // Collapsing group 0 removes its 4 children: 13 - 4 = 9 rows.
        assertEquals(4 + 5, list.getChildCount());

        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            // group 0 collapsed: rows are group 0, group 1, 21, 22, ...
            list.getChildAt(3).performClick();
            assertEquals("22", receiver.code);
            list.getChildAt(0).performClick();
            assertEquals(4 + 9, list.getChildCount());
            // Once group 0 is expanded again, row 1 is its first child, whose code is "11".
            list.getChildAt(1).performClick();
            assertEquals("11", receiver.code);
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
    }
}
