/*
 * Shows one tutor's detail page, whose tutor is AppConstants.master_id, and lets the user follow,
 * unfollow or like the tutor, or like one of the tutor's comments, all over a single ConnManager
 * connection. initData calls requestMasterDetail, which connects and installs detailListener; that
 * listener's open() sends whatever openCommand and openJson hold. Its response() routes each reply
 * by the flags isMaster, isAt, isUnat and isDianzan and accepts only a reply whose c field echoes
 * the expected command. The comment like and the refresh run by onResume install their own
 * listeners and restore detailListener once their reply arrives. onPause marks the pause so that
 * the next onResume reloads the comments, and onDestroy disconnects.
 */
package com.mimefen.lsj.ui.team.master;

import android.content.Intent;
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
import com.mimefen.lsj.bean.master_detail.MasterDetailBean;
import com.mimefen.lsj.ui.BeautyWebActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.ui.team.PayDetailActivity;
import com.mimefen.lsj.ui.team.PeiwanCommentActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.widget.CircleImageView;
import com.mimefen.lsj.widget.UpdateDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 导师详情
 */
public class MasterInfoActivity extends BaseActivity {
    /**
     * Views are bound by ButterKnife by id; each is used only after initData runs.
     */
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_master)
    CircleImageView ivMaster;
    @BindView(R.id.tv_name_master)
    TextView tvNameMaster;
    @BindView(R.id.tv_ranking_master)
    TextView tvRankingMaster;
    @BindView(R.id.ll_attention)
    AutoLinearLayout llAttention;
    @BindView(R.id.ll_dianzan)
    AutoLinearLayout llDianzan;
    @BindView(R.id.tv_occupation_master)
    TextView tvOccupationMaster;
    @BindView(R.id.tv_price_master)
    TextView tvPriceMaster;
    @BindView(R.id.tv_dianzan_master)
    TextView tvDianzanMaster;
    @BindView(R.id.iv_dianzan)
    ImageView ivDianzan;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    /**
     * The five rating images that getScore fills from left to right for each whole or half point
     * of the average score.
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
    @BindView(R.id.ll_all_album)
    AutoLinearLayout llAllAlbum;
    @BindView(R.id.ll_out_comment)
    AutoLinearLayout llOutComment;
    @BindView(R.id.tv_living_master)
    TextView tvLivingMaster;
    @BindView(R.id.tv_together)
    TextView tvTogether;

    //标记正在等待的请求，用于区分同一连接上收到的响应
    private boolean isMaster = true;
    /**
     * Set by requestAttention and cleared after the next response handled by detailListener, so
     * only that response is parsed as a follow reply. isMaster starts true for the same reason:
     * the first response is parsed as the detail.
     */
    private boolean isAt = false;
    private boolean isUnat = false;
    /**
     * Whether the user has already liked this tutor. It comes from is_good in the detail and
     * becomes true after a successful like reply. While it is true, tapping the like button sends
     * nothing.
     */
    private boolean isGood = false;
    /**
     * Marks a pending tutor like, in the same way that isAt marks a pending follow.
     */
    private boolean isDianzan = false;
    private AlbumAdapter albumAdapter;
    /**
     * Null until a detail reply with at least one comment arrives, or until the refresh in
     * updateComment creates it. updateComment checks it to choose between building the adapter and
     * updating it.
     */
    private MasterCommentAdapter mAdapter;
    /**
     * Picks which request a tap on the follow button sends. Only a successful follow or unfollow
     * reply, or the detail, changes it.
     */
    private boolean isAttention;
    /**
     * Set by onPause. onResume then calls updateComment, whose first response clears it.
     */
    private boolean isonPause;
    private MasterDetailBean detailBean;
    /**
     * The one connection shared by every request here. requestMasterDetail creates it, the other
     * requests create one only if it is still null, and onDestroy disconnects it.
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
     * The JSON body sent together with openCommand when detailListener's open() fires.
     */
    private String openJson;

    /**
     * The layout that holds every view bound above.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_master_info;
    }

    /**
     * The layout managers are set before any adapter is attached. The album scrolls horizontally
     * and the comments vertically.
     */
    @Override
    protected void initData() {
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvAlbum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        requestMasterDetail();
    }

    /**
     * Builds the token and peiwan_id body and points openCommand at the detail command before
     * connecting, so that the first open sends the detail. A new ConnManager replaces any existing
     * one.
     */
    private void requestMasterDetail() {
        ProgressDialogUtils.getInstance().show(this, "正在加载~");

        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("peiwan_id", AppConstants.master_id);
        final JSONObject json = new JSONObject(params);

        openCommand = AppConstants.masterdetailUrl_sk;
        openJson = json.toString();
        connManager = new ConnManager(this, "203.0.113.10", 9502);
        connManager.connect();
        // The listener is stored in detailListener as it is installed, so that connectFor and the
        // comment-like and refresh listeners can install it again later.
        connManager.SetRequestListener(detailListener = new ConnManager.RequestListener() {
            @Override
            public void open() {
                // Sent on every open of this connection while this listener is installed: the
                // detail at first, then the request whose tap reconnected.
                connManager.sendMessage(openCommand, openJson);
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                // A null response skips every branch, but the progress dialog is still dismissed
                // below.
                if (json!=null){
                    //获取指定导师基本信息
                    if (isMaster) {
                        MasterDetailBean bean = new GsonBuilder().create().fromJson(json.toString(), MasterDetailBean.class);
                        // The server echoes the command in c. A reply to any other command is
                        // ignored by this branch.
                        if (bean.getC().equals(AppConstants.masterdetailUrl_sk)) {
                            if (TextUtils.equals(bean.getCode(), "200OK")) {
                                // Passes the new_msg count as a string to any EventBus subscriber.
                                // Every successful reply handled in this class does the same.
                                EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                                // An is_force of 1 shows UpdateDialog with the given Android URL;
                                // the page is still filled in below.
                                if (bean.getIs_force() == 1) {
                                    UpdateDialog.showDialog(MasterInfoActivity.this, bean.getAndroid_url());
                                }
                                // Kept for the album and order buttons, which read it in
                                // onViewClicked and do nothing until it is set.
                                detailBean = bean;
                                // An empty main image falls back to the bundled bg_master
                                // background; otherwise Glide loads the URL.
                                if (TextUtils.isEmpty(bean.getMaster_list().getMaster_main_image())) {
                                    ivTop.setImageResource(R.mipmap.bg_master);
                                } else {
                                    //封面背景
                                    Glide.with(MasterInfoActivity.this).load(bean.getMaster_list().getMaster_main_image()).into(ivTop);
                                }
                                //头像
                                Glide.with(MasterInfoActivity.this).load(bean.getMaster_list().getMaster_avatar()).into(ivMaster);
                                //导师名字
                                tvNameMaster.setText(bean.getMaster_list().getMaster_nickname());
                                //职业等级
                                tvRankingMaster.setText(bean.getMaster_list().getMaster_tag());
                                //职业
                                tvOccupationMaster.setText(bean.getMaster_list().getMaster_vocation());
                                //起约价格
                                tvPriceMaster.setText(bean.getMaster_list().getMaster_price() + " / 小时");
                                //点赞数
                                tvDianzanMaster.setText(bean.getMaster_list().getMaster_like_num());
                                //总评分
                                if (!bean.getMaster_list().getMaster_average_score().contains(".")) {
                                    // A whole score gains ".0" for display: "4" is shown as "4.0",
                                    // while "4.5" is shown as it came. getScore still compares the
                                    // raw string, so "4" matches its case there.
                                    tvScore.setText(bean.getMaster_list().getMaster_average_score() + ".0");
                                } else {
                                    tvScore.setText(bean.getMaster_list().getMaster_average_score());
                                }
                                //是否点赞
                                if (bean.getMaster_list().getIs_good() == 1) {
                                    // An is_good of 1 marks the tutor as already liked, which
                                    // blocks further like taps in onViewClicked.
                                    isGood = true;
                                    ivDianzan.setImageResource(R.mipmap.ic_dianzan_ed);
                                } else {
                                    ivDianzan.setImageResource(R.mipmap.ic_dianzan);
                                    isGood = false;
                                }
                                //是否关注
                                if (bean.getMaster_list().getIs_follow() == 0) {
                                    // An is_follow of 0 means not followed, so the next tap on the
                                    // follow button sends a follow. Any other value means followed
                                    // and the next tap sends an unfollow.
                                    tvAttention.setText("关注");
                                    ivAttention.setImageResource(R.mipmap.ic_xin_norlmal);
                                    isAttention = false;
                                } else {
                                    tvAttention.setText("已关注");
                                    ivAttention.setImageResource(R.mipmap.ic_xin_selected);
                                    isAttention = true;
                                }
                                //获取星数
                                getScore(bean);
                                //评论
                                getComment(bean);
                                //相册
                                getAlbum(bean);
                            } else if (bean.getCode().equals("ERRORTOKEN")) {
                                // On ERRORTOKEN the login screen opens, a FinishEvent goes to any
                                // subscriber and this activity finishes.
                                startActivity(new Intent(MasterInfoActivity.this, LoginActivity.class));
                                EventBus.getDefault().post(new FinishEvent());
                                finish();
                            } else {
                                // Any other code just shows the server's msg as a toast.
                                ToastUtils.toshort(MasterInfoActivity.this, bean.getMsg());
                            }
                        }
                        // Cleared after the first response, whatever its c, so later responses
                        // through this listener are never parsed as a detail here.
                        isMaster = false;
                    }
                    //关注
                    if (isAt) {
                        // A follow reply. On success the button shows the followed state and
                        // isAttention becomes true, so the next tap unfollows.
                        AttentionBean atbean = new GsonBuilder().create().fromJson(json.toString(), AttentionBean.class);
                        if (atbean.getC().equals(AppConstants.attentionUrl_sk)) {
                            if (TextUtils.equals(atbean.getCode(), "200OK")) {
                                EventBus.getDefault().post(new MessageEvent(String.valueOf(atbean.getNew_msg())));
                                tvAttention.setText("已关注");
                                ivAttention.setImageResource(R.mipmap.ic_xin_selected);
                                isAttention = true;
                                ToastUtils.toshort(MasterInfoActivity.this, "已关注");
                            } else if (atbean.getCode().equals("ERRORTOKEN")) {
                                // Unlike the detail and like branches, this one starts login and
                                // posts FinishEvent without calling finish() here.
                                startActivity(new Intent(MasterInfoActivity.this, LoginActivity.class));
                                EventBus.getDefault().post(new FinishEvent());
                            } else {
                                ToastUtils.toshort(MasterInfoActivity.this, atbean.getMsg());
                            }
                        }
                        // Cleared after one response, matched or not, in the same way as isMaster.
                        isAt = false;
                    }
                    //取消关注
                    if (isUnat) {
                        // An unfollow reply. It mirrors the follow branch and sets isAttention
                        // back to false.
                        AttentionBean unatbean = new GsonBuilder().create().fromJson(json.toString(), AttentionBean.class);
                        if (unatbean.getC().equals(AppConstants.unAttentionUrl_sk)) {
                            if (TextUtils.equals(unatbean.getCode(), "200OK")) {
                                EventBus.getDefault().post(new MessageEvent(String.valueOf(unatbean.getNew_msg())));
                                tvAttention.setText("关注");
                                ivAttention.setImageResource(R.mipmap.ic_xin_norlmal);
                                isAttention = false;
                                ToastUtils.toshort(MasterInfoActivity.this, "已取消关注");
                            } else if (unatbean.getCode().equals("ERRORTOKEN")) {
                                startActivity(new Intent(MasterInfoActivity.this, LoginActivity.class));
                                EventBus.getDefault().post(new FinishEvent());
                            } else {
                                ToastUtils.toshort(MasterInfoActivity.this, unatbean.getMsg());
                            }
                        }
                        isUnat = false;
                    }
                    //点赞
                    if (isDianzan) {
                        // A tutor like reply. On success the count is raised locally instead of
                        // being fetched again.
                        DianzanBean dianzanBean = new GsonBuilder().create().fromJson(json.toString(), DianzanBean.class);
                        if (dianzanBean.getC().equals(AppConstants.peiwan_goodUrl_sk)) {
                            if (TextUtils.equals(dianzanBean.getCode(), "200OK")) {
                                EventBus.getDefault().post(new MessageEvent(String.valueOf(dianzanBean.getNew_msg())));
                                isGood = true;
                                // The shown count is parsed as an integer and raised by one, e.g.
                                // "12" becomes "13". The text set from the detail must therefore
                                // be a plain integer.
                                int a = Integer.parseInt(tvDianzanMaster.getText().toString());
                                tvDianzanMaster.setText(String.valueOf(a + 1));
                                ivDianzan.setImageResource(R.mipmap.ic_dianzan_ed);
                            } else if (dianzanBean.getCode().equals("ERRORTOKEN")) {
                                startActivity(new Intent(MasterInfoActivity.this, LoginActivity.class));
                                EventBus.getDefault().post(new FinishEvent());
                                finish();
                            } else {
                                ToastUtils.toshort(MasterInfoActivity.this, dianzanBean.getMsg());
                            }
                        }
                        isDianzan = false;
                    }
                }
                // The dialog is dismissed after every response, including one that no branch
                // handled.
                ProgressDialogUtils.getInstance().dismiss();
            }
            @Override
            public void close(int code, String reason) {
                // A closed connection is only logged, and the dialog is dismissed. The next
                // request reconnects through isConnect() and connectFor.
                Log.i("close: ", code+"|"+reason);
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }


    /**
     * isDianzan is set before anything is sent, so that detailListener reads the reply as a like.
     * The body carries peiwan_type "2", as the follow and unfollow bodies do.
     */
    private void requestDianzan() {
        isDianzan = true;

        ProgressDialogUtils.getInstance().show(this, "正在加载~");

        //喜欢指定导师
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("peiwan_id", AppConstants.master_id);
        params.put("peiwan_type", "2");

        JSONObject json = new JSONObject(params);
        // A ConnManager created here is not connected yet, so isConnect() is false and connectFor
        // both installs detailListener and connects.
        if (connManager==null){
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }
        // Sends only on a live connection. Otherwise the detail listener sends it once the
        // connection opens.
        if (connManager.isConnect()){
            connManager.sendMessage(AppConstants.peiwan_goodUrl_sk,json.toString());
        }else{
            connectFor(AppConstants.peiwan_goodUrl_sk, json);
        }
    }
    /**
     * Reconnects with the detail listener installed, which sends this request on open and handles
     * its reply.
     */
    private void connectFor(String command, JSONObject json) {
        // openCommand and openJson are replaced before connect(), so that open() sends this
        // request and not the detail. They keep this value, so any later reopen while
        // detailListener is installed resends this same request.
        openCommand = command;
        openJson = json.toString();
        // Reinstalling detailListener replaces any comment-like or refresh listener still
        // installed, so this reply reaches the flag branches.
        connManager.SetRequestListener(detailListener);
        connManager.connect();
    }

    private void getAlbum(MasterDetailBean bean) {
        // The album section is made visible only for a non-null, non-empty image list; otherwise
        // it keeps whatever visibility the layout gives it.
        if (bean.getMaster_list().getImage_url() != null && bean.getMaster_list().getImage_url().size() != 0) {
            llAllAlbum.setVisibility(View.VISIBLE);
            albumAdapter = new AlbumAdapter(bean.getMaster_list().getImage_url());
            rvAlbum.setAdapter(albumAdapter);
        }
    }

    /**
     * Follows the tutor. isAt is set first so that detailListener parses the next response as the
     * follow reply.
     */
    private void requestAttention() {
        isAt = true;

        ProgressDialogUtils.getInstance().show(this, "正在加载~");

        //关注指定导师
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("peiwan_id", AppConstants.master_id);
        params.put("peiwan_type", "2");
        JSONObject json = new JSONObject(params);

        if (connManager==null){
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()){
            connManager.sendMessage(AppConstants.attentionUrl_sk,json.toString());
        }else{
            connectFor(AppConstants.attentionUrl_sk, json);
        }
    }

    /**
     * Unfollows the tutor. isUnat plays the role that isAt plays for a follow.
     */
    private void requestUnAttention() {
        isUnat = true;

        ProgressDialogUtils.getInstance().show(this, "正在加载~");

        //取消关注指定导师
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("peiwan_id", AppConstants.master_id);
        params.put("peiwan_type", "2");
        JSONObject json = new JSONObject(params);

        if (connManager==null){
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()){
            connManager.sendMessage(AppConstants.unAttentionUrl_sk,json.toString());
        }else{
            connectFor(AppConstants.unAttentionUrl_sk, json);
        }
    }

    private void getComment(MasterDetailBean bean) {
        // The comment section is shown only when the list is non-null and non-empty. The same list
        // backs the adapter, so a clicked pos indexes it to find the order id.
        if (bean.getComment_list() != null && bean.getComment_list().size() != 0) {
            llOutComment.setVisibility(View.VISIBLE);
            mAdapter = new MasterCommentAdapter(bean.getComment_list());
            rvComment.setAdapter(mAdapter);
            //点赞
            mAdapter.setOnItemClickListener(new MasterCommentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, ImageView ivDianz, TextView tvDianz, LinearLayout llDianzan1) {
                    // bean is the detail captured when this adapter was built. pos is read from
                    // its comment_list to get the bill order id that the like request sends.
                    requestCommentDZ(pos, ivDianz, tvDianz, bean.getComment_list().get(pos).getBill_orderid(), llDianzan1);
                }

                @Override
                public void onReportClick() {

                }
            });
        }
    }

    /**
     * Likes one comment by its order id. The passed views are updated in place on success, so no
     * list refresh is needed.
     */
    private void requestCommentDZ(int pos, final ImageView ivDianz, final TextView tvDianz, String bill_orderid, final LinearLayout llDianzan) {
        ProgressDialogUtils.getInstance().show(this, "正在加载~");

        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("comment_orderid", bill_orderid);
        final JSONObject json = new JSONObject(params);

        if (connManager==null){
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()){
            connManager.sendMessage(AppConstants.comment_goodUrl_sk,json.toString());
        }else{
            // Connecting here leaves openCommand untouched; the listener installed below sends the
            // comment like on open instead.
            connManager.connect();
        }
        // Registered on the same connManager that the detail, follow and like requests use. This
        // happens after the request above has already been sent; open() sends it after a reconnect.
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.comment_goodUrl_sk, json.toString());
            }
            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                if (json!=null){
                    PeiwanDZBean peiwanDZBean = new GsonBuilder().create().fromJson(json.toString(), PeiwanDZBean.class);
                    if (peiwanDZBean.getC().equals(AppConstants.comment_goodUrl_sk)) {
                        // detailListener is restored as soon as a reply with the matching c
                        // arrives, before the code is checked. A response with another c is
                        // dropped and leaves this listener installed.
                        connManager.SetRequestListener(detailListener);
                        if (TextUtils.equals(peiwanDZBean.getCode(), "200OK")) {
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(peiwanDZBean.getNew_msg())));
                            // The item's count text is raised by one, e.g. "3" becomes "4". The
                            // like row then stops taking clicks, so the same comment can't be
                            // liked twice from this view.
                            int a = Integer.parseInt(tvDianz.getText().toString());
                            tvDianz.setText(String.valueOf(a + 1));
                            ivDianz.setImageResource(R.mipmap.ic_dianzan_ed);
                            llDianzan.setClickable(false);
                        } else if (peiwanDZBean.getCode().equals("ERRORTOKEN")) {
                            startActivity(new Intent(MasterInfoActivity.this, LoginActivity.class));
                            EventBus.getDefault().post(new FinishEvent());
                            finish();
                        } else {
                            ToastUtils.toshort(MasterInfoActivity.this, peiwanDZBean.getMsg());
                        }
                    }
                }
                // The dialog is dismissed after each response, matched or not.
                ProgressDialogUtils.getInstance().dismiss();
            }
            @Override
            public void close(int code, String reason) {
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    /**
     * Fetches the detail again after a resume but applies only its comment list. Header, follow
     * and like state are left as they were.
     */
    private void updateComment() {
        //重新请求导师详情
        ProgressDialogUtils.getInstance().show(this, "正在加载~");

        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("peiwan_id", AppConstants.master_id);
        final JSONObject json = new JSONObject(params);

        if (connManager==null){
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()){
            connManager.sendMessage(AppConstants.masterdetailUrl_sk,json.toString());
        }else{
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.masterdetailUrl_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                // Only the first response after a resume is handled here. isonPause is cleared at
                // once and the detail listener takes the responses after it.
                if (json!=null && isonPause){
                    isonPause= false;
                    connManager.SetRequestListener(detailListener);
                    MasterDetailBean bean = new GsonBuilder().create().fromJson(json.toString(), MasterDetailBean.class);
                    if (bean.getC().equals(AppConstants.masterdetailUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                            // A null comment list leaves the current comments as they are.
                            if (bean.getComment_list() != null) {
                                // mAdapter is still null when the first load had no comments. In
                                // that case the section is shown if comments came, and the adapter
                                // and click handler are set up here instead of updated.
                                if (mAdapter == null) {
                                    // On a first build the section is shown only when comments
                                    // came: an empty list gives GONE and a non-empty list gives
                                    // VISIBLE.
                                    llOutComment.setVisibility(bean.getComment_list().size() == 0 ? View.GONE : View.VISIBLE);
                                    mAdapter = new MasterCommentAdapter(bean.getComment_list());
                                    rvComment.setAdapter(mAdapter);
                                    mAdapter.setOnItemClickListener(new MasterCommentAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int pos, ImageView ivDianz, TextView tvDianz, LinearLayout llDianzan1) {
                                            requestCommentDZ(pos, ivDianz, tvDianz, bean.getComment_list().get(pos).getBill_orderid(), llDianzan1);
                                        }

                                        @Override
                                        public void onReportClick() {

                                        }
                                    });
                                } else {
                                    // An existing adapter takes the new list. Its click handler
                                    // stays the one set up in getComment.
                                    mAdapter.update(bean.getComment_list());
                                }
                            }
                        } else if (bean.getCode().equals("ERRORTOKEN")) {
                            startActivity(new Intent(MasterInfoActivity.this, LoginActivity.class));
                            EventBus.getDefault().post(new FinishEvent());
                            finish();
                        } else {
                            ToastUtils.toshort(MasterInfoActivity.this, bean.getMsg());
                        }
                    }
                }
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code+"|"+reason);
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_attention, R.id.tv_dianzan_master, R.id.tv_album, R.id.tv_together, R.id.tv_all_comment, R.id.ll_dianzan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_attention:
                // isAttention picks the request. It changes only when a reply arrives, so a second
                // tap before then sends the same request again.
                if (!isAttention) {
                    requestAttention();
                } else {
                    requestUnAttention();
                }
                break;
            case R.id.ll_dianzan:
                //喜欢指定导师
                if (!isGood) {
                    // A like is sent only while not yet liked. There is no unlike path, so a tap
                    // after liking does nothing.
                    requestDianzan();
                }
                break;
            case R.id.tv_album:
                //相册
                if (detailBean == null) {
                    break;
                }
                Intent webIntent1 = new Intent(this, BeautyWebActivity.class);
                // The photo URL is trimmed before BeautyWebActivity gets it under the key "url".
                webIntent1.putExtra("url", detailBean.getMaster_list().getMaster_photo_url().trim());
                startActivity(webIntent1);
                break;
            case R.id.tv_all_comment:
                //评论
                Intent intent = new Intent(this, PeiwanCommentActivity.class);
                // The full comment list screen gets only the tutor id and loads the comments
                // itself.
                intent.putExtra("peiwan_id", AppConstants.master_id);
                startActivity(intent);
                break;
            case R.id.tv_together:
                //下单
                if (detailBean == null) {
                    break;
                }
                Intent odIntent = new Intent(this, PayDetailActivity.class);
                // The order screen gets type "2" and the whole detail bean under "master_info".
                odIntent.putExtra("type", "2");
                odIntent.putExtra("master_info", detailBean);
                startActivity(odIntent);
                break;
        }
    }

    //星级算法
    private void getScore(MasterDetailBean bean) {
        // Exact score strings in half steps map to ic_x2 for each whole point and ic_x1 for a
        // half. For example, "3.5" sets three ic_x2 and a fourth ic_x1, and leaves the fifth star
        // as the layout had it. Any other string, such as "4.0", "4.3" or "0", matches no case and
        // changes nothing.
        if (bean.getMaster_list().getMaster_average_score().equals("5")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x2);
            ivX4.setImageResource(R.mipmap.ic_x2);
            ivX5.setImageResource(R.mipmap.ic_x2);
        } else if (bean.getMaster_list().getMaster_average_score().equals("4.5")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x2);
            ivX4.setImageResource(R.mipmap.ic_x2);
            ivX5.setImageResource(R.mipmap.ic_x1);
        } else if (bean.getMaster_list().getMaster_average_score().equals("4")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x2);
            ivX4.setImageResource(R.mipmap.ic_x2);
        } else if (bean.getMaster_list().getMaster_average_score().equals("3.5")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x2);
            ivX4.setImageResource(R.mipmap.ic_x1);
        } else if (bean.getMaster_list().getMaster_average_score().equals("3")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x2);
        } else if (bean.getMaster_list().getMaster_average_score().equals("2.5")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x1);
        } else if (bean.getMaster_list().getMaster_average_score().equals("2")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
        } else if (bean.getMaster_list().getMaster_average_score().equals("1.5")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x1);
        } else if (bean.getMaster_list().getMaster_average_score().equals("1")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
        } else if (bean.getMaster_list().getMaster_average_score().equals("0.5")) {
            ivX1.setImageResource(R.mipmap.ic_x1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isonPause is false on the first resume after creation, so the detail loaded in initData
        // isn't fetched twice.
        if (isonPause) {
            updateComment();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any toast still showing and marks the pause, so that returning from another
        // screen, such as the comments or the order, reloads the comments.
        ToastUtils.cancle();
        isonPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // connManager is null only if requestMasterDetail never ran.
        if (connManager != null) {
            connManager.disconnect();
        }
    }

}
