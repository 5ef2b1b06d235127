/*
 * Lists the items the user follows in a three-column staggered grid, loading pages over a socket
 * connection and appending them on load-more. Each request makes its own connection and listener.
 * The reply handler checks the command and code, then either creates the adapter, replaces its
 * rows after a resume, or appends a page. Row clicks open the detail screen through
 * AppConstants.beauty_id. A sound tap plays or stops a clip through the single mediaPlayer field,
 * which onPause also releases. The load-more listener, the lifecycle callbacks and the reply
 * handlers share page, isonPause and mAdapter.
 */
package com.mimefen.lsj.ui.mine.attention;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.BeautyAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.mybeauty.MyBeautyBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.ui.team.beauty.BeautyInfoActivity;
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
 * 个人中心 我的私约
 */

public class MyBeautyFragment extends BaseFragment {

    /**
     * 1-based page number. Load-more raises it, a resume resets it to 1, and it is rolled back
     * when a page comes back empty.
     */
    private int page = 1;
    @BindView(R.id.xrv_mybeauty)
    XRecyclerView xrvMybeauty;
    /**
     * Stub that is shown when the first reply's list is empty.
     */
    @BindView(R.id.vs_nodata)
    ViewStub vsNodata;

    private BeautyAdapter mAdapter;
    /**
     * Set in onPause; it is cleared by the first reply that finds an adapter, and that reply then
     * replaces the rows.
     */
    private boolean isonPause;
    /**
     * At most one player is held for sound clips; the field is null when none is held.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_mybeauty;
    }

    @Override
    protected void initData() {
        xrvMybeauty.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        xrvMybeauty.setLoadingMoreProgressStyle(3);
        // Pull-to-refresh is off; only load-more pages the list.
        xrvMybeauty.setPullRefreshEnabled(false);
        xrvMybeauty.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Raised before the request, so requestPage in the handlers holds the new number.
                page++;
                requestMyBeauty(String.valueOf(page));
            }
        });
        // First load once the views are set up; onResume does not reload until after a pause.
        requestMyBeauty(String.valueOf(page));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1. The reply replaces the adapter contents.
        if (isonPause) {
            page = 1;
            requestMyBeauty(String.valueOf(page));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.cancle();
        isonPause = true;
        // A playing clip is stopped and released so audio does not go on after the fragment leaves
        // the screen.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * requestPage is the page as text; it is sent as is and parsed back when page has to be rolled
     * back.
     */
    private void requestMyBeauty(String requestPage) {
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("page", requestPage);
        JSONObject json = new JSONObject(params);
        // A new local connection per request; the listener below captures it together with
        // requestPage.
        ConnManager connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        // When already connected the payload goes out now; otherwise connect() is called and
        // open() sends it.
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.myBeautyListUrl_sk, json.toString());
        } else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.myBeautyListUrl_sk, json.toString());
            }

            /** Set once a reply has come on this request's listener. */
            private boolean answered;

            @Override
            public void response(final String json, long heartTime) {
                answered = true;
                ProgressDialogUtils.getInstance().dismiss();
                Log.i("response: ", json);
                MyBeautyBean bean = new GsonBuilder().create().fromJson(json.toString(), MyBeautyBean.class);
                // Replies that carry another command are ignored, even though answered is already
                // set.
                if (bean.getC().equals(AppConstants.myBeautyListUrl_sk)) {
                    if (TextUtils.equals(bean.getCode(), "200OK")) {
                        EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                        // An is_force of 1 opens the update dialog with android_url, and the list
                        // is still handled.
                        if (bean.getIs_force() == 1) {
                            UpdateDialog.showDialog(getContext(), bean.getAndroid_url());
                        }
                        if (mAdapter == null) {
                            // An empty first reply leaves mAdapter null, so the next successful
                            // reply comes through this branch again.
                            if (bean.getBeauty_list().size() == 0) {
                                vsNodata.setVisibility(View.VISIBLE);
                                ((TextView) getActivity().findViewById(R.id.tv_nodata)).setText("你还没有关注助教哦~");
                            } else {
                                mAdapter = new BeautyAdapter(bean.getBeauty_list(), true);
                                xrvMybeauty.setAdapter(mAdapter);
                                mAdapter.setOnItemClickListener(new BeautyAdapter.OnItemClickListener() {

                                    @Override
                                    public void onSoundClick(String sound_url) {
                                        try {
                                            // Tapping while audio plays stops it. Otherwise an
                                            // earlier player is released and a new one starts for
                                            // the tapped URL.
                                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                                mediaPlayer.stop();
                                                mediaPlayer.release();
                                                mediaPlayer = null;
                                            } else {
                                                // A null or empty URL does nothing.
                                                if (sound_url != null && !sound_url.equals("")) {
                                                    if (mediaPlayer != null) {
                                                        mediaPlayer.release();
                                                    }
                                                    // The URL is trimmed and escaped by encodeUrl before
                                                    // it is parsed.
                                                    Uri uri = Uri.parse(encodeUrl(sound_url.trim()));
                                                    mediaPlayer = new MediaPlayer();
                                                    mediaPlayer.setDataSource(getContext(), uri);
                                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                                    // Preparation runs in the background; playback
                                                    // starts from onPrepared.
                                                    mediaPlayer.prepareAsync();
                                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                        @Override
                                                        public void onPrepared(MediaPlayer mp) {
                                                            mediaPlayer.start();
                                                        }
                                                    });

                                                }
                                            }

                                        } catch (IOException e) {
                                            // An IOException from setDataSource is only printed.
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onItemClick(int pos) {
                                        Intent intent = new Intent(getContext(), BeautyInfoActivity.class);
                                        // The tapped item's peiwan_id is passed through
                                        // AppConstants.beauty_id, not the Intent; pos indexes the
                                        // list of the reply that built the adapter.
                                        AppConstants.beauty_id = bean.getBeauty_list().get(pos).getPeiwan_id();
                                        startActivity(intent);

                                    }
                                });
                            }
                        } else {
                            // A reply after resume replaces the list, turns load-more back on and
                            // clears the pause flag.
                            if (isonPause) {
                                xrvMybeauty.setNoMore(false);
                                mAdapter.update(bean.getBeauty_list());
                                isonPause = false;
                            } else {
                                // An empty page ends load-more and rolls page back; for example,
                                // an empty reply for "3" sets page to 2, so a later load-more asks
                                // for 3 again.
                                if (bean.getBeauty_list().size() == 0) {
                                    xrvMybeauty.setNoMore(true);
                                    ToastUtils.toshort(getContext(), "全部加载完毕~");
                                    page=Integer.parseInt(requestPage)-1;
                                } else {
                                    // Rows are appended and the load-more indicator is ended.
                                    mAdapter.add(bean.getBeauty_list());
                                    xrvMybeauty.loadMoreComplete();
                                }
                            }
                        }

                    } else if (bean.getCode().equals("ERRORTOKEN")) {
                        // ERRORTOKEN clears the saved user info, opens login, posts FinishEvent
                        // and closes this activity.
                        UserSpUtils.clearInfo(getContext());
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        EventBus.getDefault().post(new FinishEvent());
                        getActivity().finish();
                    } else {
                        // Any other code shows the server's msg.
                        ToastUtils.toshort(getContext(), bean.getMsg());
                    }
                }
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
                // The dialog is dismissed here too, so it does not stay up when no reply comes.
                ProgressDialogUtils.getInstance().dismiss();
                // A page that got no reply is asked for again by the next load-more.
                if (!answered) {
                    // For example, a close with no reply to page "4" ends the indicator and sets
                    // page to 3.
                    xrvMybeauty.loadMoreComplete();
                    page = Integer.parseInt(requestPage) - 1;
                }
            }
        });
    }

    public static String encodeUrl(String url) {
        return Uri.encode(url, "-![.:/,%?&=]");
    }
}
