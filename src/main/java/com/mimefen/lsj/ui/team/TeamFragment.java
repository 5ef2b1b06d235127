/*
 * Holds two pages, BeautyFragment at index 0 and MasterFragment at index 1, in a ViewPager under a
 * two-tab header. Both a swipe and a tab tap call TabUtils.getTextStyle2 with the tab views, the
 * pager and the index. The list order in fragments sets which index each tab uses.
 */
package com.mimefen.lsj.ui.team;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.ViewPagerAdapter;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.ui.team.beauty.BeautyFragment;
import com.mimefen.lsj.ui.team.master.MasterFragment;
import com.mimefen.lsj.utils.TabUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamFragment extends BaseFragment {

    @BindView(R.id.tv_beauty)
    TextView tvBeauty;
    @BindView(R.id.view_beauty)
    View viewBeauty;
    @BindView(R.id.ll_beauty)
    LinearLayout llBeauty;
    @BindView(R.id.tv_master)
    TextView tvMaster;
    @BindView(R.id.view_master)
    View viewMaster;
    @BindView(R.id.ll_master)
    LinearLayout llMaster;
    @BindView(R.id.vp_team)
    ViewPager vpTeam;

    /**
     * The order of adds in initData fixes each page's index for the tab handlers.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment beautyFragment;
    private Fragment masterFragment;
    private Fragment freeTeamFragment;
    private ViewPagerAdapter viewPagerAdapter;


    @Override
    protected int getLayoutId() {

        return R.layout.fragment_team;
    }

    @Override
    protected void initData() {
        beautyFragment = new BeautyFragment();
        masterFragment = new MasterFragment();

        fragments.add(beautyFragment);
        fragments.add(masterFragment);


        viewPagerAdapter = new ViewPagerAdapter(getFragmentManager(), fragments);
        // A limit of 2 keeps pages up to two positions from the current one alive, which covers
        // both pages, so neither is destroyed when switching.
        vpTeam.setOffscreenPageLimit(2);
        vpTeam.setAdapter(viewPagerAdapter);
        vpTeam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe passes the new page index so the header follows the pager.
                TabUtils.getTextStyle2(getContext(), tvBeauty, tvMaster, viewBeauty,
                        viewMaster, vpTeam, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.ll_beauty, R.id.ll_master})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_beauty:
                // Index 0 matches beautyFragment's position in fragments.
                TabUtils.getTextStyle2(getContext(),tvBeauty, tvMaster, viewBeauty,
                        viewMaster, vpTeam, 0);
                break;
            case R.id.ll_master:
                // Index 1 matches masterFragment's position in fragments.
                TabUtils.getTextStyle2(getContext(),tvBeauty, tvMaster,viewBeauty,
                        viewMaster, vpTeam, 1);
                break;
        }
    }
}
