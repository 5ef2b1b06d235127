/*
 * Shows a three-column staggered list of companion profiles of the kind held in
 * AppConstants.beauty_type, fetched page by page over a socket connection kept in ConnManager.
 * initData sets up the list and its load-more listener, opens the connection and asks for page 1.
 * Each requestBeauty call builds a JSON request from the token, the type and the page, sends it
 * now or once the connection opens, and installs a listener that parses the reply into a
 * BeautyBean. The first non-empty reply creates the adapter; later replies either replace the list
 * after a pause or append a load-more page, as chosen by the isonPause and isAdd flags. Sound taps
 * play clips through one shared MediaPlayer, which onStop stops; onDestroy closes the connection.
 */
package com.mimefen.lsj.ui.team.beauty;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.BeautyAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.beauty.BeautyBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;
import com.mimefen.lsj.widget.UpdateDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 女神陪伴资料类别（1技能2声音3颜值）
 * Beauty_type 1技能 2声音 3颜值
 */
public class BeautyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.xrv_beauty_team)
    XRecyclerView xrvBeautyTeam;
    /**
     * Inflated on first use by setVisibility when the first successful reply has an empty list;
     * its tv_nodata text is then set.
     */
    @BindView(R.id.vs_nodata)
    ViewStub vsNodata;
    /**
     * One connection used for every page request; made in initData, made again in requestBeauty if
     * null, and disconnected in onDestroy.
     */
    private ConnManager connManager;
    /**
     * Pages are 1-based. onLoadMore raises this before requesting, and an empty load-more reply or
     * a connection closed before the reply sets it back to p - 1, so the next scroll asks for the
     * same page again.
     */
    private int page = 1;
    /**
     * Null until a successful reply brings a non-empty list; while null, each reply goes through
     * the build branch instead of the update branch.
     */
    private BeautyAdapter mAdapter;
    /**
     * Set by onPause; it makes onResume reload page 1 and makes the next reply replace the list,
     * and that reply clears it.
     */
    private boolean isonPause = false;
    /**
     * Set true by onLoadMore; a reply after the first, not following a pause, is appended only
     * while this is true.
     */
    private boolean isAdd = false;
    /**
     * At most one clip at a time; null when nothing has been loaded or after playback was stopped.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_beauty;
    }

    @Override
    protected void initData() {
        tvTop.setText("女神助教");
        xrvBeautyTeam.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        xrvBeautyTeam.setLoadingMoreProgressStyle(3);
        // Pull-to-refresh is off, so onRefresh below is left empty and only load-more fires.
        xrvBeautyTeam.setPullRefreshEnabled(false);
        xrvBeautyTeam.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; for example after page 1 a scroll sends
                // "2", and an empty reply puts page back to 1.
                page++;
                isAdd = true;
                requestBeauty(String.valueOf(page));

            }
        });
        //连接
        connManager = new ConnManager(BeautyActivity.this, "203.0.113.10", 9502);
        //请求
        requestBeauty(String.valueOf(page));
    }

    /**
     * Sends the list request for page p, a decimal string that is later parsed back with
     * Integer.parseInt to roll page back, and installs a listener for this request's callbacks.
     */
    private void requestBeauty(final String p) {
        // Dismissed in response for every reply and in close.
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("beauty_type", AppConstants.beauty_type);
        params.put("page", p);
        final JSONObject json = new JSONObject(params);
        //每次请求需要判断是否连接,然后发送信息
        if (connManager == null) {
            connManager = new ConnManager(BeautyActivity.this, "203.0.113.10", 9502);
        }
        // When connected the request goes out at once; otherwise connect() is called and the open
        // callback below sends the same json.
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.beautyListUrl_sk, json.toString());
        } else {
            connManager.connect();
        }

        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.beautyListUrl_sk, json.toString());

            }

            /** Set once a reply has come on this request's listener. */
            private boolean answered;

            @Override
            public void response(String json, long heartTime) {
                // Marked before parsing so that a later close does not roll the page back for a
                // request that was answered.
                answered = true;
                Log.i("response: ", json);
                if (json != null) {
                    Gson gson = new GsonBuilder().create();
                    final BeautyBean bean = gson.fromJson(json.toString(), BeautyBean.class);
                    // Replies for other commands are ignored, though the dialog is still dismissed
                    // below.
                    if (bean.getC().equals(AppConstants.beautyListUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            // An is_force of 1 shows the update dialog with the Android link, and
                            // the list is still filled after it.
                            if(bean.getIs_force()==1){
                                //强制更新
                                UpdateDialog.showDialog(BeautyActivity.this,bean.getAndroid_url());
                            }
                            Log.i("onSuccess_ba", json.toString());
                            // Broadcasts the new-message count, as a string, to EventBus
                            // subscribers.
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                            if (mAdapter == null) {
                                // An empty first page shows the no-data stub and leaves mAdapter
                                // null, so a later reply is handled here again.
                                if (bean.getBeauty_list().size() == 0) {
                                    vsNodata.setVisibility(View.VISIBLE);
                                    TextView tv = findViewById(R.id.tv_nodata);
                                    tv.setText("暂无助教");
                                } else {
                                    vsNodata.setVisibility(View.GONE);
                                    mAdapter = new BeautyAdapter(bean.getBeauty_list(), false);
                                    xrvBeautyTeam.setAdapter(mAdapter);
                                    mAdapter.setOnItemClickListener(new BeautyAdapter.OnItemClickListener() {
                                        @Override
                                        public void onSoundClick(String sound_url) {
                                            try {
                                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                                    mediaPlayer.stop();
                                                    mediaPlayer.release();
                                                    mediaPlayer = null;
                                                } else {
                                                    // 判断字符串不为空
                                                    if (sound_url != null && !sound_url.equals("")) {
                                                        // The url is trimmed and passed through encodeUrl so
                                                        // spaces and non-ASCII characters are
                                                        // percent-encoded before parsing.
                                                        Uri uri = Uri.parse(encodeUrl(sound_url.trim()));   //注意！！！！！！！！这里最重要
                                                        // A clip that ended, is preparing or failed is
                                                        // released first.
                                                        if (mediaPlayer != null) {
                                                            mediaPlayer.release();
                                                        }
                                                        mediaPlayer = new MediaPlayer();
                                                        mediaPlayer.setDataSource(BeautyActivity.this, uri);
                                                        //设置音频流类型
                                                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                                        // prepareAsync returns at once; playback begins only
                                                        // in onPrepared.
                                                        mediaPlayer.prepareAsync();
                                                        //监听准备结束事件
                                                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                            @Override
                                                            public void onPrepared(MediaPlayer mp) {
                                                                mediaPlayer.start();
                                                            }
                                                        });
                                                    }

                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }

                                        }

                                        @Override
                                        public void onItemClick(int pos) {
                                            Intent intent = new Intent(BeautyActivity.this, BeautyInfoActivity.class);
                                            AppConstants.beauty_id = bean.getBeauty_list().get(pos).getPeiwan_id();
                                            startActivity(intent);

                                        }
                                    });
                                }
                            } else {
                                // Back from a pause: the list is replaced with the first page, and
                                // load-more is enabled again.
                                if (isonPause) {
                                    // A reload after a pause may follow an earlier "no more"
                                    // state, so load-more is enabled again before the list is
                                    // replaced.
                                    xrvBeautyTeam.setNoMore(false);
                                    mAdapter.update(bean.getBeauty_list());
                                    isonPause = false;
                                } else {
                                    if (isAdd) {
                                        // An empty load-more page ends paging: for p "4" the page
                                        // goes back to 3, so a later load-more asks for 4 again.
                                        if (bean.getBeauty_list().size() == 0) {
                                            xrvBeautyTeam.setNoMore(true);
                                            ToastUtils.toshort(BeautyActivity.this, "全部加载完毕~");
                                            page = Integer.parseInt(p) - 1;
                                        } else {
                                            mAdapter.add(bean.getBeauty_list());
                                            // Ends the load-more footer once the new items are
                                            // appended.
                                            xrvBeautyTeam.loadMoreComplete();
                                        }
                                    }
                                }
                            }
                        } else {
                            // A rejected token clears the saved user, opens login, posts
                            // FinishEvent to other subscribers and closes this screen.
                            if (bean.getCode().equals("ERRORTOKEN")) {
                                // 清除数据
                                UserSpUtils.clearInfo(BeautyActivity.this);
                                // 启动登录页面
                                startActivity(new Intent(BeautyActivity.this, LoginActivity.class));
                                EventBus.getDefault().post(new FinishEvent());
                                finish();
                            } else {
                                ToastUtils.toshort(BeautyActivity.this, bean.getMsg());
                            }
                        }
                    }

                }
                // Reached for every reply, including failures and replies for other commands.
                ProgressDialogUtils.getInstance().dismiss();

            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
                ProgressDialogUtils.getInstance().dismiss();
                // A page that got no reply is asked for again by the next load-more.
                if (!answered) {
                    xrvBeautyTeam.loadMoreComplete();
                    // For p "3" the page returns to 2, so the next scroll retries page 3.
                    page = Integer.parseInt(p) - 1;
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    //当重新加载本页面时使用
    public void onResume() {
        super.onResume();
        // Refreshes from page 1 only after a pause. The first showing is loaded from initData.
        if (isonPause) {
            //回到时刷新
            page = 1;
            requestBeauty(String.valueOf(page));
        }

    }

    /**
     * Cancels any shown toast and records the pause so onResume reloads page 1.
     */
    public void onPause() {
        super.onPause();
        ToastUtils.cancle();
        isonPause = true;

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connManager != null) {
            connManager.disconnect();
        }
    }

    //设置一个网址变成可访问的URL
    public String encodeUrl(String url) {
        return Uri.encode(url, "-![.:/,%?&=]");
    }

}
