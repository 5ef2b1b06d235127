/*
 * Checks how the quick sign-up result list labels matches. The user reaches it from the home tab,
 * searches a number with several hits and waits for six rows. The first row must show the open
 * sign-up label, while the row of a match past its deadline shows the ended label in the gray99
 * colour.
 */
package com.mimefen.lsj.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.ui.home.FastMatchActivity;
import com.mimefen.lsj.ui.home.FastSignupActivity;
import com.mimefen.lsj.ui.home.match.MatchScreens;

import org.junit.Test;

/** The quick sign-up hits as FastMatchAdapter shows them, reached from the home tab. */
public class FastMatchAdapterTest extends MatchScreens {

    @Test
    public void matchPastItsEnrolmentDeadlineShowsEnded() {
        loginAs("13800000251", "ended");
        FastSignupActivity signup = launch(FastSignupActivity.class, fromHome(R.id.ll_signup, FastSignupActivity.class));
        ((EditText) signup.findViewById(R.id.et_code)).setText("100");
        click(signup.findViewById(R.id.btn_confirm));
        FastMatchActivity screen = launch(FastMatchActivity.class, waitForStarted(FastMatchActivity.class));
        RecyclerView list = screen.findViewById(R.id.xrv_fastmatch);
        // Results come from the server asynchronously, so rows are read only once six are present.
        waitRows(list, 6);

        assertEquals("线上娱乐赛  新手友好", text(row(list, 0), R.id.tv_match_online));
        assertEquals("报名", text(row(list, 0), R.id.tv_signup_online));
        View ended = null;
        // Finds the ended match by its title rather than by position, so the check does not depend
        // on where that row is placed in the list.
        for (int i = 0; ended == null; i++) {
            View row = row(list, i);
            if (text(row, R.id.tv_match_online).equals("上周四排联赛  已结束")) {
                ended = row;
            }
        }
        assertEquals("已结束", text(ended, R.id.tv_signup_online));
        assertEquals(ContextCompat.getColor(screen, R.color.gray99),
                ((TextView) ended.findViewById(R.id.tv_signup_online)).getCurrentTextColor());
    }
}
