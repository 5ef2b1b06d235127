/*
 * Inflates fragment_match_interact and nothing more. initData is empty, so no data is requested or
 * bound.
 */
package com.mimefen.lsj.ui.home.match.detail;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.BaseFragment;

public class InteractFragment extends BaseFragment {



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_interact;
    }

    @Override
    protected void initData() {

    }

}
