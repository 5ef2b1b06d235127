/*
 * Checks TabUtils.getTextStyle with three tabs at position 1, and pins seven generated R.id values
 * that another class names by number.
 */
package com.mimefen.lsj.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.mimefen.lsj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabUtilsTest {
    @Test
    public void restylesTabsForTheSelectedPosition() {
        Context c = RuntimeEnvironment.getApplication();
        TextView t0 = new TextView(c), t1 = new TextView(c), t2 = new TextView(c);
        View v0 = new View(c), v1 = new View(c), v2 = new View(c);
        // Position 1 picks the middle tab. Its view v1 shows, v0 is hidden but keeps its space
        // (INVISIBLE), and its text turns opaque white (ARGB 0xFFFFFFFF).
        TabUtils.getTextStyle(c, t0, t1, t2, v0, v1, v2, new ViewPager(c), 1);
        assertEquals(View.VISIBLE, v1.getVisibility());
        assertEquals(View.INVISIBLE, v0.getVisibility());
        assertEquals(0xFFFFFFFF, t1.getCurrentTextColor());
    }

    /** MasterInfoActivity's @OnClick names these ids by value. */
    @Test
    public void pinnedIdsKeepTheirValues() {
        // If the resource ids get renumbered, this fails rather than leaving the click handlers
        // bound to other views.
        assertEquals(2131558591, R.id.iv_back);
        assertEquals(2131558726, R.id.ll_attention);
        assertEquals(2131558757, R.id.tv_dianzan_master);
        assertEquals(2131558732, R.id.ll_dianzan);
        assertEquals(2131558742, R.id.tv_all_comment);
        assertEquals(2131558745, R.id.tv_together);
        assertEquals(2131558737, R.id.tv_album);
    }
}
