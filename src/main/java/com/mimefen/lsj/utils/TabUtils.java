/*
 * Styles a row of two to four tabs so that the one at a given index looks selected, then moves a
 * ViewPager to that page. Each method takes one TextView and one indicator View per tab and sets
 * every pair in a single pass. The chosen tab's indicator gets a colored background and becomes
 * visible, and its text grows to 15 in a highlight color; every other indicator becomes invisible,
 * and its text drops to 14 in gray99. The white variants use white for both the indicator and the
 * selected text, while the Red variants use a red indicator with gray33 text. The pager switch
 * comes last and runs for any position.
 */
package com.mimefen.lsj.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.mimefen.lsj.R;

public class TabUtils {
    /**
     * 动态改变 TextView 的样式
     */
    public static void getTextStyle(Context context, TextView text0, TextView text1, TextView text2,
                                    View view0, View view1, View view2, ViewPager mViewPager, int position) {
        // Example: position 1 is not 0, so the next branch runs. view1 turns white and visible,
        // text1 becomes 15 sp white, view0 and view2 are hidden, and text0 and text2 become 14 sp
        // gray99.
        if (position == 0) {
            // The background is set on every selection, so the indicator's color does not depend
            // on what the layout gave it.
            view0.setBackgroundResource(R.color.white);
            view0.setVisibility(View.VISIBLE);
            // setTextSize with a bare number is in sp, so selected text is 15 sp and unselected
            // text is 14 sp.
            text0.setTextSize(15);
            text0.setTextColor(ContextCompat.getColor(context, R.color.white));
            // INVISIBLE rather than GONE keeps each hidden indicator's space, so the tab row does
            // not shift when the selection moves.
            view1.setVisibility(View.INVISIBLE);
            text1.setTextSize(14);
            text1.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view2.setVisibility(View.INVISIBLE);
            text2.setTextSize(14);
            text2.setTextColor(ContextCompat.getColor(context, R.color.gray99));
        } else if (position == 1) {
            view0.setVisibility(View.INVISIBLE);
            text0.setTextSize(14);
            text0.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view1.setBackgroundResource(R.color.white);
            view1.setVisibility(View.VISIBLE);
            text1.setTextSize(15);
            text1.setTextColor(ContextCompat.getColor(context, R.color.white));
            view2.setVisibility(View.INVISIBLE);
            text2.setTextSize(14);
            text2.setTextColor(ContextCompat.getColor(context, R.color.gray99));
        } else if (position == 2) {
            view0.setVisibility(View.INVISIBLE);
            text0.setTextSize(14);
            text0.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view1.setVisibility(View.INVISIBLE);
            text1.setTextSize(14);
            text1.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view2.setBackgroundResource(R.color.white);
            view2.setVisibility(View.VISIBLE);
            text2.setTextSize(15);
            text2.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        // Runs even when position matches no branch, so an index outside 0 to 2 leaves the tab
        // styles unchanged while still asking the pager for that page.
        mViewPager.setCurrentItem(position);
    }

    /**
     * Two-tab form of getTextStyle with the same white styling; only positions 0 and 1 change
     * styles.
     */
    public static void getTextStyle2(Context context, TextView text0, TextView text1,
                                     View view0, View view1, ViewPager mViewPager, int position) {
        if (position == 0) {
            view0.setBackgroundResource(R.color.white);
            view0.setVisibility(View.VISIBLE);
            text0.setTextSize(15);
            text0.setTextColor(ContextCompat.getColor(context, R.color.white));
            view1.setVisibility(View.INVISIBLE);
            text1.setTextSize(14);
            text1.setTextColor(ContextCompat.getColor(context, R.color.gray99));
        } else if (position == 1) {
            view0.setVisibility(View.INVISIBLE);
            text0.setTextSize(14);
            text0.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view1.setBackgroundResource(R.color.white);
            view1.setVisibility(View.VISIBLE);
            text1.setTextSize(15);
            text1.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        mViewPager.setCurrentItem(position);
    }

    /**
     * Two-tab form with a red indicator and gray33 selected text instead of white; unselected text
     * stays gray99 at 14 sp.
     */
    public static void getTextStyleRed2(Context context, TextView text0, TextView text1,
                                     View view0, View view1, ViewPager mViewPager, int position) {
        if (position == 0) {
            view0.setBackgroundResource(R.color.red);
            view0.setVisibility(View.VISIBLE);
            text0.setTextSize(15);
            text0.setTextColor(ContextCompat.getColor(context, R.color.gray33));
            view1.setVisibility(View.INVISIBLE);
            text1.setTextSize(14);
            text1.setTextColor(ContextCompat.getColor(context, R.color.gray99));
        } else if (position == 1) {
            view0.setVisibility(View.INVISIBLE);
            text0.setTextSize(14);
            text0.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view1.setBackgroundResource(R.color.red);
            view1.setVisibility(View.VISIBLE);
            text1.setTextSize(15);
            text1.setTextColor(ContextCompat.getColor(context, R.color.gray33));
        }
        mViewPager.setCurrentItem(position);
    }

    /**
     * Three-tab form of the red styling, handling positions 0 to 2. Each branch sets all three
     * pairs, so the previous selection is cleared without being tracked.
     */
    public static void getTextStyleRed3(Context context, TextView text0, TextView text1,TextView text2,
                                     View view0, View view1, View view2, ViewPager mViewPager, int position) {
        if (position == 0) {
            view0.setBackgroundResource(R.color.red);
            view0.setVisibility(View.VISIBLE);
            text0.setTextSize(15);
            text0.setTextColor(ContextCompat.getColor(context, R.color.gray33));
            view1.setVisibility(View.INVISIBLE);
            text1.setTextSize(14);
            text1.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view2.setVisibility(View.INVISIBLE);
            text2.setTextSize(14);
            text2.setTextColor(ContextCompat.getColor(context, R.color.gray99));
        } else if (position == 1) {
            view0.setVisibility(View.INVISIBLE);
            text0.setTextSize(14);
            text0.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view1.setBackgroundResource(R.color.red);
            view1.setVisibility(View.VISIBLE);
            text1.setTextSize(15);
            text1.setTextColor(ContextCompat.getColor(context, R.color.gray33));
            view2.setVisibility(View.INVISIBLE);
            text2.setTextSize(14);
            text2.setTextColor(ContextCompat.getColor(context, R.color.gray99));
        } else if (position == 2) {
            view0.setVisibility(View.INVISIBLE);
            text0.setTextSize(14);
            text0.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view1.setVisibility(View.INVISIBLE);
            text1.setTextSize(14);
            text1.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view2.setBackgroundResource(R.color.red);
            view2.setVisibility(View.VISIBLE);
            text2.setTextSize(15);
            text2.setTextColor(ContextCompat.getColor(context, R.color.gray33));
        }
        mViewPager.setCurrentItem(position);
    }

    /**
     * Four-tab form of the white styling. The caller passes all four TextViews first, then the
     * four indicator Views, each group in tab order.
     */
    public static void getTextStyle4(Context context, TextView text0, TextView text1,TextView text2,
                                     TextView text3, View view0, View view1, View view2,View view3,
                                     ViewPager mViewPager, int position) {
        if (position == 0) {
            view0.setBackgroundResource(R.color.white);
            view0.setVisibility(View.VISIBLE);
            text0.setTextSize(15);
            text0.setTextColor(ContextCompat.getColor(context, R.color.white));
            view1.setVisibility(View.INVISIBLE);
            text1.setTextSize(14);
            text1.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view2.setVisibility(View.INVISIBLE);
            text2.setTextSize(14);
            text2.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view3.setVisibility(View.INVISIBLE);
            text3.setTextSize(14);
            text3.setTextColor(ContextCompat.getColor(context, R.color.gray99));
        } else if (position == 1) {
            view0.setVisibility(View.INVISIBLE);
            text0.setTextSize(14);
            text0.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view1.setBackgroundResource(R.color.white);
            view1.setVisibility(View.VISIBLE);
            text1.setTextSize(15);
            text1.setTextColor(ContextCompat.getColor(context, R.color.white));
            view2.setVisibility(View.INVISIBLE);
            text2.setTextSize(14);
            text2.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view3.setVisibility(View.INVISIBLE);
            text3.setTextSize(14);
            text3.setTextColor(ContextCompat.getColor(context, R.color.gray99));
        } else if (position == 2) {
            view0.setVisibility(View.INVISIBLE);
            text0.setTextSize(14);
            text0.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view1.setVisibility(View.INVISIBLE);
            text1.setTextSize(14);
            text1.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view2.setBackgroundResource(R.color.white);
            view2.setVisibility(View.VISIBLE);
            text2.setTextSize(15);
            text2.setTextColor(ContextCompat.getColor(context, R.color.white));
            view3.setVisibility(View.INVISIBLE);
            text3.setTextSize(14);
            text3.setTextColor(ContextCompat.getColor(context, R.color.gray99));
        } else if (position == 3){
            view0.setVisibility(View.INVISIBLE);
            text0.setTextSize(14);
            text0.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view1.setVisibility(View.INVISIBLE);
            text1.setTextSize(14);
            text1.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view2.setBackgroundResource(R.color.white);
            view2.setVisibility(View.INVISIBLE);
            text2.setTextSize(14);
            text2.setTextColor(ContextCompat.getColor(context, R.color.gray99));
            view3.setVisibility(View.VISIBLE);
            text3.setTextSize(15);
            text3.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        // As in the other methods, the pager moves only after all styles are applied.
        mViewPager.setCurrentItem(position);
    }
}
