/*
 * Drives the main screen's bottom bar. The first test clicks each tab in turn and checks that
 * exactly the matching fragment is shown and that every label takes the selected colour or gray99.
 * It then checks that a posted MessageEvent raises the message badge, that the message tab clears
 * it, and that one back press shows a toast instead of finishing. The second test recreates the
 * activity after a tab switch and checks that the restored fragments are taken up, not duplicated.
 */
package com.mimefen.lsj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.ui.home.MatchCoreFragment;
import com.mimefen.lsj.ui.message.MessageFragment;
import com.mimefen.lsj.ui.mine.MineFragment;
import com.mimefen.lsj.ui.order.OrderFragment;
import com.mimefen.lsj.ui.team.TeamFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MainActivityTest extends ServerTestBase {

    @Test
    public void tabsSwitchFragmentsAndBadgeAndBack() {
        loginAs("13800000001", "tab");
        final MainActivity main = launch(MainActivity.class);
        final View root = main.getWindow().getDecorView();
        final Fragment home = fragment(main, MatchCoreFragment.class);
        assertTrue(shown(home));
        waitFor("home videos", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                android.support.v7.widget.RecyclerView living = root.findViewById(R.id.rv_ing_home);
                return living.getAdapter() != null && living.getAdapter().getItemCount() > 0;
            }
        });

        int[] tabs = {R.id.ll_bottom_message, R.id.ll_bottom_team, R.id.ll_bottom_order, R.id.ll_bottom_mine, R.id.ll_home};
        int[] labels = {R.id.tv_bottom_message, R.id.tv_bottom_team, R.id.tv_bottom_order, R.id.tv_bottom_mine, R.id.tv_home};
        Class<?>[] fragments = {MessageFragment.class, TeamFragment.class, OrderFragment.class, MineFragment.class, MatchCoreFragment.class};
        // The home tab comes last, so the loop leaves the start tab and finally returns to it.
        for (int i = 0; i < tabs.length; i++) {
            click(root.findViewById(tabs[i]));
            for (int j = 0; j < tabs.length; j++) {
                Fragment f = fragment(main, fragments[j]);
                // A fragment not yet created counts as not shown; only the clicked tab's fragment
                // may be visible.
                assertEquals(i == j, f != null && shown(f));
                // Unselected labels are gray99; the selected label is black, except the order tab,
                // whose selected colour is gray33.
                int expected = i != j ? R.color.gray99 : (tabs[i] == R.id.ll_bottom_order ? R.color.gray33 : R.color.black);
                assertEquals(ContextCompat.getColor(main, expected), ((TextView) root.findViewById(labels[j])).getCurrentTextColor());
            }
        }

        // No idling between: replies still on their way carry the server's own new_msg.
        EventBus.getDefault().post(new MessageEvent("1"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_cue).getVisibility());
        assertTrue(root.findViewById(R.id.ll_bottom_message).performClick());
        // Opening the message tab hides the badge again.
        assertEquals(View.GONE, root.findViewById(R.id.rl_cue).getVisibility());

        // A single back press only shows the toast, and the activity must not start finishing.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void recreatedScreenTakesUpItsRestoredTabs() {
        loginAs("13800000002", "tab");
        ActivityController<MainActivity> controller = launchController(MainActivity.class, new Intent(app(), MainActivity.class));
        click(controller.get().findViewById(R.id.ll_bottom_message));
        // recreate saves and restores state, so the fragment manager brings back the fragments
        // that existed before.
        controller.recreate();
        MainActivity main = controller.get();
        // Exactly one home fragment must exist, and it is in front again even though messages was
        // shown before the recreate.
        assertEquals(1, fragments(main, MatchCoreFragment.class).size());
        assertTrue(shown(fragment(main, MatchCoreFragment.class)));
        assertFalse(shown(fragment(main, MessageFragment.class)));

        click(main.findViewById(R.id.ll_bottom_message));
        // Clicking messages must take up the restored message fragment, not add a second one.
        assertEquals(1, fragments(main, MessageFragment.class).size());
        assertTrue(shown(fragment(main, MessageFragment.class)));
        assertFalse(shown(fragment(main, MatchCoreFragment.class)));
    }

    private static Fragment fragment(MainActivity main, Class<?> type) {
        List<Fragment> all = fragments(main, type);
        // Null when no fragment of that type has been added; callers treat that as not shown.
        return all.isEmpty() ? null : all.get(0);
    }

    private static List<Fragment> fragments(MainActivity main, Class<?> type) {
        List<Fragment> found = new ArrayList<>();
        // isInstance is false for null entries and also matches subclasses of the requested type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found.add(f);
            }
        }
        return found;
    }
}
