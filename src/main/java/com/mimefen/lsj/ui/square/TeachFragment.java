/*
 * Tab page for tutorials that only supplies its layout; initData does nothing.
 */
package com.mimefen.lsj.ui.square;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.BaseFragment;

public class TeachFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_teach;
    }

    @Override
    protected void initData() {

    }
}
