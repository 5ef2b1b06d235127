/*
 * Shows one peiwan's comments a page at a time and lets the user like a single comment. initData
 * sets up the list and asks for page 1. Each load-more raises page and calls requestComment. Its
 * reply either builds the adapter from the first non-empty page, appends rows, or marks the list
 * as finished. A like tapped in a row goes through requestCommentDZ, which updates that row's
 * count, icon and clickability on success. Both request paths reuse the lazily created connManager
 * and show the same progress dialog, which their reply or a close takes down.
 */
package com.mimefen.lsj.ui.team;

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
import com.mimefen.lsj.adapter.PeiwanCommentAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.PeiwanDZBean;
import com.mimefen.lsj.bean.peiwan_comment.CommentBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Lists every comment for one peiwan_id in pages. The list requests and likes share one socket
 * connection; a request made while it is not open is sent once it opens.
 */
public class PeiwanCommentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.xrv_comment)
    XRecyclerView xrvComment;
    @BindView(R.id.vs_nodata)
    ViewStub vsNodata;
    private ConnManager connManager;
    /**
     * Read from the launching Intent extra "peiwan_id" and sent with every list request.
     */
    private String peiwan_id;
    private PeiwanCommentAdapter mAdapter;
    /**
     * One-based number of the last page asked for; starts at 1 for the request made in initData.
     */
    private int page = 1;
    /**
     * Page count from the last "200OK" list reply. It stays 0 until then, which switches off the
     * end-of-list check in requestComment.
     */
    private int total;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_comment;
    }

    @Override
    protected void initData() {
        peiwan_id = getIntent().getStringExtra("peiwan_id");
        tvTop.setText("全部评论");
        xrvComment.setLayoutManager(new LinearLayoutManager(this));
        xrvComment.setLoadingMoreProgressStyle(3);
        // With pull refresh off, the empty onRefresh is not reached by pulling, so only load-more
        // drives requests after the first one.
        xrvComment.setPullRefreshEnabled(false);
        xrvComment.setNestedScrollingEnabled(false);
        xrvComment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The counter moves before the request. An empty page rolls it back in response(),
                // a connection closed before the reply in close().
                page++;
                requestComment(String.valueOf(page));
            }
        });
        // total is still 0 here, so the first request always goes out.
        requestComment(String.valueOf(page));
    }

    private void requestComment(final String requestPage) {
        // Once total is known, a page past it only ends the spinner and shows a toast; no request
        // is sent. With total 3, a load-more that raises page to 4 stops here.
        if (Integer.parseInt(requestPage) > total && total != 0) {

            ToastUtils.toshort(PeiwanCommentActivity.this,"全部加载完毕~");
            xrvComment.loadMoreComplete();
        } else {
            // Shown for each request; dismissed by this request's response or close callback.
            ProgressDialogUtils.getInstance().show(this, "正在加载~");
            Map<String, String> params = new HashMap<String, String>();
            params.put("token", AppConstants.token);
            params.put("peiwan_id", peiwan_id);
            params.put("page", requestPage);
            final JSONObject json = new JSONObject(params);
            // Sent at once on an open connection; otherwise open() sends it once the connection is up.
            if (connManager == null) {
                // Made by whichever request method runs first and reused by the other; onDestroy
                // disconnects it.
                connManager = new ConnManager(PeiwanCommentActivity.this, "203.0.113.10", 9502);
            }
            if (connManager.isConnect()) {
                connManager.sendMessage(AppConstants.commentListUrl_sk, json.toString());
            } else {
                connManager.connect();
            }
            // The listener captures this call's json and requestPage, so open resends the same
            // body and close can roll back to the page before it.
            connManager.SetRequestListener(new ConnManager.RequestListener() {
                @Override
                public void open() {
                    connManager.sendMessage(AppConstants.commentListUrl_sk, json.toString());
                }

                /** Set once a reply has come on this request's listener. */
                private boolean answered;

                @Override
                public void response(String json,long heartTime) {
                    // Marks the reply as received so a later close does not roll back a page that
                    // already arrived.
                    answered = true;
                    Log.i("response: ", json);
                    if (json != null) {
                        final CommentBean bean = new GsonBuilder().create().fromJson(json.toString(), CommentBean.class);
                        // Replies whose c is not the list command are skipped, though the dialog
                        // is still dismissed below.
                        if (bean.getC().equals(AppConstants.commentListUrl_sk)) {
                            if (TextUtils.equals(bean.getCode(), "200OK")) {
                                total=bean.getTotal_page();
                                // A null adapter means no page has shown rows yet, so this reply
                                // is handled as the first page.
                                if(mAdapter==null){
                                    if(bean.getComment_list().size()==0){
                                        // Making a ViewStub visible inflates its layout, which is
                                        // why tv_nodata can be found only after this call.
                                        vsNodata.setVisibility(View.VISIBLE);
                                        ((TextView)findViewById(R.id.tv_nodata)).setText("暂无评论");
                                    }else {
                                        mAdapter = new PeiwanCommentAdapter(bean.getComment_list());
                                        xrvComment.setAdapter(mAdapter);
                                        mAdapter.setOnItemClickListener(new PeiwanCommentAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int pos, ImageView ivDianz, TextView tvDianz, LinearLayout llDianzan) {
                                                // The position indexes the comment list of this
                                                // first page's bean, and that entry's bill_orderid
                                                // is sent as the liked comment.
                                                requestCommentDZ(pos, ivDianz, tvDianz, bean.getComment_list().get(pos).getBill_orderid(), llDianzan);
                                            }
                                        });
                                    }
                                }else {
                                    if(bean.getComment_list().size()==0){
                                        xrvComment.setNoMore(true);
                                        ToastUtils.toshort(PeiwanCommentActivity.this,"全部加载完毕~");
                                        // Rolls the counter back so the next load-more asks for
                                        // the same page again. An empty reply for page "3" leaves
                                        // page at 2.
                                        page= Integer.parseInt(requestPage)-1;
                                    }else {
                                        mAdapter.add(bean.getComment_list());
                                        xrvComment.loadMoreComplete();
                                    }

                                }
                            }else if (bean.getCode().equals("ERRORTOKEN")) {
                                // A rejected token opens the login screen, and a FinishEvent goes
                                // to any EventBus subscribers.
                                startActivity(new Intent(PeiwanCommentActivity.this, LoginActivity.class));
                                EventBus.getDefault().post(new FinishEvent());
                            } else {
                                ToastUtils.toshort(PeiwanCommentActivity.this, bean.getMsg());
                            }
                        }
                    }
                    // Runs for every reply, including ones skipped above.
                    ProgressDialogUtils.getInstance().dismiss();
                }

                @Override
                public void close(int code, String reason) {
                    Log.i("close: ", code+"|"+reason);
                    ProgressDialogUtils.getInstance().dismiss();
                    // A page that got no reply is asked for again by the next load-more.
                    if (!answered) {
                        xrvComment.loadMoreComplete();
                        page = Integer.parseInt(requestPage) - 1;
                    }
                }
            });

        }

    }

    private void requestCommentDZ(int pos, final ImageView ivDianz, final TextView tvDianz, final String orderId, final LinearLayout llDianzan) {
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", AppConstants.token);
        params.put("comment_orderid", orderId);
        final JSONObject json = new JSONObject(params);
        if (connManager == null) {
            connManager = new ConnManager(PeiwanCommentActivity.this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.comment_goodUrl_sk, json.toString());
        } else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.comment_goodUrl_sk, json.toString());
            }

            @Override
            public void response(String json,long heartTime) {
                Log.i("response: ", json);
                if (json != null) {
                    PeiwanDZBean peiwanDZBean = new GsonBuilder().create().fromJson(json.toString(), PeiwanDZBean.class);
                    if (peiwanDZBean.getC().equals(AppConstants.comment_goodUrl_sk)) {
                        if (TextUtils.equals(peiwanDZBean.getCode(), "200OK")) {
                            // The new count comes from the text the row already shows, so that
                            // text must be a plain integer; "12" becomes "13".
                            int count = Integer.parseInt(tvDianz.getText().toString());
                            tvDianz.setText(count + 1 + "");
                            ivDianz.setImageResource(R.mipmap.ic_dianzan_ed);
                            // Stops this row's like control from taking further taps after a
                            // successful like.
                            llDianzan.setClickable(false);
                        } else if(peiwanDZBean.getCode().equals("ERRORTOKEN")){
                            startActivity(new Intent(PeiwanCommentActivity.this, LoginActivity.class));
                            EventBus.getDefault().post(new FinishEvent());
                            // Unlike the list path, a token error here also closes this activity.
                            finish();
                        } else{
                            ToastUtils.toshort(PeiwanCommentActivity.this, peiwanDZBean.getMsg());
                        }
                    }
                }
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                // No page state changes in this path, so a close only takes down the dialog.
                ProgressDialogUtils.getInstance().dismiss();
            }
        });

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connManager != null) {
            // Closes the connection shared by both request methods when the screen goes away.
            connManager.disconnect();
        }
    }
}
