/*
 * Builds the home tab, which is a three-page ViewPager (match core, community, teaching) plus a
 * row for picking an area. initData warns when the GPS provider is off, creates the three child
 * fragments and passes them to HomeViewPagerAdapter through the child fragment manager. Clicks on
 * the tab rows are sent to TabUtils with a page index. The location row opens a LocationPopup,
 * whose LocationSelect callback writes the chosen area into AppConstants.city and the label.
 */
package com.mimefen.lsj.ui.home;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.HomeViewPagerAdapter;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.utils.TabUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.widget.LocationPopup;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.view_match)
    View viewMatch;
    @BindView(R.id.ll_match_core)
    LinearLayout llMatchCore;
    @BindView(R.id.view_community)
    View viewCommunity;
    @BindView(R.id.ll_community)
    LinearLayout llCommunity;
    @BindView(R.id.view_teach)
    View viewTeach;
    @BindView(R.id.ll_teach)
    LinearLayout llTeach;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tab_divider_line)
    View tabDividerLine;
    @BindView(R.id.tv_match_core)
    TextView tvMatchCore;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.tv_teach)
    TextView tvTeach;

    private HomeViewPagerAdapter viewPageAdapter;

    /**
     * The position of each fragment in this list is its page index in vpHome.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment matchCoreFragment;
    private Fragment communityFragment;
    private Fragment teachFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // "gps" is the name of the GPS provider. When it is off, the user only gets a long toast
        // and setup carries on.
        boolean gpsStatus = locationManager.isProviderEnabled("gps");
        if (!gpsStatus) {
            ToastUtils.toLong(getContext(), "请打开手机的位置开关并重启应用\n否则导致定位失败或定位不准");
        }
        matchCoreFragment = new MatchCoreFragment();
        Bundle bundle = new Bundle();
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle. The "home" entry itself is optional and is forwarded to
        // MatchCoreFragment only when it is present.
        if (getArguments().getSerializable("home") != null) {
            bundle.putSerializable("home", getArguments().getSerializable("home"));
            matchCoreFragment.setArguments(bundle);
        }
        communityFragment = new CommunityFragment();
        teachFragment = new TeachFragment();
        // This add order must stay in step with the indices 0, 1 and 2 passed in onViewClicked.
        // initData runs again when the view is recreated, so the list is refilled, not extended.
        fragments.clear();
        fragments.add(matchCoreFragment);
        fragments.add(communityFragment);
        fragments.add(teachFragment);
        //绑定
        viewPageAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), fragments);
        vpHome.setAdapter(viewPageAdapter);
        //viewpager切换
        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The label starts from the globally stored city that LocationSelect last wrote.
        tvLocation.setText(AppConstants.city);
    }


    @OnClick({R.id.ll_match_core, R.id.ll_community, R.id.ll_teach, R.id.ll_location})
    public void onViewClicked(View v) {
        // Each tab passes its page index so TabUtils can restyle the three labels and indicators
        // and move vpHome. The location row opens the area picker below the tabs.
        switch (v.getId()) {
            case R.id.ll_match_core:
                //赛事核心
                TabUtils.getTextStyle(getActivity(), tvMatchCore, tvCommunity, tvTeach, viewMatch, viewCommunity, viewTeach, vpHome,
                        0);
                break;
            case R.id.ll_community:
                //社区
                TabUtils.getTextStyle(getActivity(), tvMatchCore, tvCommunity, tvTeach, viewMatch, viewCommunity, viewTeach, vpHome,
                        1);
                break;
            case R.id.ll_teach:
                //教学
                TabUtils.getTextStyle(getActivity(), tvMatchCore, tvCommunity, tvTeach, viewMatch, viewCommunity, viewTeach, vpHome,
                        2);
                break;
            case R.id.ll_location:
                LocationPopup locationPopup = new LocationPopup(getActivity());
                // ivLocation is handed over as the popup's indicator, and the popup is anchored to
                // tabDividerLine.
                locationPopup.setTabIndicator(ivLocation);
                locationPopup.setLocationSelectListener(new LocationSelect());
                locationPopup.show(tabDividerLine);
                break;
        }

    }

    /**
     * Maps the popup's choice to the stored city and the label. ("全部地区", any) stores "全国" but
     * shows "全部地区". ("广东", "全部") stores and shows "广东", and ("广东", "深圳") stores and shows "深圳".
     */
    class LocationSelect implements LocationPopup.LocationSelectListener {
        @Override
        public void location(String province, String city) {
            if (province.equals("全部地区")) {
                AppConstants.city = "全国";
                tvLocation.setText("全部地区");
            } else {
                if (city.equals("全部")) {
                    AppConstants.city = province;
                    tvLocation.setText(province);
                } else {
                    AppConstants.city = city;
                    tvLocation.setText(city);
                }
            }
        }
    }

}
