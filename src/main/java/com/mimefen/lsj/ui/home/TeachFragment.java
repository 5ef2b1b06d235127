/*
 * Supplies the tutorial tab's layout; initData is empty, so nothing is loaded or bound after
 * inflation.
 */
package com.mimefen.lsj.ui.home;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.BaseFragment;

/**
 * 首页的教程Fragment
 */
public class TeachFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_teach;
    }

    @Override
    protected void initData() {

    }
}
