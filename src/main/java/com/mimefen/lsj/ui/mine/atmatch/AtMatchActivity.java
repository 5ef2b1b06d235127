/*
 * Hosts a two-tab screen of followed matches: a ViewPager over an online-match fragment at index 0
 * and a nearby-match fragment at index 1, with two tappable headers above it. Swiping the pager
 * and tapping a header both end in TabUtils.getTextStyle2, which receives both header labels, both
 * indicator views, the pager and the chosen index, so the two paths share one call. initData uses
 * the bound views directly, so the bindings must be in place before it runs.
 */
package com.mimefen.lsj.ui.mine.atmatch;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.ViewPagerAdapter;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.utils.TabUtils;

import java.util.ArrayList;
import java.util.List;

public class AtMatchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_online_match)
    TextView tvOnlineMatch;
    @BindView(R.id.ll_online_match)
    LinearLayout llOnlineMatch;
    @BindView(R.id.tv_nearby_match)
    TextView tvNearbyMatch;
    @BindView(R.id.ll_nearby_match)
    LinearLayout llNearbyMatch;
    @BindView(R.id.view_online_match)
    View viewOnlineMatch;
    @BindView(R.id.view_nearby_match)
    View viewNearbyMatch;
    @BindView(R.id.vp_mymatch)
    ViewPager vpMymatch;

    private ViewPagerAdapter tabAdapter;
    private Fragment onlineAtFm;
    private Fragment nearbyAtFm;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_mtmatch;
    }

    @Override
    protected void initData() {
        tvTop.setText("关注赛事");
        onlineAtFm = new OnlineAtFragment();
        nearbyAtFm = new NearbyAtFragment();
        // Order matters: the adapter maps list position to page, and the header clicks pass 0 for
        // online and 1 for nearby to match the order added here.
        fragments.add(onlineAtFm);
        fragments.add(nearbyAtFm);
        tabAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpMymatch.setAdapter(tabAdapter);
        // Only onPageSelected does any work; the scroll callbacks are left empty, so the header
        // call runs once a page is selected rather than while dragging.
        vpMymatch.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TabUtils.getTextStyle2(AtMatchActivity.this, tvOnlineMatch, tvNearbyMatch, viewOnlineMatch, viewNearbyMatch, vpMymatch, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A header tap passes a fixed index to the same helper that page selection uses, and the back
     * arrow closes the activity.
     */
    @OnClick({R.id.iv_back, R.id.ll_online_match, R.id.ll_nearby_match})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_online_match:
                TabUtils.getTextStyle2(AtMatchActivity.this, tvOnlineMatch, tvNearbyMatch, viewOnlineMatch, viewNearbyMatch, vpMymatch, 0);
                break;
            case R.id.ll_nearby_match:
                TabUtils.getTextStyle2(AtMatchActivity.this, tvOnlineMatch, tvNearbyMatch, viewOnlineMatch, viewNearbyMatch, vpMymatch, 1);
                break;
        }
    }
}
