/*
 * Community screen with three tabs, moments, tutorials and voting, each backed by its own child
 * fragment in a ViewPager. initData builds the fragment and title lists in matching order, adds
 * the tabs, hands both lists to TabAdapter and finally links the TabLayout to the pager.
 */
package com.mimefen.lsj.ui.square;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.TabAdapter;
import com.mimefen.lsj.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SquareFragment extends BaseFragment {
    @BindView(R.id.tabLayout_community)
    TabLayout tabLayoutCommunity;
    @BindView(R.id.vp_community)
    ViewPager vpCommunity;

    /**
     * fragments and titles are paired by index, so their orders must match.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private List<String> titles=new ArrayList<>();
    private Fragment momentsFragment,teachFragment,voteFragment;
    private TabAdapter tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initData() {
        momentsFragment=new MomentsFragment();
        teachFragment=new TeachFragment();
        voteFragment=new VoteFragment();

        fragments.add(momentsFragment);
        fragments.add(teachFragment);
        fragments.add(voteFragment);

        titles.add("朋友圈");
        titles.add("攻略教学");
        titles.add("投票竞猜");

        // setupWithViewPager below repopulates the tabs from the pager's adapter.
        tabLayoutCommunity.addTab(tabLayoutCommunity.newTab().setText(titles.get(0)));
        tabLayoutCommunity.addTab(tabLayoutCommunity.newTab().setText(titles.get(1)));
        tabLayoutCommunity.addTab(tabLayoutCommunity.newTab().setText(titles.get(2)));

        tabAdapter=new TabAdapter(getChildFragmentManager(),fragments,titles);
        // With three pages, a limit of 2 keeps both other pages alive from any tab, so switching
        // does not rebuild them.
        vpCommunity.setOffscreenPageLimit(2);//默认为1，当前页左右两边缓存的页数
        vpCommunity.setAdapter(tabAdapter);
        tabLayoutCommunity.setupWithViewPager(vpCommunity);
    }
}
