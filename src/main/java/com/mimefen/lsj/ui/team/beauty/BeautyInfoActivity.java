/*
 * Shows one profile's detail screen, with the data fetched over a single ConnManager socket
 * connection instead of HTTP. initData starts requestBeautyDetail, which connects and installs
 * detailListener; that listener's open() sends openCommand/openJson. response() routes each reply
 * by the flags isBeauty, isAt, isUnat and isDianzan and by the reply's C field. Follow, unfollow
 * and like taps send at once when connected, or store their request and reconnect through
 * connectFor. Comment likes and the refresh after a pause install their own listener and restore
 * detailListener when their reply arrives. onStop stops voice playback and onDestroy disconnects
 * the socket.
 */
package com.mimefen.lsj.ui.team.beauty;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.mimefen.lsj.adapter.AlbumAdapter;
import com.mimefen.lsj.adapter.MasterCommentAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.AttentionBean;
import com.mimefen.lsj.bean.DianzanBean;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.PeiwanDZBean;
import com.mimefen.lsj.bean.beatuy_detail.BeautyDetailBean;
import com.mimefen.lsj.ui.BeautyWebActivity;
import com.mimefen.lsj.ui.home.nearby.VideoActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.ui.team.PayDetailActivity;
import com.mimefen.lsj.ui.team.PeiwanCommentActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.widget.CircleImageView;
import com.mimefen.lsj.widget.UpdateDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The layout id and initData are the two hooks overridden from BaseActivity. Everything else is
 * driven by the socket replies and by the taps routed through onViewClicked.
 */
public class BeautyInfoActivity extends BaseActivity {

    @BindView(R.id.iv_top)
    ImageView ivTop;
    /**
     * ivX1 to ivX5 are the five star slots that getScore fills, from first to fifth.
     */
    @BindView(R.id.iv_x1)
    ImageView ivX1;
    @BindView(R.id.iv_x2)
    ImageView ivX2;
    @BindView(R.id.iv_x3)
    ImageView ivX3;
    @BindView(R.id.iv_x4)
    ImageView ivX4;
    @BindView(R.id.iv_x5)
    ImageView ivX5;
    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.ll_all_album)
    AutoLinearLayout llAllAlbum;
    @BindView(R.id.ll_out_comment)
    AutoLinearLayout llOutComment;
    @BindView(R.id.ll_video_beauty)
    AutoLinearLayout llVideoBeauty;
    @BindView(R.id.ll_sound_beauty)
    AutoLinearLayout llSoundBeauty;
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.ll_dianzan)
    AutoLinearLayout llDianzan;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.ll_attention)
    AutoLinearLayout llAttention;
    /**
     * The one connection that every request here shares. requestBeautyDetail creates it, and the
     * other request methods recreate it if it is null. The listener installed on it decides which
     * handler sees the next reply.
     */
    private ConnManager connManager;
    /**
     * The detail listener, which also handles the follow, unfollow and like replies. The comment
     * like and the refresh on resume install their own and put this one back after their reply.
     */
    private ConnManager.RequestListener detailListener;
    /**
     * The request that the detail listener's open() sends: the detail, or the follow, unfollow or
     * like tapped while the connection was down.
     */
    private String openCommand;
    /**
     * The payload that goes with openCommand. requestBeautyDetail and connectFor always set the
     * two together, so open() never pairs a command with another request's JSON.
     */
    private String openJson;
    /**
     * Stays true until a reply whose C is the detail command has been handled. After that,
     * detail-shaped replies reaching detailListener are no longer parsed as the page detail.
     */
    private boolean isBeauty = true;
    /**
     * Set by requestAttention so response() parses the next replies as follow replies. It is
     * cleared only when a reply with the follow command in C arrives.
     */
    private boolean isAt = false;
    /**
     * Set by requestUnAttention. The unfollow branch clears it after the first reply it sees,
     * whether or not that reply's C matched.
     */
    private boolean isUnat = false;
    /**
     * Set by requestDianzan so that detailListener parses replies as like replies.
     */
    private boolean isDianzan = false;
    /**
     * Chooses between follow and unfollow when ll_attention is tapped. It comes from is_follow in
     * the detail reply and is changed by a successful follow or unfollow reply.
     */
    private boolean isAttention;
    private AlbumAdapter albumAdapter;
    private BeautyDetailBean detailBean;
    /**
     * Null when no clip is loaded. A voice tap creates it. A second tap while it plays, or onStop
     * while it plays, stops it, releases it and nulls it again.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.tv_together)
    TextView tvTogether;
    @BindView(R.id.tv_name_beauty)
    TextView tvNameBeauty;
    @BindView(R.id.tv_ranking_beauty)
    TextView tvRankingBeauty;
    @BindView(R.id.tv_occupation_beauty)
    TextView tvOccupationBeauty;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.tv_living_beauty)
    TextView tvLivingBeauty;
    @BindView(R.id.tv_price_beauty)
    TextView tvPriceBeauty;
    @BindView(R.id.tv_dianzan_beauty)
    TextView tvDianzanBeauty;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_beauty)
    CircleImageView ivBeauty;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.iv_dianzan)
    ImageView ivDianzan;
    /**
     * True once the profile is liked, from is_good or a successful like reply. While true,
     * ll_dianzan taps send nothing.
     */
    private boolean isGood = false;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Built by getComment or by the first refresh in updateComment. Once it is non-null, later
     * refreshes pass the new list to update() rather than building a new adapter.
     */
    private MasterCommentAdapter mAdapter;
    /**
     * Set by every onPause. onResume reads it to decide whether to refresh, and updateComment's
     * listener clears it on the first reply.
     */
    private boolean isonPause;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_beauty_info;
    }

    @Override
    protected void initData() {
        // Comments scroll vertically, while the album row scrolls horizontally.
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvAlbum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        //请求主播详情
        requestBeautyDetail();
    }

    /**
     * Builds a token and peiwan_id request from AppConstants and stores it as
     * openCommand/openJson. It then creates a fresh ConnManager, connects, and installs
     * detailListener. The detail is not sent here: open() sends it once the socket reports it is
     * open.
     */
    private void requestBeautyDetail() {
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("peiwan_id", AppConstants.beauty_id);
        final JSONObject json = new JSONObject(params);
        openCommand = AppConstants.beautydetailUrl_sk;
        openJson = json.toString();
        // Each call builds a new ConnManager and replaces the field, so the request methods below
        // reuse this instance rather than making their own.
        connManager = new ConnManager(this, "203.0.113.10", 9502);
        connManager.connect();
        connManager.SetRequestListener(detailListener = new ConnManager.RequestListener() {

            @Override
            public void open() {
                // The detail command is sent only once the socket reports it is open; after a
                // reconnect, the request whose tap reconnected.
                connManager.sendMessage(openCommand, openJson);
            }

            // A reply may pass through several flagged branches in turn. Each branch parses the
            // same text into its own bean and acts only if the bean's C equals its command, so one
            // reply is handled by at most the branch it belongs to. The progress dialog is
            // dismissed after any reply, null included.
            @Override
            public void response(String result, long t) {
                Log.i("response: ", result);
                if (result != null) {
                    if (isBeauty) {
                        BeautyDetailBean mBean = new GsonBuilder().create().fromJson(result.toString(), BeautyDetailBean.class);
                        // isBeauty is cleared inside this check, so replies for other commands
                        // leave it set and the detail is still awaited.
                        if (mBean.getC().equals(AppConstants.beautydetailUrl_sk)) {
                            if (TextUtils.equals(mBean.getCode(), "200OK")) {
                                EventBus.getDefault().post(new MessageEvent(String.valueOf(mBean.getNew_msg())));
                                // An is_force value of 1 pops the update dialog with the
                                // android_url, but the page is still filled in below.
                                if (mBean.getIs_force() == 1) {
                                    UpdateDialog.showDialog(BeautyInfoActivity.this, mBean.getAndroid_url());
                                }
                                // detailBean is set only after a successful detail reply. The
                                // video, voice, album and order taps read it, so they do nothing
                                // until that reply has arrived.
                                detailBean = mBean;
                                // An empty main image falls back to the bg_beauty picture;
                                // otherwise Glide loads the URL into the header.
                                if (TextUtils.isEmpty(mBean.getBeauty_info().getBeauty_main_image())) {
                                    ivTop.setImageResource(R.mipmap.bg_beauty);
                                } else
                                    Glide.with(BeautyInfoActivity.this).load(mBean.getBeauty_info().getBeauty_main_image()).into(ivTop);
                                Glide.with(BeautyInfoActivity.this).load(mBean.getBeauty_info().getBeauty_avatar()).into(ivBeauty);
                                tvNameBeauty.setText(mBean.getBeauty_info().getBeauty_nickname());
                                tvRankingBeauty.setText(mBean.getBeauty_info().getBeauty_tag());
                                tvOccupationBeauty.setText(mBean.getBeauty_info().getBeauty_vocation());
                                tvPriceBeauty.setText(mBean.getBeauty_info().getBeauty_price()+" / 小时");
                                tvDianzanBeauty.setText(mBean.getBeauty_info().getBeauty_like_num());
                                // A whole-number score gets ".0" appended, so "4" shows as "4.0"
                                // and "4.5" shows unchanged. getScore still receives the raw
                                // string.
                                if (!mBean.getBeauty_info().getBeauty_average_score().contains(".")) {
                                    tvScore.setText(mBean.getBeauty_info().getBeauty_average_score() + ".0");
                                } else tvScore.setText(mBean.getBeauty_info().getBeauty_average_score());
                                // An is_good value of 1 shows the liked icon and sets isGood,
                                // which blocks further like taps.
                                if (mBean.getBeauty_info().getIs_good() == 1) {
                                    isGood = true;
                                    ivDianzan.setImageResource(R.mipmap.ic_dianzan_ed);
                                } else {
                                    ivDianzan.setImageResource(R.mipmap.ic_dianzan);
                                    isGood = false;
                                }
                                // Only 0 means not followed. Any other is_follow value shows the
                                // followed label and icon and sets isAttention.
                                if (mBean.getBeauty_info().getIs_follow() == 0) {
                                    tvAttention.setText("关注");
                                    ivAttention.setImageResource(R.mipmap.ic_xin_norlmal);
                                    isAttention = false;
                                } else {
                                    tvAttention.setText("已关注");
                                    ivAttention.setImageResource(R.mipmap.ic_xin_selected);
                                    isAttention = true;
                                }
                                getScore(mBean);
                                getComment(mBean);
                                getAlbum(mBean);
                            } else {
                                // ERRORTOKEN sends the user to LoginActivity, posts FinishEvent
                                // and closes this screen. Any other failure code only toasts the
                                // server's msg.
                                if (mBean.getCode().equals("ERRORTOKEN")) {
                                    startActivity(new Intent(BeautyInfoActivity.this, LoginActivity.class));
                                    EventBus.getDefault().post(new FinishEvent());
                                    finish();
                                } else ToastUtils.toshort(BeautyInfoActivity.this, mBean.getMsg());
                            }
                            isBeauty = false;
                        }
                    }
                    if (isAt) {
                        AttentionBean atbean = new GsonBuilder().create().fromJson(result.toString(), AttentionBean.class);
                        // A successful follow switches the label, the heart icon and isAttention,
                        // so the next ll_attention tap unfollows.
                        if (atbean.getC().equals(AppConstants.attentionUrl_sk)) {
                            if (TextUtils.equals(atbean.getCode(), "200OK")) {
                                EventBus.getDefault().post(new MessageEvent(String.valueOf(atbean.getNew_msg())));
                                tvAttention.setText("已关注");
                                ivAttention.setImageResource(R.mipmap.ic_xin_selected);
                                isAttention = true;
                                ToastUtils.toshort(BeautyInfoActivity.this, "已关注");
                            } else {
                                if (atbean.getCode().equals("ERRORTOKEN")) {
                                    startActivity(new Intent(BeautyInfoActivity.this, LoginActivity.class));
                                    EventBus.getDefault().post(new FinishEvent());
                                } else ToastUtils.toshort(BeautyInfoActivity.this, atbean.getMsg());
                            }
                            isAt = false;
                        }
                    }
                    if (isUnat) {
                        AttentionBean unatbean = new GsonBuilder().create().fromJson(result.toString(), AttentionBean.class);
                        if (unatbean.getC().equals(AppConstants.unAttentionUrl_sk)) {
                            // A successful unfollow restores the plain label and icon and clears
                            // isAttention, so the next tap follows again.
                            if (TextUtils.equals(unatbean.getCode(), "200OK")) {
                                EventBus.getDefault().post(new MessageEvent(String.valueOf(unatbean.getNew_msg())));
                                tvAttention.setText("关注");
                                ivAttention.setImageResource(R.mipmap.ic_xin_norlmal);
                                isAttention = false;
                                ToastUtils.toshort(BeautyInfoActivity.this, "已取消关注");
                            } else {
                                if (unatbean.getCode().equals("ERRORTOKEN")) {
                                    startActivity(new Intent(BeautyInfoActivity.this, LoginActivity.class));
                                    EventBus.getDefault().post(new FinishEvent());
                                    finish();
                                } else ToastUtils.toshort(BeautyInfoActivity.this, unatbean.getMsg());
                            }
                        }
                        isUnat = false;
                    }
                    // On success the like count is raised by parsing the label's current text, so
                    // "12" becomes "13". This needs the label to hold plain integer text, as set
                    // from beauty_like_num.
                    if (isDianzan) {
                        DianzanBean dianzanBean = new GsonBuilder().create().fromJson(result.toString(), DianzanBean.class);
                        if (dianzanBean.getC().equals(AppConstants.peiwan_goodUrl_sk)) {
                            if (TextUtils.equals(dianzanBean.getCode(), "200OK")) {
                                EventBus.getDefault().post(new MessageEvent(String.valueOf(dianzanBean.getNew_msg())));
                                isGood = true;
                                int a = Integer.parseInt(tvDianzanBeauty.getText().toString());
                                tvDianzanBeauty.setText(String.valueOf(a + 1));
                                ivDianzan.setImageResource(R.mipmap.ic_dianzan_ed);
                            } else {
                                if (dianzanBean.getCode().equals("ERRORTOKEN")) {
                                    startActivity(new Intent(BeautyInfoActivity.this, LoginActivity.class));
                                    EventBus.getDefault().post(new FinishEvent());
                                    finish();
                                } else ToastUtils.toshort(BeautyInfoActivity.this, dianzanBean.getMsg());
                            }
                        }
                        isUnat = false;
                    }
                }
                ProgressDialogUtils.getInstance().dismiss();
            }

            // A closed connection only logs and hides the progress dialog; any flags still set
            // stay set.
            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
                ProgressDialogUtils.getInstance().dismiss();
            }

        });
    }

    /**
     * The album section is made visible only for a non-null, non-empty image list. Otherwise it is
     * left as the layout shows it and no adapter is set.
     */
    private void getAlbum(BeautyDetailBean mBean) {
        if (mBean.getBeauty_info().getImage_url() != null && mBean.getBeauty_info().getImage_url().size() != 0) {
            llAllAlbum.setVisibility(View.VISIBLE);
            albumAdapter = new AlbumAdapter(mBean.getBeauty_info().getImage_url());
            rvAlbum.setAdapter(albumAdapter);
        }
    }

    /**
     * The comment section is shown only when comment_list is non-null and non-empty. The click
     * listener keeps mBean, so positions index into the list from this reply.
     */
    private void getComment(final BeautyDetailBean mBean) {
        if (mBean.getComment_list() != null && mBean.getComment_list().size() != 0) {
            llOutComment.setVisibility(View.VISIBLE);
            mAdapter = new MasterCommentAdapter(mBean.getComment_list());
            rvComment.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new MasterCommentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, ImageView ivDianz, TextView tvDianz, LinearLayout llDianzan) {
                    // pos picks the comment whose bill_orderid is sent as the comment_orderid to
                    // like.
                    requestCommentDZ(pos, ivDianz, tvDianz, mBean.getComment_list().get(pos).getBill_orderid(), llDianzan);
                }

                @Override
                public void onReportClick() {
                }
            });
        }

    }

    /**
     * Sends the comment-like command with the token and comment_orderid. If the socket is up it is
     * sent at once; otherwise connect() is called and this method's own open() sends it. Its
     * listener then replaces detailListener until a reply for this command arrives.
     */
    private void requestCommentDZ(int pos, final ImageView ivDianz, final TextView tvDianz, String id, final LinearLayout llDianzan) {
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("comment_orderid", id);
        final JSONObject json = new JSONObject(params);
        if (connManager == null) {
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.comment_goodUrl_sk, json.toString());
        } else connManager.connect();
        // While this listener is installed, follow, unfollow and page-like replies are not seen by
        // detailListener.
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.comment_goodUrl_sk, json.toString());
            }

            @Override
            public void response(String result, long t) {
                ProgressDialogUtils.getInstance().dismiss();
                Log.i("response: ", result);
                if (result != null) {
                    PeiwanDZBean mBean = new GsonBuilder().create().fromJson(result.toString(), PeiwanDZBean.class);
                    if (mBean.getC().equals(AppConstants.comment_goodUrl_sk)) {
                        // detailListener is restored as soon as a matching reply arrives, before
                        // the outcome is checked, so success and failure both hand the connection
                        // back.
                        connManager.SetRequestListener(detailListener);
                        if (TextUtils.equals(mBean.getCode(), "200OK")) {
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(mBean.getNew_msg())));
                            // The comment's count label is raised by one, for example "3" to "4",
                            // and its row is made unclickable so the same comment cannot be liked
                            // again from it.
                            int a = Integer.parseInt(tvDianz.getText().toString());
                            tvDianz.setText(String.valueOf(a + 1));
                            ivDianz.setImageResource(R.mipmap.ic_dianzan_ed);
                            llDianzan.setClickable(false);
                        } else {
                            if (mBean.getCode().equals("ERRORTOKEN")) {
                                startActivity(new Intent(BeautyInfoActivity.this, LoginActivity.class));
                                EventBus.getDefault().post(new FinishEvent());
                                finish();
                            } else ToastUtils.toshort(BeautyInfoActivity.this, mBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void close(int code, String reason) {
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    /**
     * Likes the profile with peiwan_type "1". isDianzan is set before sending so detailListener's
     * like branch parses the reply.
     */
    private void requestDianzan() {
        isDianzan = true;
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("peiwan_id", AppConstants.beauty_id);
        params.put("peiwan_type", "1");
        final JSONObject json = new JSONObject(params);
        if (connManager == null) {
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            // The command goes out at once only when the socket is already up. Otherwise the
            // detail listener sends it once the connection opens.
            connManager.sendMessage(AppConstants.peiwan_goodUrl_sk, json.toString());
        } else connectFor(AppConstants.peiwan_goodUrl_sk, json);
    }

    /**
     * Reconnects with the detail listener installed, which sends this request on open and handles
     * its reply.
     */
    private void connectFor(String command, JSONObject json) {
        openCommand = command;
        openJson = json.toString();
        // Installed before connect() so that the listener in place when the socket opens is
        // detailListener, reading the openCommand and openJson just stored.
        connManager.SetRequestListener(detailListener);
        connManager.connect();
    }

    /**
     * Follows the profile with peiwan_type "1". isAt is set first so the reply reaches the follow
     * branch of detailListener.
     */
    private void requestAttention() {
        isAt = true;
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("peiwan_id", AppConstants.beauty_id);
        params.put("peiwan_type", "1");
        final JSONObject json = new JSONObject(params);
        if (connManager == null) {
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.attentionUrl_sk, json.toString());
        } else connectFor(AppConstants.attentionUrl_sk, json);

    }

    /**
     * Unfollows the profile with the same token, peiwan_id and peiwan_type fields as a follow, but
     * under the unfollow command.
     */
    private void requestUnAttention() {
        isUnat = true;

        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("peiwan_id", AppConstants.beauty_id);
        params.put("peiwan_type", "1");
        final JSONObject json = new JSONObject(params);
        if (connManager == null) {
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.unAttentionUrl_sk, json.toString());
        } else connectFor(AppConstants.unAttentionUrl_sk, json);

    }

    /**
     * Re-requests the detail after a pause with a temporary listener and refreshes only the
     * comment list. The header, score, follow and like state are left as they were. It sends at
     * once when connected, or else connects and lets open() send.
     */
    private void updateComment() {
        ProgressDialogUtils.getInstance().show(BeautyInfoActivity.this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("peiwan_id", AppConstants.beauty_id);
        final JSONObject json = new JSONObject(params);
        if (connManager == null) {
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.beautydetailUrl_sk, json.toString());
        } else connManager.connect();
        connManager.SetRequestListener(new ConnManager.RequestListener() {

            @Override
            public void open() {
                connManager.sendMessage(AppConstants.beautydetailUrl_sk, json.toString());
            }

            @Override
            public void response(String result, long t) {
                Log.i("response: ", result);
                // Only the first reply after a pause and resume is handled here: isonPause is
                // cleared and the detail listener takes the replies after it.
                if (result != null && isonPause) {
                    isonPause = false;
                    connManager.SetRequestListener(detailListener);
                    final BeautyDetailBean mBean = new GsonBuilder().create().fromJson(result.toString(), BeautyDetailBean.class);
                    if (mBean.getC().equals(AppConstants.beautydetailUrl_sk)) {
                        if (TextUtils.equals(mBean.getCode(), "200OK")) {
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(mBean.getNew_msg())));
                            // A null list changes nothing. Otherwise the first refresh with no
                            // adapter shows the section if comments came and builds one, and later
                            // ones hand the new list to update().
                            if (mBean.getComment_list() != null) {
                                if (mAdapter == null) {
                                    llOutComment.setVisibility(mBean.getComment_list().size() == 0 ? View.GONE : View.VISIBLE);
                                    mAdapter = new MasterCommentAdapter(mBean.getComment_list());
                                    rvComment.setAdapter(mAdapter);
                                    mAdapter.setOnItemClickListener(new MasterCommentAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int pos, ImageView ivDianz, TextView tvDianz, LinearLayout llDianzan) {
                                            requestCommentDZ(pos, ivDianz, tvDianz, mBean.getComment_list().get(pos).getBill_orderid(), llDianzan);
                                        }

                                        @Override
                                        public void onReportClick() {
                                        }
                                    });
                                } else mAdapter.update(mBean.getComment_list());
                            }
                        } else {
                            if (mBean.getCode().equals("ERRORTOKEN")) {
                                startActivity(new Intent(BeautyInfoActivity.this, LoginActivity.class));
                                EventBus.getDefault().post(new FinishEvent());
                                finish();
                            } else ToastUtils.toshort(BeautyInfoActivity.this, mBean.getMsg());
                        }
                    }
                }
                // The dialog is hidden after every reply, including ones ignored because isonPause
                // was already cleared.
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
                ProgressDialogUtils.getInstance().dismiss();
            }

        });
    }

    /**
     * isonPause starts false, so the first resume after creation does not refresh; only a resume
     * after a pause calls updateComment.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isonPause) {
            updateComment();
        }
    }

    /**
     * Pending toasts are cancelled, and the flag marks that the next resume should refresh the
     * comments.
     */
    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.cancle();
        isonPause = true;
    }

    /**
     * Closes the shared socket so that no listener fires after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connManager != null) {
            connManager.disconnect();
        }
    }

    /**
     * Only a player that is still playing is stopped here. One that has finished or is still
     * preparing is kept and released by the next voice tap.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The video, album and order taps need detailBean, so they do nothing until the detail reply
     * has been handled. The back, follow, voice, like and all-comments taps do not check it.
     */
    @OnClick({R.id.iv_back, R.id.ll_video_beauty, R.id.ll_attention, R.id.ll_sound_beauty, R.id.ll_dianzan, R.id.tv_album, R.id.tv_all_comment, R.id.tv_together})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_video_beauty:
                if (detailBean == null) {
                    break;
                }
                Intent webIntent2 = new Intent(this, VideoActivity.class);
                // The video URL is trimmed and passed to VideoActivity under the "url" extra.
                webIntent2.putExtra("url", detailBean.getBeauty_info().getBeauty_video_url().trim());
                startActivity(webIntent2);
                break;
            case R.id.ll_attention:
                // isAttention picks the request: follow when not followed, unfollow when followed.
                if (!isAttention) {
                    requestAttention();
                } else requestUnAttention();
                break;
            case R.id.ll_sound_beauty:
                try {
                    // A tap while a clip plays stops and frees it, so the voice row toggles
                    // playback.
                    if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                        //已经有播放器，且正在播放
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    } else if (detailBean != null) {
                        //未在播放且录音地址不为空
                        String mAudioPath = detailBean.getBeauty_info().getBeauty_audio_url();
                        // A null or blank audio URL leaves the tap with no effect.
                        if (mAudioPath != null && !mAudioPath.trim().equals("")) {
                            //创建音频播放器
                            Uri myUri = Uri.parse(encodeUrl(mAudioPath.trim()));
                            // A clip that ended, is preparing or failed is released first.
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                            }
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(this, myUri);
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // Preparing runs in the background, and playback starts from
                            // onPrepared once the clip is ready.
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mediaPlayer.start();
                                }
                            });
                        }
                    }
                } catch (
                        IOException e
                        )

                {
                    // An IOException from setDataSource is only printed, and no playback starts.
                    e.printStackTrace();
                }
                break;
            case R.id.ll_dianzan:
                // A like is sent only when the profile is not already liked.
                if (!isGood)
                    requestDianzan();
                break;
            case R.id.tv_album:
                if (detailBean == null) {
                    break;
                }
                Intent webIntent1 = new Intent(this, BeautyWebActivity.class);
                webIntent1.putExtra("url", detailBean.getBeauty_info().getBeauty_photo_url().trim());
                startActivity(webIntent1);
                break;
            case R.id.tv_all_comment:
                // All comments opens the comment list for the current peiwan_id and works before
                // the detail has loaded.
                Intent cIntent = new Intent(this, PeiwanCommentActivity.class);
                cIntent.putExtra("peiwan_id", AppConstants.beauty_id);
                startActivity(cIntent);
                break;
            case R.id.tv_together:
                if (detailBean == null) {
                    break;
                }
                Intent odIntent = new Intent(this, PayDetailActivity.class);
                // The order screen receives type "1" and the whole detail bean under
                // "beauty_info", so the bean must be a type that putExtra accepts.
                odIntent.putExtra("type", "1");
                odIntent.putExtra("beauty_info", detailBean);
                startActivity(odIntent);
                break;

        }
    }

    /**
     * Matches the raw score text exactly. Each whole point sets a star to ic_x2, and a half point
     * sets the next star to ic_x1. For example "3.5" fills stars one to three with ic_x2 and star
     * four with ic_x1, and leaves star five as laid out. Texts not listed, such as "4.0" or "3.7",
     * change no star.
     */
    private void getScore(BeautyDetailBean mBean) {
        if (mBean.getBeauty_info().getBeauty_average_score().equals("5")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x2);
            ivX4.setImageResource(R.mipmap.ic_x2);
            ivX5.setImageResource(R.mipmap.ic_x2);
        } else if (mBean.getBeauty_info().getBeauty_average_score().equals("4.5")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x2);
            ivX4.setImageResource(R.mipmap.ic_x2);
            ivX5.setImageResource(R.mipmap.ic_x1);
        } else if (mBean.getBeauty_info().getBeauty_average_score().equals("4")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x2);
            ivX4.setImageResource(R.mipmap.ic_x2);
        } else if (mBean.getBeauty_info().getBeauty_average_score().equals("3.5")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x2);
            ivX4.setImageResource(R.mipmap.ic_x1);
        } else if (mBean.getBeauty_info().getBeauty_average_score().equals("3")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x2);
        } else if (mBean.getBeauty_info().getBeauty_average_score().equals("2.5")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x1);
        } else if (mBean.getBeauty_info().getBeauty_average_score().equals("2")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
        } else if (mBean.getBeauty_info().getBeauty_average_score().equals("1.5")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x1);
        } else if (mBean.getBeauty_info().getBeauty_average_score().equals("1")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
        } else if (mBean.getBeauty_info().getBeauty_average_score().equals("0.5")) {
            ivX1.setImageResource(R.mipmap.ic_x1);
        }
    }

    /**
     * Uri.encode percent-encodes everything except letters, digits, its own unreserved marks and
     * the characters in the allow string. A space in "a b.mp3" becomes "a%20b.mp3", while '/',
     * ':', '?', '&', '=' and existing '%' escapes pass through unchanged.
     */
    public String encodeUrl(String url) {
        return Uri.encode(url, "-![.:/,%?&=]");
    }


}
