/*
 * Shows one match's detail screen. initData builds the rule and reward pages, plus a bar page when
 * AppConstants.type is "2", then opens a socket through ConnManager; the match-entry request is
 * sent once the connection reports open. A successful reply fills game_info, the header image, the
 * share values in AppConstants and the page arguments, and only then attaches the ViewPager
 * adapter. setCountDown turns the start time into day, hour, minute and second fields, and a
 * background thread ticks them down once a second through timeHandler. onDestroy stops that thread
 * and disconnects the socket.
 */
package com.mimefen.lsj.ui.home.match;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.ViewPagerAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.check_game_enter.CheckGEnterBean;
import com.mimefen.lsj.bean.check_game_enter.Game_info;
import com.mimefen.lsj.ui.home.match.detail.BarFragment;
import com.mimefen.lsj.ui.home.match.detail.RewardFragment;
import com.mimefen.lsj.ui.home.match.detail.RuleFragment;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.NetUtils;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.TabUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.widget.ShareDialog;
import com.mimefen.lsj.widget.UpdateDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MatchDetailActivity extends BaseActivity {

    @BindView(R.id.vp_match_detail)
    ViewPager vpMatchDetail;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_top_detail)
    ImageView ivTopDetail;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.ll_countdown)
    AutoLinearLayout llCountdown;
    @BindView(R.id.tv_rule_detail)
    TextView tvRuleDetail;
    @BindView(R.id.view_rule_detail)
    View viewRuleDetail;
    @BindView(R.id.ll_rule_detail)
    LinearLayout llRuleDetail;
    @BindView(R.id.tv_nearby_detail)
    TextView tvNearbyDetail;
    @BindView(R.id.view_nearby_detail)
    View viewNearbyDetail;
    @BindView(R.id.ll_nearby_detail)
    LinearLayout llNearbyDetail;
    private Fragment ruleFragment;
    private Fragment rewardFragment;
    private Fragment barFragment;
    @BindView(R.id.tv_bar)
    TextView tvBar;
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.tv_vote_detail)
    TextView tvVoteDetail;
    @BindView(R.id.view_vote_detail)
    View viewVoteDetail;
    @BindView(R.id.ll_vote_detail)
    LinearLayout llVoteDetail;
    /**
     * Pages in tab order: 0 is rule, 1 is reward (behind the ll_nearby_detail tab) and 2 is bar.
     * The tab clicks and TabUtils calls pass these same positions.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter tabAdapter;
    /**
     * Set from the first successful socket reply. The share button reads it.
     */
    private Game_info game_info;
    private ConnManager connManager;

    //计时器
    private long mDay, mHour, mMin, mSecond;//天，小时，分钟，秒
    /**
     * onDestroy writes this flag on the main thread and the ticking thread reads it, so it is
     * volatile to make the loop see the change.
     */
    private volatile boolean isRun = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_match_detail;
    }

    @Override
    protected void initData() {
        tvTop.setText("赛事详情");
        ruleFragment = new RuleFragment();
        rewardFragment = new RewardFragment();

        // Type "2" gets a third bar tab. Any other type hides that tab and leaves barFragment
        // null, which is why every later use of barFragment repeats this check.
        if (AppConstants.type.equals("2")) {
            barFragment = new BarFragment();
        } else {
            llBar.setVisibility(View.GONE);
        }

        // Swipes keep the tab styling in step with the pager: type "2" styles three tabs, other
        // types two.
        vpMatchDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (AppConstants.type.equals("2")) {
                    TabUtils.getTextStyleRed3(MatchDetailActivity.this,
                            tvRuleDetail, tvNearbyDetail, tvBar,
                            viewRuleDetail, viewNearbyDetail, viewBar,
                            vpMatchDetail, position);
                } else {
                    TabUtils.getTextStyleRed2(MatchDetailActivity.this,
                            tvRuleDetail, tvNearbyDetail,
                            viewRuleDetail, viewNearbyDetail,
                            vpMatchDetail, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The adapter is set inside the reply handler, not here, so the pager has no pages until a
        // successful reply arrives.
        checkGameEnter();

    }

    /**
     * Builds the request from shared AppConstants values and connects. After that the listener
     * does the rest: open sends the request, response handles the reply, and close only ends the
     * loading dialog.
     */
    private void checkGameEnter() {
        // Either response or close dismisses this dialog, whichever arrives.
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("game_id", AppConstants.game_id);
        params.put("game_online", AppConstants.type);
        params.put("lng", AppConstants.longitude);
        params.put("lat", AppConstants.latitude);
        // For type "1" the shared netcafe_id is reset before it is sent, so the stored value
        // changes for every other reader of AppConstants too.
        if (AppConstants.type.equals("1")) {
            AppConstants.netcafe_id = "";
        }
        params.put("netcafe_id", AppConstants.netcafe_id);
        // params is converted once here, and the open callback sends this same JSON text.
        JSONObject json = new JSONObject(params);

        connManager = new ConnManager(this, "203.0.113.10", 9502);
        //连接
        connManager.connect();

        //进行请求
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                // The request goes out only after the socket reports open. It is tagged with
                // checkGameEnterUrl_sk so that response can pick out its reply.
                connManager.sendMessage(AppConstants.checkGameEnterUrl_sk, json.toString());

            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                if (json != null) {
                    // Gson maps the reply text onto CheckGEnterBean, whose C field names the
                    // request it answers.
                    CheckGEnterBean bean = new GsonBuilder().create().fromJson(json.toString(), CheckGEnterBean.class);
                    // Replies for other requests on this socket are ignored, but the loading
                    // dialog below is still dismissed.
                    if (bean.getC().equals(AppConstants.checkGameEnterUrl_sk)) {
                        // There are three outcomes. "200OK" fills the screen, "ERRORTOKEN" opens
                        // login and closes this screen, and any other code shows the server's msg
                        // as a toast.
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            // Passes the new_msg value, as text, to EventBus subscribers.
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                            //强制更新
                            if (bean.getIs_force() == 1) {
                                UpdateDialog.showDialog(MatchDetailActivity.this, bean.getAndroid_url());
                            }

                            game_info = bean.getGame_info();
                            //微信分享
                            AppConstants.wechat_title = game_info.getWechat_title();
                            AppConstants.share_url = game_info.getShare_url();

                            // setCountDown itself chooses between showing the countdown and
                            // showing the started label.
                            setCountDown(game_info);
                            // An empty image url falls back to the bundled match_details picture.
                            if (TextUtils.isEmpty(bean.getGame_info().getGame_img_url())) {
                                ivTopDetail.setImageResource(R.mipmap.match_details);
                            } else {
                                Glide.with(MatchDetailActivity.this)
                                        .load(bean.getGame_info().getGame_img_url())
                                        .into(ivTopDetail);
                            }
                            // All pages share one Bundle that holds the whole bean under the key
                            // CheckGEnterBean. Arguments are set before the adapter is attached,
                            // so each page already has them when it is created.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("CheckGEnterBean", bean);
                            ruleFragment.setArguments(bundle);
                            rewardFragment.setArguments(bundle);
                            if (AppConstants.type.equals("2")) {
                                barFragment.setArguments(bundle);
                            }
                            fragments.add(ruleFragment);
                            fragments.add(rewardFragment);
                            if (AppConstants.type.equals("2")) {
                                fragments.add(barFragment);
                            }
                            tabAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                            // A limit of 2 keeps up to two pages on each side alive, so with at
                            // most three pages none is destroyed when switching tabs.
                            vpMatchDetail.setOffscreenPageLimit(2);
                            vpMatchDetail.setAdapter(tabAdapter);
                        } else if (bean.getCode().equals("ERRORTOKEN")) {
                            startActivity(new Intent(MatchDetailActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtils.toshort(MatchDetailActivity.this, bean.getMsg());
                        }
                    }
                }
                // Runs for every reply, including null text and replies for other requests.
                ProgressDialogUtils.getInstance().dismiss();

            }

            @Override
            public void close(int i, String s) {
                Log.i("close: ", i + "|" + s);
                ProgressDialogUtils.getInstance().dismiss();
            }
        }); //监听连接请求

    }

    /**
     * Tab clicks pass fixed positions that match the order of fragments. ll_bar always uses the
     * three-tab style because its tab is GONE, and so not clickable, unless type is "2".
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_rule_detail, R.id.ll_nearby_detail, R.id.ll_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Sharing is refused while offline, and does nothing until the match has loaded.
                if (!NetUtils.isConnected(this)) {
                    ToastUtils.toshort(this, "当前网络不可用，请检查网络");
                } else if (game_info != null) {
                    ShareDialog dialog = new ShareDialog(MatchDetailActivity.this, R.style.Theme_Light_Dialog,
                            AppConstants.wechat_title, AppConstants.share_url,game_info.getGame_img_url());
                    dialog.show();
                }
                break;
            case R.id.ll_rule_detail:
                if (AppConstants.type.equals("2")) {
                    TabUtils.getTextStyleRed3(MatchDetailActivity.this,
                            tvRuleDetail, tvNearbyDetail, tvBar,
                            viewRuleDetail, viewNearbyDetail, viewBar,
                            vpMatchDetail, 0);
                } else {
                    TabUtils.getTextStyleRed2(MatchDetailActivity.this,
                            tvRuleDetail, tvNearbyDetail,
                            viewRuleDetail, viewNearbyDetail,
                            vpMatchDetail, 0);
                }
                break;
            case R.id.ll_nearby_detail:
                if (AppConstants.type.equals("2")) {
                    TabUtils.getTextStyleRed3(MatchDetailActivity.this,
                            tvRuleDetail, tvNearbyDetail, tvBar,
                            viewRuleDetail, viewNearbyDetail, viewBar,
                            vpMatchDetail, 1);
                } else {
                    TabUtils.getTextStyleRed2(MatchDetailActivity.this,
                            tvRuleDetail, tvNearbyDetail,
                            viewRuleDetail, viewNearbyDetail,
                            vpMatchDetail, 1);
                }
                break;
            case R.id.ll_bar:
                TabUtils.getTextStyleRed3(MatchDetailActivity.this,
                        tvRuleDetail, tvNearbyDetail, tvBar,
                        viewRuleDetail, viewNearbyDetail, viewBar,
                        vpMatchDetail, 2);
                break;
        }
    }

    //设置倒计时
    private void setCountDown(Game_info game_info) {
        /*
         * 倒计时逻辑
         */
        if (game_info != null) {
            // 获得当前时间
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateNow = new Date(System.currentTimeMillis()); // 获取当前时间
            //获取比赛开始时间
            Date dateMatch = null;
            try {
                // The start time text must match yyyy-MM-dd HH:mm:ss and is read in the device's
                // default time zone.
                dateMatch = df.parse(game_info.getGame_starttime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long intMatch = dateMatch.getTime();
            long intNow = System.currentTimeMillis();
            // A start time already in the past shows the started label and starts no timer. An
            // equal or later start time shows the countdown instead.
            if (intNow > intMatch) {
                tvStart.setVisibility(View.VISIBLE);
            } else {
                Date now = null;
                Date date = null;

                try {
                    // Formatting the current time and parsing it back drops its milliseconds, so l
                    // below is a whole number of seconds.
                    now = df.parse(df.format(dateNow));
                    date = df.parse(game_info.getGame_starttime());

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // l is the milliseconds until the start, split into days and then remainders. For
                // l = 90,061,000: mDay = 1, mHour = 25 - 24 = 1, mMin = 1501 - 1440 - 60 = 1, and
                // mSecond = 90061 - 86400 - 3600 - 60 = 1.
                long l = date.getTime() - now.getTime();
                mDay = l / (24 * 60 * 60 * 1000);
                mHour = (l / (60 * 60 * 1000) - mDay * 24);
                mMin = ((l / (60 * 1000)) - mDay * 24 * 60 - mHour * 60);
                mSecond = (l / 1000 - mDay * 24 * 60 * 60 - mHour * 60 * 60 - mMin * 60);

                llCountdown.setVisibility(View.VISIBLE);
                tvDay.setText(String.valueOf(mDay));
                tvHour.setText(String.valueOf(mHour));
                tvMinute.setText(String.valueOf(mMin));
                tvSecond.setText(String.valueOf(mSecond));
                // The fields are shown once here, so the display is right before the first tick
                // arrives a second later.
                startRun();
            }
        }
    }

    //开始运行
    private void startRun() {
        // This thread only sleeps and posts. All arithmetic and view updates run on the main
        // thread in timeHandler. It loops while isRun is true, until onDestroy clears it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        Thread.sleep(1000);
                        // Each tick is a pooled message with what = 1, the only code timeHandler
                        // acts on.
                        Message message = Message.obtain();
                        message.what = 1;
                        timeHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Built with the no-argument constructor while the activity is being created, so it handles
     * messages on the main looper.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Decrements first and then shows, so the display drops by one second on each
                // tick.
                computeTime();
                tvDay.setText(String.valueOf(mDay));
                tvHour.setText(String.valueOf(mHour));
                tvMinute.setText(String.valueOf(mMin));
                tvSecond.setText(String.valueOf(mSecond));
                // At exactly 0:0:0:0 the countdown is hidden and the started label is shown in its
                // place.
                if (mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0) {
                    llCountdown.setVisibility(View.GONE);
                    tvStart.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * A borrowing countdown: any unit that drops below zero wraps to its top value and takes one
     * from the next larger unit. From 1 day 0:0:0, one call gives mSecond 59, mMin 59, mHour 23
     * and mDay 0.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing isRun ends the ticking loop after its current sleep, so at most one more
        // message is posted.
        isRun = false;
        // Closes the socket opened in checkGameEnter.
        connManager.disconnect();
    }
}
