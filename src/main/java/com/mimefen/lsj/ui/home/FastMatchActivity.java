/*
 * Shows keyword search results for matches, and lets the user follow or unfollow each match. The
 * first page arrives through the Intent. Later pages come from requestSp over a lazily created
 * ConnManager socket that requestAttention shares. Each request registers a fresh listener and
 * accepts a reply only if its command "c" matches and its code is "200OK". On "ERRORTOKEN" the
 * user is sent to LoginActivity and a FinishEvent is posted. Returning after onPause reloads page
 * 1 and replaces the list; scrolling to the end appends the next page.
 */
package com.mimefen.lsj.ui.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.FastMatchAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.AttentionMatchBean;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.fastsignup.FastSignupBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FastMatchActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.xrv_fastmatch)
    XRecyclerView xrvFastmatch;

    private FastMatchAdapter mAdapter;
    private ConnManager connManager;
    /**
     * Number of the last page requested. Page 1 is the one passed in the Intent, so load-more
     * starts by asking for page 2.
     */
    private int page = 1;
    /**
     * Set in onPause and cleared when a reload reply arrives. While true, the next successful
     * search reply replaces the list instead of appending to it.
     */
    private boolean isonPause;
    /**
     * Page count reported by the last search reply. It stays 0 until the first reply, which makes
     * requestSp skip its end-of-list check.
     */
    private int total;
    private String code;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fast_match;
    }

    @Override
    protected void initData() {
        tvTop.setText("快速报名");

        //搜索关键字
        code = getIntent().getStringExtra("code");

        // The first page of results, passed in by the screen that started this activity. Its game
        // list seeds the adapter, and the follow toggle reads and updates it by position.
        final FastSignupBean bean = (FastSignupBean) getIntent().getSerializableExtra("gamelist");

        xrvFastmatch.setLayoutManager(new LinearLayoutManager(this));
        xrvFastmatch.setLoadingMoreProgressStyle(3);
        xrvFastmatch.setPullRefreshEnabled(false);

        mAdapter = new FastMatchAdapter(bean.getGame_list());
        xrvFastmatch.setAdapter(mAdapter);

        xrvFastmatch.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the bounds check in requestSp, so it keeps
                // growing even after "全部加载完毕~" is shown.
                page++;
                requestSp(String.valueOf(page));
                // The load-more spinner is stopped immediately instead of when the reply arrives.
                xrvFastmatch.refreshComplete();
            }
        });


        mAdapter.setOnItemClickListener(new FastMatchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, ImageView ivXin) {
                // Same rule as requestAttention's doc comment: is_follow "0" sends status "2" to
                // follow, anything else sends "1" to unfollow.
                if (bean.getGame_list().get(pos).getIs_follow().equals("0")) {
                    requestAttention(bean, pos, "2", ivXin);
                } else {
                    requestAttention(bean, pos, "1", ivXin);
                }
            }
        });
    }

    /****
     * 关注赛事
     *
     * @param fastSignupBean
     * @param pos
     * @param status         2添加  1取消
     */
    private void requestAttention(final FastSignupBean fastSignupBean, final int pos, final String status, final ImageView ivXin) {
        ProgressDialogUtils.getInstance().show(FastMatchActivity.this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        // The game, online type and café come from global AppConstants values, not from the item
        // at pos; only status depends on the tap.
        params.put("game_id", AppConstants.game_id);
        params.put("game_online", AppConstants.type);
        params.put("netcafe_id", AppConstants.netcafe_id);
        params.put("status", status);
        final JSONObject json = new JSONObject(params);

        if (connManager == null) {
            connManager = new ConnManager(FastMatchActivity.this, "203.0.113.10", 9502);
        }

        // If connected, the message is sent now; otherwise open() sends it after connect()
        // completes, so it goes out exactly once.
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.attentionMatchUrl_sk, json.toString());
        } else {
            connManager.connect();
        }

        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.attentionMatchUrl_sk, json.toString());
            }

            @Override
            public void response(String str, long heartTime) {
                Log.i("response: ", str);
                if (str != null) {
                    AttentionMatchBean bean = new GsonBuilder().create().fromJson(str.toString(), AttentionMatchBean.class);
                    if (bean.getC().equals(AppConstants.attentionMatchUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            // Status "2" marks the item as followed ("1") with the filled heart;
                            // otherwise it becomes "0" with the empty heart.
                            if (status.equals("2")) {
                                fastSignupBean.getGame_list().get(pos).setIs_follow("1");
                                ivXin.setImageResource(R.mipmap.ic_xin_selected);
                                mAdapter.notifyDataSetChanged();
                                ToastUtils.toshort(FastMatchActivity.this, "已关注");
                            } else {
                                fastSignupBean.getGame_list().get(pos).setIs_follow("0");
                                ivXin.setImageResource(R.mipmap.ic_xin_norlmal);
                                mAdapter.notifyDataSetChanged();
                                ToastUtils.toshort(FastMatchActivity.this, "已取消关注");
                            }
                        } else if (bean.getCode().equals("ERRORTOKEN")) {
                            UserSpUtils.clearInfo(FastMatchActivity.this);
                            startActivity(new Intent(FastMatchActivity.this, LoginActivity.class));
                            EventBus.getDefault().post(new FinishEvent());
                        } else {
                            ToastUtils.toshort(FastMatchActivity.this, bean.getMsg());
                        }
                    }
                }
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int i, String s) {
                Log.i("close: ", i + "|" + s);
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume after creation, since isonPause starts false and page 1 is
        // already shown from the Intent. After any pause, page 1 is fetched again.
        if (isonPause) {
            page = 1;
            requestSp(String.valueOf(page));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.cancle();
        isonPause = true;
    }

    /****
     * keyword_search 关键字搜索
     *
     * @param page
     */
    private void requestSp(String page) {

        // Stops once the requested page passes the last page. For example, with total 3, page "4"
        // only shows a toast. With total 0 (no reply yet), every request goes out.
        if (Integer.parseInt(page) > total && total != 0) {
            ToastUtils.toshort(this, "全部加载完毕~");
        } else {
            ProgressDialogUtils.getInstance().show(FastMatchActivity.this, "正在加载~");
            Map<String, String> params = new HashMap<>();
            params.put("token", AppConstants.token);
            params.put("search_key", code);
            params.put("page", page);
            final JSONObject json = new JSONObject(params);

            if (connManager == null) {
                connManager = new ConnManager(FastMatchActivity.this, "203.0.113.10", 9502);
            }

            if (connManager.isConnect()) {
                connManager.sendMessage(AppConstants.keyword_searchUrl_sk, json.toString());
            } else {
                connManager.connect();
            }

            connManager.SetRequestListener(new ConnManager.RequestListener() {
                @Override
                public void open() {
                    connManager.sendMessage(AppConstants.keyword_searchUrl_sk, json.toString());
                }

                @Override
                public void response(String str, long heartTime) {
                    Log.i("response: ", str);
                    if (str != null) {
                        FastSignupBean bean = new GsonBuilder().create().fromJson(str.toString(), FastSignupBean.class);
                        if (bean.getC().equals(AppConstants.keyword_searchUrl_sk)) {
                            if (TextUtils.equals(bean.getCode(), "200OK")) {

                                // Updated on every successful reply, so the end-of-list check uses
                                // the latest page count.
                                total = Integer.parseInt(bean.getTotal_page());

                                // A reply after a pause replaces the adapter contents with page 1
                                // and clears the flag. Otherwise the page is appended, and an
                                // empty page marks the list as having no more data.
                                if (isonPause) {
                                    mAdapter.update(bean.getGame_list());
                                    isonPause = false;
                                } else {
                                    if (bean.getGame_list().size() == 0) {
                                        xrvFastmatch.setNoMore(true);
                                    } else {
                                        mAdapter.add(bean.getGame_list());
                                    }
                                }

                            } else if (bean.getCode().equals("ERRORTOKEN")) {
                                startActivity(new Intent(FastMatchActivity.this, LoginActivity.class));
                                EventBus.getDefault().post(new FinishEvent());
                            } else {
                                ToastUtils.toshort(FastMatchActivity.this, bean.getMsg());
                            }
                        }
                    }
                    // Dismissed for every non-null reply, including ones for other commands that
                    // reach this listener.
                    ProgressDialogUtils.getInstance().dismiss();
                }

                @Override
                public void close(int i, String s) {
                    Log.i("close: ", i + "|" + s);
                    ProgressDialogUtils.getInstance().dismiss();
                }
            });
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The socket is created only by requestAttention or requestSp, so it is still null if the
        // user left without triggering either.
        if (connManager != null) {
            connManager.disconnect();
        }
    }
}
