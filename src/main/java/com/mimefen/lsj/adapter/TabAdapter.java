/*
 * Adds page titles to ViewPagerAdapter's fragment pages. The title at index i labels page i.
 */
package com.mimefen.lsj.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 带标题的 ViewPager 页面，供 TabLayout.setupWithViewPager 生成标签；titles 与 fragments 一一对应
 */
public class TabAdapter extends ViewPagerAdapter {
    private List<String> titles;

    public TabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as the fragment list, or asking for a later page's title
        // throws.
        return titles.get(position);
    }
}
