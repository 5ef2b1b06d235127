/*
 * Shows the schedule screen as a two-page ViewPager, with online matches at index 0 and nearby
 * matches at index 1. TabUtils.getTextStyle2 keeps the tab header in step on both swipes and tab
 * clicks. The pages are built directly in initData, and a non-null pos extra in the launching
 * Intent opens the nearby page first.
 */
package com.mimefen.lsj.ui.home.match;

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
import com.mimefen.lsj.ui.home.match.table.NearbyFragment;
import com.mimefen.lsj.ui.home.match.table.OnlineFragment;
import com.mimefen.lsj.utils.TabUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchTableActivity extends BaseActivity {

    @BindView(R.id.vp_match_table)
    ViewPager vpMatchTable;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_online_match)
    TextView tvOnlineMatch;
    @BindView(R.id.view_online_match)
    View viewOnlineMatch;
    @BindView(R.id.ll_online_match)
    LinearLayout llOnlineMatch;
    @BindView(R.id.tv_nearby_match)
    TextView tvNearbyMatch;
    @BindView(R.id.view_nearby_match)
    View viewNearbyMatch;
    @BindView(R.id.ll_nearby_match)
    LinearLayout llNearbyMatch;
    @BindView(R.id.tv_vote_match)
    TextView tvVoteMatch;
    @BindView(R.id.view_vote_match)
    View viewVoteMatch;
    @BindView(R.id.ll_vote_match)
    LinearLayout llVoteMatch;
    /**
     * The order here sets the page indexes (0 online, 1 nearby), which match the positions the tab
     * clicks pass.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment onlineFragment;
    private Fragment nearbyFragment;
    private Fragment guessRecordFragment;
    private ViewPagerAdapter tabAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_match_table;
    }

    @Override
    protected void initData() {
        tvTop.setText("赛程");
        onlineFragment = new OnlineFragment();
        nearbyFragment = new NearbyFragment();

        fragments.add(onlineFragment);
        fragments.add(nearbyFragment);

        tabAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 is more than the one neighbour each page has, so both pages stay alive.
        vpMatchTable.setOffscreenPageLimit(2);
        vpMatchTable.setAdapter(tabAdapter);
        // setOnPageChangeListener replaces any earlier listener rather than adding one.
        vpMatchTable.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                TabUtils.getTextStyle2(MatchTableActivity.this, tvOnlineMatch, tvNearbyMatch, viewOnlineMatch, viewNearbyMatch, vpMatchTable, position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Only the presence of pos matters: any non-null value, whatever its content, selects
        // index 1. Without it the pager stays on its first page.
        String pos = getIntent().getStringExtra("pos");
        if(pos!=null){
            TabUtils.getTextStyle2(MatchTableActivity.this, tvOnlineMatch, tvNearbyMatch, viewOnlineMatch, viewNearbyMatch, vpMatchTable, 1);
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_online_match, R.id.ll_nearby_match, R.id.ll_vote_match})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_online_match:
                TabUtils.getTextStyle2(MatchTableActivity.this, tvOnlineMatch, tvNearbyMatch, viewOnlineMatch, viewNearbyMatch, vpMatchTable, 0);
                break;
            case R.id.ll_nearby_match:
                TabUtils.getTextStyle2(MatchTableActivity.this, tvOnlineMatch, tvNearbyMatch, viewOnlineMatch, viewNearbyMatch, vpMatchTable, 1);
                break;

        }
    }
}
