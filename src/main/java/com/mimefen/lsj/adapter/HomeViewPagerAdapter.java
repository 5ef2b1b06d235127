/*
 * Pages the given fragments in list order, exactly as ViewPagerAdapter does, with no behaviour of
 * its own.
 */
package com.mimefen.lsj.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 首页 ViewPager 的页面：给定的 fragment 列表，按列表顺序
 */
public class HomeViewPagerAdapter extends ViewPagerAdapter {

    public HomeViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
