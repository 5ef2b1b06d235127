/*
 * Shows one venue's detail screen from the GetNetcafeBean passed in the launching intent under
 * "getnetcafe". The top holds a title, a follower count and the address, and a four-page ViewPager
 * sits below. The same Bundle holding the bean is given to all four fragments. Tab header clicks
 * and page swipes both call TabUtils.getTextStyle4 with the same header views, indicator views,
 * pager and a page index from 0 to 3. The share icon opens ShareDialog with the venue's share
 * title and link.
 */
package com.mimefen.lsj.ui.home.nearby;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.ViewPagerAdapter;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;
import com.mimefen.lsj.utils.TabUtils;
import com.mimefen.lsj.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class InternetBarActivity extends BaseActivity {

    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_address_internetbar)
    TextView tvAddressInternetbar;
    @BindView(R.id.tv_vips_internetbar)
    TextView tvVipsInternetbar;
    @BindView(R.id.ll_nowmatch_bar)
    LinearLayout llNowmatchBar;
    @BindView(R.id.tv_nowmatch_bar)
    TextView tvNowmatchBar;
    @BindView(R.id.view_nowmatch_bar)
    View viewNowmatchBar;
    @BindView(R.id.ll_video_bar)
    LinearLayout llVideoBar;
    @BindView(R.id.tv_video_bar)
    TextView tvVideoBar;
    @BindView(R.id.view_video_bar)
    View viewVideoBar;
    @BindView(R.id.ll_activity_bar)
    LinearLayout llActivityBar;
    @BindView(R.id.iv_activity_bar)
    TextView tvActivityBar;
    @BindView(R.id.view_activity_bar)
    View viewActivityBar;
    @BindView(R.id.ll_detail_bar)
    LinearLayout llDetailBar;
    @BindView(R.id.tv_detail_bar)
    TextView tvDetailBar;
    @BindView(R.id.view_detail_bar)
    View viewDetailBar;
    @BindView(R.id.vp_bar)
    ViewPager vpBar;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter viewPageAdapter;
    private Fragment nowMatchFragment;
    private Fragment videoFragment;
    private Fragment activityFragment;
    private Fragment configureFragment;
    private GetNetcafeBean getNetcafeBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_internetbar;
    }

    @Override
    protected void initData() {
        // The bean is used with no null check, so this activity must be launched with the
        // "getnetcafe" extra.
        getNetcafeBean = (GetNetcafeBean) getIntent().getSerializableExtra("getnetcafe");
        tvTop.setText(getNetcafeBean.getNetcafe_info().getNetcafe_name());
        // A null or empty follower count shows the 未知 placeholder. Otherwise the count is wrapped
        // in the label and the 人 suffix, so "12" becomes 关注会员：12人.
        if (TextUtils.isEmpty(getNetcafeBean.getNetcafe_info().getNetcafe_follow_num())) {
            tvVipsInternetbar.setText("关注会员：未知");
        } else {
            tvVipsInternetbar.setText("关注会员：" + getNetcafeBean.getNetcafe_info().getNetcafe_follow_num() + "人");
        }

        tvAddressInternetbar.setText(getNetcafeBean.getNetcafe_info().getNetcafe_addr());
        nowMatchFragment = new NowMatchFragment();
        videoFragment = new VideoFragment();
        activityFragment = new ActivityFragment();
        configureFragment = new ConfigureFragment();
        // A single Bundle instance is shared by all four fragments, under the same "getnetcafe"
        // key that ActivityFragment and ConfigureFragment read back.
        Bundle bundle = new Bundle();
        bundle.putSerializable("getnetcafe", getNetcafeBean);
        nowMatchFragment.setArguments(bundle);
        activityFragment.setArguments(bundle);
        configureFragment.setArguments(bundle);
        videoFragment.setArguments(bundle);
        // The order of these add calls sets the page indices: 0 NowMatchFragment, 1 VideoFragment,
        // 2 ActivityFragment, 3 ConfigureFragment. These are the same indices the header clicks
        // pass.
        fragments.add(nowMatchFragment);
        fragments.add(videoFragment);
        fragments.add(activityFragment);
        fragments.add(configureFragment);
        // With four pages, a limit of 3 keeps every page within reach of the current one, so each
        // fragment stays alive once created instead of being rebuilt on tab switches.
        vpBar.setOffscreenPageLimit(3);
        viewPageAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpBar.setAdapter(viewPageAdapter);
        vpBar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes report the new index here and go through the same styling call that the
                // header clicks use.
                TabUtils.getTextStyle4(InternetBarActivity.this,tvNowmatchBar,tvVideoBar,tvActivityBar,tvDetailBar,
                        viewNowmatchBar,viewVideoBar,viewActivityBar,viewDetailBar,vpBar,position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each header passes its fixed page index, 0 to 3, matching the order in which the fragments
     * were added.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_nowmatch_bar, R.id.ll_video_bar, R.id.ll_activity_bar, R.id.ll_detail_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // A new dialog is built on every tap, taking the title and link from the bean's
                // netcafe info.
                ShareDialog dialog = new ShareDialog(InternetBarActivity.this, R.style.Theme_Light_Dialog,
                        getNetcafeBean.getNetcafe_info().getWechat_title(),
                        getNetcafeBean.getNetcafe_info().getShare_url(),"");
                dialog.show();
                break;
            case R.id.ll_nowmatch_bar:
                TabUtils.getTextStyle4(InternetBarActivity.this,tvNowmatchBar,tvVideoBar,tvActivityBar,
                        tvDetailBar, viewNowmatchBar,viewVideoBar,viewActivityBar,viewDetailBar,vpBar,0);
                break;
            case R.id.ll_video_bar:
                TabUtils.getTextStyle4(InternetBarActivity.this,tvNowmatchBar,tvVideoBar,tvActivityBar,
                        tvDetailBar, viewNowmatchBar,viewVideoBar,viewActivityBar,viewDetailBar,vpBar,1);
                break;
            case R.id.ll_activity_bar:
                TabUtils.getTextStyle4(InternetBarActivity.this,tvNowmatchBar,tvVideoBar,tvActivityBar,
                        tvDetailBar, viewNowmatchBar,viewVideoBar,viewActivityBar,viewDetailBar,vpBar,2);
                break;
            case R.id.ll_detail_bar:
                TabUtils.getTextStyle4(InternetBarActivity.this,tvNowmatchBar,tvVideoBar,tvActivityBar,
                        tvDetailBar, viewNowmatchBar,viewVideoBar,viewActivityBar,viewDetailBar,vpBar,3);
                break;
        }
    }
}
