/*
 * Tab page for the community moments list, bound by ButterKnife to its XRecyclerView; on setup it
 * only shows the shared loading dialog.
 */
package com.mimefen.lsj.ui.square;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.MomentsAdapter;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.utils.ProgressDialogUtils;

public class MomentsFragment extends BaseFragment {
    @BindView(R.id.xrv_community_moments)
    XRecyclerView xrvCommunityMoments;

    private MomentsAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_moments;
    }

    @Override
    protected void initData() {
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
    }
}
