/*
 * Drives the screen shown after login, where the user must pick a gender, through Robolectric
 * against the test server of ServerTestBase. A fresh login that picks man must finish the screen,
 * start the main screen, store gender 1 and get it back on a later login. An expired token must
 * keep the screen open and show the server's message. An unreachable socket must still end the
 * loading state without storing a gender.
 */
package com.mimefen.lsj.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.utils.UserSpUtils;

import org.junit.Test;

public class LoginSuccessActivityTest extends ServerTestBase {

    @Test
    public void newUserPicksGenderThenMain() {
        // loginAs sets up the session whose token the gender request carries.
        loginAs("13900000005", "阿花");
        MainActivity main = launch(MainActivity.class);
        // The mine tab is opened first so its profile views exist, letting the later checks on
        // rl_logined and the avatar see the tab refreshed after the pick.
        click(main.findViewById(R.id.ll_bottom_mine));
        LoginSuccessActivity pick = launch(LoginSuccessActivity.class);
        // Back is consumed, since onKeyDown returns true, and the screen stays open, so the pick
        // cannot be skipped.
        assertTrue(pick.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(pick.isFinishing());
        click(pick.findViewById(R.id.ll_head_man));
        // The main screen starts, and this one finishes, only after the server answers the pick.
        waitForStarted(MainActivity.class);
        assertTrue(pick.isFinishing());
        assertEquals(1, UserSpUtils.getInt(app(), "gender"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_logined).getVisibility());
        // Gender 1 shows the ic_man avatar on the mine tab.
        assertEquals(R.mipmap.ic_man, avatar(main));

        // The server kept it: the next login of this phone brings gender 1 back.
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_name_login)).setText("阿花");
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000005");
        // A fresh code is requested, and the test reads it back from the test server, before
        // logging in again.
        click(login.findViewById(R.id.tv_getCode));
        waitForToast("验证码已发送");
        ((EditText) login.findViewById(R.id.et_code)).setText(server.lastCode("13900000005"));
        click(login.findViewById(R.id.btn_login_mine));
        waitForStarted(MainActivity.class);
        // The login reply restores gender 1 and is_new 0, which shows the server stored the pick.
        assertEquals(1, UserSpUtils.getInt(app(), "gender"));
        assertEquals(0, UserSpUtils.getInt(app(), "is_new"));
    }

    @Test
    public void refusedGenderShowsServerMessage() {
        // There is no loginAs here, so the only session is this stored token, which the server
        // rejects.
        UserSpUtils.putString(app(), "token", "expired");
        LoginSuccessActivity pick = launch(LoginSuccessActivity.class);
        click(pick.findViewById(R.id.ll_head_man));
        waitForToast("登录已失效，请重新登录");
        assertFalse(pick.isFinishing());
        // Nothing was started and gender keeps its default of 0.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals(0, UserSpUtils.getInt(app(), "gender"));
    }

    @Test
    public void failedConnectionEndsTheSpinner() {
        loginAs("13900000010", "阿花");
        // Points the socket address at loopback port 1 so the connection attempt fails.
        System.setProperty("lsj.socket", "127.0.0.1:1");
        LoginSuccessActivity pick = launch(LoginSuccessActivity.class);
        click(pick.findViewById(R.id.ll_head_woman));
        waitForLoadingToEnd();
        assertFalse(pick.isFinishing());
        assertEquals(0, UserSpUtils.getInt(app(), "gender"));
    }

    /**
     * Reads which resource id the avatar drawable was created from, through its Robolectric
     * shadow.
     */
    private static int avatar(MainActivity main) {
        return shadowOf(((ImageView) main.findViewById(R.id.iv_head_mine)).getDrawable()).getCreatedFromResId();
    }
}
