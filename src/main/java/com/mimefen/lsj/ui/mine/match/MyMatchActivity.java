/*
 * Hosts the user's match records in a two-page ViewPager, with online records at index 0 and
 * nearby records at index 1, plus two tab headers and a month button. Swipes and tab taps both go
 * through TabUtils.getTextStyle2 with the target index, so both paths share one handler. The month
 * button steps state through current, next and previous month in a fixed cycle and updates its
 * label. It then posts a MonthEvent with a six-character year-month key, which record fragments
 * such as NearbyRecordFm receive.
 */
package com.mimefen.lsj.ui.mine.match;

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
import com.mimefen.lsj.bean.mygame.MonthEvent;
import com.mimefen.lsj.utils.DateUtils;
import com.mimefen.lsj.utils.TabUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MyMatchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.ll_online_match)
    LinearLayout llOnlineMatch;
    @BindView(R.id.ll_nearby_match)
    LinearLayout llNearbyMatch;
    @BindView(R.id.tv_online_match)
    TextView tvOnlineMatch;
    @BindView(R.id.tv_nearby_match)
    TextView tvNearbyMatch;
    @BindView(R.id.view_online_match)
    View viewOnlineMatch;
    @BindView(R.id.view_nearby_match)
    View viewNearbyMatch;
    @BindView(R.id.vp_mymatch)
    ViewPager vpMymatch;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    private Fragment onlineRecordFm;
    private Fragment nearbyRecordFm;
    private ViewPagerAdapter tabAdapter;
    /**
     * The order of adding sets the indices 0 and 1 that the tab clicks below pass on.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String state = "1";// 1是当月 2是上月 3是下月

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_mymatch;
    }

    @Override
    protected void initData() {
        tvTop.setText("我的赛事");
        onlineRecordFm = new OnlineRecordFm();
        nearbyRecordFm = new NearbyRecordFm();
        fragments.add(onlineRecordFm);
        fragments.add(nearbyRecordFm);
        tabAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpMymatch.setAdapter(tabAdapter);
        vpMymatch.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab styling in step when the page is changed by swiping.
                TabUtils.getTextStyle2(MyMatchActivity.this, tvOnlineMatch, tvNearbyMatch, viewOnlineMatch, viewNearbyMatch, vpMymatch, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_online_match, R.id.ll_nearby_match, R.id.ll_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_online_match:
                // Index 0 is onlineRecordFm, going by the order the fragments were added.
                TabUtils.getTextStyle2(MyMatchActivity.this, tvOnlineMatch, tvNearbyMatch, viewOnlineMatch, viewNearbyMatch, vpMymatch, 0);
                break;
            case R.id.ll_nearby_match:
                TabUtils.getTextStyle2(MyMatchActivity.this, tvOnlineMatch, tvNearbyMatch, viewOnlineMatch, viewNearbyMatch, vpMymatch, 1);
                break;
            // Each tap moves state from 1 to 3, from 3 to 2 and from 2 back to 1, that is current,
            // next, previous, current; the label names the month just chosen.
            case R.id.ll_month:
                if (state.equals("1")) { //当月
                    tvMonth.setText("下月赛事");
                    state = "3";
                    // The date string is read by position: characters 0 to 3 give the year and 5
                    // to 6 the month.
                    String time = DateUtils.getCurrentTime_Today();
                    int thisYear = Integer.parseInt(time.substring(0, 4));
                    int thisMonth = Integer.parseInt(time.substring(5, 7));
                    String month = "";
                    String year = "";
                    // December rolls over to "01" of the following year, so the posted key for
                    // month 12 of year thisYear is (thisYear+1) followed by "01".
                    if (thisMonth == 12) {
                        year = String.valueOf(thisYear + 1);
                        month = "01";
                    } else {
                        year = String.valueOf(thisYear);
                        // Months other than December add one and pad to two digits, so month 7
                        // gives "08" and the key stays six characters long.
                        month = String.format(Locale.US, "%02d", thisMonth + 1);
                    }
                    // Concatenation gives a year-then-month key with no separator, the same form
                    // NearbyRecordFm builds for its starting month.
                    EventBus.getDefault().post(new MonthEvent("" + year + month));
                } else {
                    if (state.equals("2")) { //上月
                        tvMonth.setText("当月赛事");
                        state = "1";
                        String time = DateUtils.getCurrentTime_Today();
                        String year = time.substring(0, 4);
                        String month = time.substring(5, 7);
                        // Going back to the current month needs no arithmetic; the year and month
                        // digits are copied straight from the date string.
                        EventBus.getDefault().post(new MonthEvent(year + month));
                    } else {
                        if (state.equals("3")) {
                            tvMonth.setText("上月赛事");
                            state = "2";
                            String time = DateUtils.getCurrentTime_Today();
                            int thisYear = Integer.parseInt(time.substring(0, 4));
                            int thisMonth = Integer.parseInt(time.substring(5, 7));
                            String month = "";
                            String year = "";
                            // January wraps back to "12" of the previous year, so month 1 of year
                            // thisYear posts (thisYear-1) followed by "12".
                            if (thisMonth == 1) {
                                year = String.valueOf(thisYear - 1);
                                month = "12";
                            } else {
                                year = String.valueOf(thisYear);
                                // Other months subtract one with the same padding, so month 10
                                // gives "09".
                                month = String.format(Locale.US, "%02d", thisMonth - 1);
                            }
                            EventBus.getDefault().post(new MonthEvent("" + year + month));
                        }

                    }
                }

                break;
        }
    }
}
