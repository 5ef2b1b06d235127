/*
 * A community tab fragment that only supplies its layout; initData does nothing.
 */
package com.mimefen.lsj.ui.home;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.BaseFragment;

/**
 * Description: 社区
 */
public class CommunityFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_communtiy;
    }

    @Override
    protected void initData() {

    }

}
