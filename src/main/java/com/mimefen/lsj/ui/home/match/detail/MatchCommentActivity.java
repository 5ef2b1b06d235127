/*
 * Lists comments for the game named by AppConstants.game_id, type and netcafe_id, fetched one page
 * at a time over a socket, and lets the user like a comment. initData asks for page 1, and each
 * load-more scroll asks for the next page. The first reply that carries comments creates the
 * adapter. A first reply with no comments shows the no-data stub instead, and later replies append
 * comments or mark the end. Page and like requests share one ConnManager and each sets its own
 * listener. An ERRORTOKEN reply opens LoginActivity and posts a FinishEvent.
 */
package com.mimefen.lsj.ui.home.match.detail;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.AllCommentAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.PeiwanDZBean;
import com.mimefen.lsj.bean.check_game_enter.MatchCommentBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MatchCommentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.xrv_comment)
    XRecyclerView xrvComment;
    @BindView(R.id.vs_nodata)
    ViewStub vsNodata;
    private AllCommentAdapter mAdapter;
    /**
     * Page number of the latest request, starting at 1. When a page comes back empty it is moved
     * back to the last page that had comments.
     */
    private int page = 1;
    private ConnManager connManager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_comment;
    }

    @Override
    protected void initData() {
        tvTop.setText("全部评论");
        xrvComment.setLayoutManager(new LinearLayoutManager(this));
        xrvComment.setLoadingMoreProgressStyle(3);
        xrvComment.setPullRefreshEnabled(false);
        xrvComment.setNestedScrollingEnabled(false);
        xrvComment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Incremented before the request is sent. An empty reply undoes this in the
                // response handler.
                page++;
                requestComment(String.valueOf(page));
            }
        });
        requestComment(String.valueOf(page));
    }

    /**
     * Builds the page request and, on a matching reply, either sets up the list on the first reply
     * or appends and ends loading on later ones.
     */
    private void requestComment(String requestPage) {
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("game_id", AppConstants.game_id);
        params.put("game_online", AppConstants.type);
        // A null or empty netcafe_id is sent as "", so the key is always present in the body.
        if (!TextUtils.isEmpty(AppConstants.netcafe_id)) {
            params.put("netcafe_id", AppConstants.netcafe_id);
        } else {
            params.put("netcafe_id", "");
        }
        params.put("page", requestPage);
        JSONObject json = new JSONObject(params);
        // One connection, made by the first page request, serves every page and requestCommentDZ.
        if (connManager == null) {
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.get_game_comment_list_sk, json.toString());
        } else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.get_game_comment_list_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                if (json != null) {
                    MatchCommentBean bean = new GsonBuilder().create().fromJson(json.toString(), MatchCommentBean.class);
                    if (bean.getC().equals(AppConstants.get_game_comment_list_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            // A null adapter means no reply so far has carried comments, so this
                            // reply decides between the empty view and a new list.
                            if (mAdapter == null) {
                                if (bean.getComment_list().size() == 0) {
                                    // Making the ViewStub visible inflates its layout, which is
                                    // why tv_nodata can only be looked up after this call.
                                    vsNodata.setVisibility(View.VISIBLE);
                                    TextView tvNodata = (TextView) findViewById(R.id.tv_nodata);
                                    tvNodata.setText("暂无评论");
                                } else {
                                    mAdapter = new AllCommentAdapter(bean.getComment_list());
                                    xrvComment.setAdapter(mAdapter);
                                    mAdapter.setOnItemClickListener(new AllCommentAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int pos, ImageView ivDianz, TextView tvDianz, String comment_id, LinearLayout llDianzan) {
                                            requestCommentDZ(pos, ivDianz, tvDianz, comment_id, llDianzan);
                                        }
                                    });
                                }
                            } else {
                                if (bean.getComment_list().size() == 0) {
                                    xrvComment.setNoMore(true);
                                    ToastUtils.toshort(MatchCommentActivity.this, "全部加载完毕~");
                                    // For example, an empty reply to requestPage "3" sets page
                                    // back to 2, so page again names the last page that held
                                    // comments.
                                    page = Integer.parseInt(requestPage) - 1;
                                } else {
                                    // Adds the new page's comments to the adapter and ends the
                                    // load-more spinner.
                                    mAdapter.add(bean.getComment_list());
                                    xrvComment.loadMoreComplete();
                                }
                            }
                        } else if (bean.getCode().equals("ERRORTOKEN")) {
                            startActivity(new Intent(MatchCommentActivity.this, LoginActivity.class));
                            EventBus.getDefault().post(new FinishEvent());
                        } else {
                            ToastUtils.toshort(MatchCommentActivity.this, bean.getMsg());
                        }
                    }
                }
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
     * Sends a like for comment_id. On a matching 200OK reply it changes the tapped row's views in
     * place rather than reloading the list.
     */
    private void requestCommentDZ(int pos, ImageView ivDianz, TextView tvDianz, String comment_id, LinearLayout llDianzan) {
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("comment_id", comment_id);
        JSONObject json = new JSONObject(params);
        if (connManager == null) {
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.comment_game_like_sk, json.toString());
        } else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.comment_game_like_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                if (json != null) {
                    PeiwanDZBean peiwanDZBean = new GsonBuilder().create().fromJson(json.toString(), PeiwanDZBean.class);
                    if (peiwanDZBean.getC().equals(AppConstants.comment_game_like_sk)) {
                        if (TextUtils.equals(peiwanDZBean.getCode(), "200OK")) {
                            // The count text must be a plain integer or parseInt throws. For
                            // example, "12" becomes "13".
                            int likes = Integer.parseInt(tvDianz.getText().toString());
                            tvDianz.setText(String.valueOf(likes + 1));
                            ivDianz.setImageResource(R.mipmap.ic_dianzan_ed);
                            // Making the like area unclickable stops the same comment from being
                            // liked again from this row.
                            llDianzan.setClickable(false);
                        } else if (peiwanDZBean.getCode().equals("ERRORTOKEN")) {
                            startActivity(new Intent(MatchCommentActivity.this, LoginActivity.class));
                            EventBus.getDefault().post(new FinishEvent());
                        } else {
                            ToastUtils.toshort(MatchCommentActivity.this, peiwanDZBean.getMsg());
                        }
                    }
                }
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    /**
     * The back arrow closes the screen, and onDestroy then disconnects the socket.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // connManager is set by the requestComment call that initData always makes.
        connManager.disconnect();
    }
}
