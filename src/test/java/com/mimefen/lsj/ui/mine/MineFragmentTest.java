/*
 * Checks that the mine tab of the main screen shows the stored nickname and the avatar for gender
 * 2. It then checks that each of its five entries starts its own screen.
 */
package com.mimefen.lsj.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ServerTestBase;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.ui.mine.atmatch.AtMatchActivity;
import com.mimefen.lsj.ui.mine.attention.MyAttentionActivity;
import com.mimefen.lsj.ui.mine.match.MyMatchActivity;
import com.mimefen.lsj.utils.UserSpUtils;

import org.junit.Test;

public class MineFragmentTest extends ServerTestBase {

    @Test
    public void mineTabShowsProfileAndOpensLinks() {
        loginAs("13900000006", "老王");
        // Gender 2 is stored after login so the tab draws the ic_wowan avatar.
        UserSpUtils.putInt(app(), "gender", 2);
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ll_bottom_mine));
        assertEquals("老王", text(main.getWindow().getDecorView(), R.id.tv_name_mine));
        assertEquals(R.mipmap.ic_wowan, shadowOf(((ImageView) main.findViewById(R.id.iv_head_mine)).getDrawable()).getCreatedFromResId());

        // links and screens are parallel arrays: the entry at index i must start the screen at
        // index i, so both must keep the same order and length.
        int[] links = {R.id.iv_setting, R.id.ll_mymatch, R.id.ll_myattention, R.id.ll_match_attention, R.id.btn_login_mine};
        Class<?>[] screens = {ModifyInfoActivity.class, MyMatchActivity.class, MyAttentionActivity.class, AtMatchActivity.class, LoginActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(main.findViewById(links[i]));
            waitForStarted(screens[i]);
        }
    }
}
