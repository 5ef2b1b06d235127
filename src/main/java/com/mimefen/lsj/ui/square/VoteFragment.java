/*
 * Tab page for voting that only supplies its layout; initData does nothing.
 */
package com.mimefen.lsj.ui.square;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.BaseFragment;

public class VoteFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_vote;
    }

    @Override
    protected void initData() {

    }
}
