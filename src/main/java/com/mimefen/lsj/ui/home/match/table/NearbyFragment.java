/*
 * Shows a paged, location-based match list whose data comes over a ConnManager socket connection
 * rather than HTTP. initData sets up the list and asks for page 1. Load-more raises page and sets
 * isAdd, while onPause sets isonPause so that onResume asks for page 1 again. Each reply is parsed
 * with Gson and, depending on whether an adapter exists and which flag is set, creates the list,
 * replaces it or appends to it. Clicking a row's heart goes through requestAttention on the same
 * connection, and onDestroy disconnects it.
 */
package com.mimefen.lsj.ui.home.match.table;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.MatchNearbyAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.AttentionMatchBean;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.nearby.MatchNearbytBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.NetUtils;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 主页_赛事_网咖赛事
 */
public class NearbyFragment extends BaseFragment {

    /**
     * Placeholder for the empty-list view; it is only made visible when the first reply carries an
     * empty game list.
     */
    @BindView(R.id.vs_nodata)
    ViewStub vsNodata;
    @BindView(R.id.xrv_match_nearby)
    XRecyclerView xrvMatchNearby;
    /**
     * Created lazily by whichever request runs first and then shared by both request methods, each
     * of which installs its own RequestListener on it.
     */
    private ConnManager connManager;
    /**
     * 1-based page number sent with the request; raised by load-more and put back to 1 when the
     * fragment resumes after a pause.
     */
    private int page = 1;
    private MatchNearbyAdapter mAdapter;
    /**
     * Total page count from the last successful reply; while it is 0 the page limit in
     * requestNearbyMatch is not applied.
     */
    private int total;
    /**
     * Set by onPause; onResume reloads page 1 when it is true, and the reply handler then replaces
     * the adapter's rows and clears it.
     */
    private boolean isonPause = false;
    /**
     * Set by the first load-more and never reset in this class, so from then on replies that do
     * not follow a pause are appended.
     */
    private boolean isAdd = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_nearby;
    }

    @Override
    protected void initData() {
        xrvMatchNearby.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvMatchNearby.setLoadingMoreProgressStyle(3);
        // With pull-to-refresh switched off, onRefresh stays empty and only the load-more callback
        // drives further requests.
        xrvMatchNearby.setPullRefreshEnabled(false);
        xrvMatchNearby.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // page is raised before the limit check in requestNearbyMatch and is not lowered
                // when that check refuses it; with total 3, repeated load-more gives 4, 5 and so
                // on, each only showing the end-of-list toast.
                page++;
                isAdd = true;
                requestNearbyMatch(String.valueOf(page));
                xrvMatchNearby.refreshComplete();
            }
        });
        // Initial load of page 1; total is still 0 here, so the page limit does not apply.
        requestNearbyMatch(String.valueOf(page));
    }

    @Override
    public void onResume() {
        super.onResume();
        // False on the first resume because initData has already requested page 1; after any pause
        // the list is reloaded from page 1.
        if (isonPause) {
            page = 1;
            requestNearbyMatch(String.valueOf(page));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears any toast still showing and marks the pause so the next onResume reloads.
        ToastUtils.cancle();
        isonPause = true;
    }

    /**
     * 发送请求_网咖赛事
     */
    private void requestNearbyMatch(String requestPage) {
        // Refuses a page beyond the known total: with total 5, page 6 only shows the end toast and
        // sends nothing, while page 5 is sent. A total of 0, either before any reply or from a
        // reply reporting 0 pages, turns the check off.
        if (Integer.parseInt(requestPage) > total && total != 0) {
            ToastUtils.toshort(getContext(), "全部加载完毕~");
        } else {
            // The progress dialog opened here is closed by either response() or close() of the
            // listener installed below.
            ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
            //请求参数
            final Map<String, String> params = new HashMap<>();
            // Falls back to a default city when none is set, writing it back into the shared
            // AppConstants field so later requests send the same value.
            if (AppConstants.city == null) {
                AppConstants.city = "深圳市";
            }
            params.put("city", AppConstants.city);
            params.put("page", requestPage);
            params.put("lng", AppConstants.longitude);
            params.put("lat", AppConstants.latitude);
            params.put("user_id", AppConstants.user_id);
            params.put("token", AppConstants.token);

            final JSONObject json = new JSONObject(params);
            if (connManager == null) {
                // Host and port are fixed here; the connection object is made once and reused for
                // every later request from this fragment.
                connManager = new ConnManager(this.getContext(), "203.0.113.10", 9502);
            }
            // When already connected the request goes out at once; otherwise connect() is called
            // and open() below sends the same JSON when the connection opens.
            if (connManager.isConnect()) {
                connManager.sendMessage(AppConstants.nearbyMatchUrl_sk, json.toString());
            } else {
                connManager.connect();
            }
            connManager.SetRequestListener(new ConnManager.RequestListener() {
                @Override
                public void open() {
                    connManager.sendMessage(AppConstants.nearbyMatchUrl_sk, json.toString());
                }

                @Override
                public void response(String s, long l) {
                    Log.i("response: ", s);
                    if (s != null) {
                        Gson gson = new GsonBuilder().create();
                        final MatchNearbytBean bean = gson.fromJson(s.toString(), MatchNearbytBean.class);
                        // Only replies whose c field names the match-list command are handled; any
                        // other reply still reaches the dismiss at the end.
                        if (bean.getC().equals(AppConstants.nearbyMatchUrl_sk)) {
                            if (TextUtils.equals(bean.getCode(), "200OK")) {
                                // total is refreshed from every successful reply, so the limit
                                // check follows the latest server count.
                                total = bean.getTotal_page();
                                Log.i("onSuccess_nearbyfm", s.toString());
                                if (bean.getGame_list() != null) {
                                    // Three cases apply. With no adapter yet, this page creates it
                                    // or shows the empty view. An existing adapter after a pause
                                    // has its rows replaced, and one after load-more gets rows
                                    // appended. isonPause is tested before isAdd, so a resume
                                    // reload replaces rows even once isAdd is true. A reply
                                    // matching none of these is dropped.
                                    if (mAdapter == null) {
                                        // An empty first page leaves mAdapter null, so the next
                                        // successful reply is treated as a first load again.
                                        if (bean.getGame_list().size() == 0) {
                                            vsNodata.setVisibility(View.VISIBLE);
                                            // Making the ViewStub visible inflates its layout,
                                            // which is why tv_nodata2 is looked up through the
                                            // activity only after that call.
                                            TextView tvNodata = (TextView) getActivity().findViewById(R.id.tv_nodata2);
                                            tvNodata.setText("\u6682\u65e0\u8d5b\u4e8b");
                                        } else {
                                            vsNodata.setVisibility(View.GONE);
                                            mAdapter = new MatchNearbyAdapter(bean.getGame_list());
                                            xrvMatchNearby.setAdapter(mAdapter);
                                            mAdapter.setOnItemClickListener(new MatchNearbyAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(int position, ImageView ivXin) {
                                                    // is_follow "0" means not followed, so status "2"
                                                    // asks to follow; any other value sends "1" to
                                                    // unfollow. The bean captured here is the reply that
                                                    // created the adapter.
                                                    if (bean.getGame_list().get(position).getIs_follow().equals("0")) {
                                                        requestAttention(bean, position, "2", ivXin);
                                                    } else {
                                                        requestAttention(bean, position, "1", ivXin);
                                                    }
                                                }
                                            });
                                        }
                                    } else if (isonPause) {
                                        // Clears an earlier no-more state, since a reload from
                                        // page 1 makes later pages reachable again.
                                        xrvMatchNearby.setNoMore(false);
                                        mAdapter.update(bean.getGame_list());
                                        isonPause = false;
                                    } else if (isAdd) {
                                        if (bean.getGame_list().size() == 0) {
                                            // An empty appended page marks the end so load-more
                                            // stops firing.
                                            xrvMatchNearby.setNoMore(true);
                                            ToastUtils.toshort(getContext(), "全部加载完毕~");
                                        } else {
                                            mAdapter.add(bean.getGame_list());
                                            xrvMatchNearby.refreshComplete();
                                        }
                                    }
                                }
                            } else if (bean.getCode().equals("ERRORTOKEN")) {
                                // An expired token sends the user to the login screen and posts
                                // FinishEvent for EventBus subscribers.
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                EventBus.getDefault().post(new FinishEvent());
                            } else {
                                // Any other code shows the server's msg.
                                ToastUtils.toshort(getContext(), bean.getMsg());
                            }
                        }
                    }
                    // Runs for every reply, matching command or not, so the dialog opened in
                    // requestNearbyMatch is closed.
                    ProgressDialogUtils.getInstance().dismiss();
                }

                @Override
                public void close(int i, String s) {
                    // Closing the connection also dismisses the dialog, so it does not stay up
                    // when no reply comes.
                    Log.i("close: ", i + "|" + s);
                    ProgressDialogUtils.getInstance().dismiss();
                }
            });
        }
    }

    /**
     * 发送请求_关注赛事
     */
    private void requestAttention(final MatchNearbytBean nearbytBean, final int position, final String status, final ImageView ivXin) {
        // Sends a follow (status "2") or unfollow (status "1") request, but only when NetUtils
        // reports a network. The server learns which match from the AppConstants fields, not from
        // nearbytBean; position and ivXin only serve the local item and heart-icon update after a
        // 200OK reply.
        if (!NetUtils.isConnected(getContext())) {
            ToastUtils.toshort(getContext(), "当前网络不可用，请检查网络");
        } else {
            ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
            //请求参数
            final Map<String, String> params = new HashMap<>();
            params.put("token", AppConstants.token);
            params.put("game_id", AppConstants.game_id);
            params.put("game_online", AppConstants.type);
            params.put("netcafe_id", AppConstants.netcafe_id);
            params.put("status", status);

            final JSONObject json = new JSONObject(params);
            if (connManager == null) {
                connManager = new ConnManager(this.getContext(), "203.0.113.10", 9502);
            }
            if (connManager.isConnect()) {
                connManager.sendMessage(AppConstants.attentionMatchUrl_sk, json.toString());
            } else {
                connManager.connect();
            }
            // Handles only replies whose c names the follow command; as in the list request,
            // open() sends the JSON if a connection had to be made first.
            connManager.SetRequestListener(new ConnManager.RequestListener() {
                @Override
                public void open() {
                    connManager.sendMessage(AppConstants.attentionMatchUrl_sk, json.toString());
                }

                @Override
                public void response(String s, long l) {
                    Log.i("response: ", s);
                    if (s != null) {
                        Gson gson = new GsonBuilder().create();
                        AttentionMatchBean bean = gson.fromJson(s.toString(), AttentionMatchBean.class);
                        if (bean.getC().equals(AppConstants.attentionMatchUrl_sk)) {
                            if (TextUtils.equals(bean.getCode(), "200OK")) {
                                // On success the stored is_follow is flipped to match the request
                                // (status "2" gives "1", otherwise "0"). The clicked icon is
                                // changed directly, and notifyDataSetChanged rebinds the rows from
                                // the updated data.
                                if (status.equals("2")) {
                                    nearbytBean.getGame_list().get(position).setIs_follow("1");
                                    ivXin.setImageResource(R.mipmap.ic_xin_selected);
                                    mAdapter.notifyDataSetChanged();
                                    ToastUtils.toshort(getContext(), "已关注");
                                } else {
                                    nearbytBean.getGame_list().get(position).setIs_follow("0");
                                    ivXin.setImageResource(R.mipmap.ic_xin_norlmal);
                                    mAdapter.notifyDataSetChanged();
                                    ToastUtils.toshort(getContext(), "已取消关注");
                                }

                            } else if (bean.getCode().equals("ERRORTOKEN")) {
                                // Unlike the list reply, a bad token here also clears the saved
                                // user info before opening login.
                                UserSpUtils.clearInfo(getContext());
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                EventBus.getDefault().post(new FinishEvent());
                            } else {
                                ToastUtils.toshort(getContext(), bean.getMsg());
                            }
                        }
                    }
                    // Dismisses the dialog from the start of requestAttention, whatever the reply
                    // contained.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // connManager is only created by a request, so it may still be null if none was sent.
        if (connManager != null) {
            connManager.disconnect();
        }
    }
}
