/*
 * Exercises the profile edit screen against the test server. Tapping a gender sends it at once and
 * updates the stored gender, the check marks and the head image. The finish button saves a changed
 * nickname, then closes. An empty or unchanged name closes with no request, an expired token
 * clears the session and opens login, and a refused connection ends each spinner with the old
 * nickname kept.
 */
package com.mimefen.lsj.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.utils.UserSpUtils;

import org.junit.Test;

import java.util.concurrent.Callable;

public class ModifyInfoActivityTest extends ServerTestBase {

    @Test
    public void changesGenderAndNickname() {
        loginAs("13900000007", "旧名");
        UserSpUtils.putInt(app(), "gender", 1);
        final ModifyInfoActivity modify = launch(ModifyInfoActivity.class);
        assertEquals("旧名", ((EditText) modify.findViewById(R.id.et_name)).getText().toString());
        // The stored gender 1 preselects the man check mark when the screen opens.
        assertEquals(R.mipmap.ic_yes, drawable(modify, R.id.iv_man));
        click(modify.findViewById(R.id.ll_woman));
        waitForToast("已修改");
        assertEquals(2, UserSpUtils.getInt(app(), "gender"));
        assertEquals(R.mipmap.ic_yes, drawable(modify, R.id.iv_woman));
        // Switching puts the gray ring back on the option left unselected and swaps the head to
        // the ic_wowan avatar.
        assertEquals(R.drawable.stroke_round_gray, drawable(modify, R.id.iv_man));
        assertEquals(R.mipmap.ic_wowan, drawable(modify, R.id.iv_head));

        ((EditText) modify.findViewById(R.id.et_name)).setText("新名");
        click(modify.findViewById(R.id.tv_over));
        // Saving the name waits on the server reply, so the test polls isFinishing instead of
        // asserting right after the click.
        waitFor("screen closed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return modify.isFinishing();
            }
        });
        assertEquals("新名", UserSpUtils.getString(app(), "nickname"));
    }

    @Test
    public void emptyOrUnchangedNameJustCloses() {
        loginAs("13900000008", "同名");
        // Any request would now be refused, so finishing at once with nothing started shows that
        // no request goes out for an unchanged or empty name.
        AppConstants.token = "expired";
        ModifyInfoActivity unchanged = launch(ModifyInfoActivity.class);
        click(unchanged.findViewById(R.id.tv_over));
        assertTrue(unchanged.isFinishing());
        ModifyInfoActivity empty = launch(ModifyInfoActivity.class);
        ((EditText) empty.findViewById(R.id.et_name)).setText("");
        click(empty.findViewById(R.id.tv_over));
        assertTrue(empty.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("同名", UserSpUtils.getString(app(), "nickname"));
    }

    @Test
    public void expiredTokenSendsToLogin() {
        loginAs("13900000009", "过期");
        MainActivity main = launch(MainActivity.class);
        // The token is expired only after the main screen is up, so the test can check that losing
        // the session finishes it.
        AppConstants.token = "expired";
        ModifyInfoActivity modify = launch(ModifyInfoActivity.class);
        click(modify.findViewById(R.id.ll_woman));
        waitForStarted(LoginActivity.class);
        // The refused gender request wipes the stored token and finishes the main screen as login
        // opens.
        assertEquals("", UserSpUtils.getString(app(), "token"));
        assertTrue(main.isFinishing());

        // The nickname is put back first so the second refusal, on saving the name, can be seen
        // clearing it.
        UserSpUtils.putString(app(), "nickname", "过期");
        ((EditText) modify.findViewById(R.id.et_name)).setText("另一个");
        click(modify.findViewById(R.id.tv_over));
        waitForStarted(LoginActivity.class);
        assertEquals("", UserSpUtils.getString(app(), "nickname"));
    }

    @Test
    public void failedConnectionEndsTheSpinners() {
        loginAs("13900000011", "旧名");
        System.setProperty("lsj.socket", "127.0.0.1:1");
        ModifyInfoActivity modify = launch(ModifyInfoActivity.class);
        click(modify.findViewById(R.id.ll_woman));
        // Each tap must end its own spinner even though the connection fails, and the nickname
        // stays the old one.
        waitForLoadingToEnd();
        ((EditText) modify.findViewById(R.id.et_name)).setText("新名");
        click(modify.findViewById(R.id.tv_over));
        waitForLoadingToEnd();
        assertEquals("旧名", UserSpUtils.getString(app(), "nickname"));
    }

    /**
     * Resource id that the drawable of the given ImageView was created from.
     */
    private static int drawable(ModifyInfoActivity modify, int id) {
        return shadowOf(((ImageView) modify.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
