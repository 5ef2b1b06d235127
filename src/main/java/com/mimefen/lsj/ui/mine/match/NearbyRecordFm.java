/*
 * Shows the user's nearby match records (game_online "2") for one month in a vertical list, paging
 * with load-more over a websocket. initData starts on the current month, a MonthEvent from
 * MyMatchActivity resets to page 1 of another month, and load-more asks for the next page of the
 * month in checkMonth. The flags isAdd and isUpdate are set before each request and tell the
 * shared reply handler whether to build, replace or extend the adapter. total, taken from the last
 * reply, caps how far paging goes.
 */
package com.mimefen.lsj.ui.mine.match;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.RecordNearbyAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.mygame.MonthEvent;
import com.mimefen.lsj.bean.mygame.MyGameBean;
import com.mimefen.lsj.utils.DateUtils;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class NearbyRecordFm extends BaseFragment {
    @BindView(R.id.xrv_match_online)
    XRecyclerView xrvMatchOnline;
    @BindView(R.id.vs_nodata)
    ViewStub vsNodata;

    private RecordNearbyAdapter mAdapter;
    private int page = 1;
    /**
     * Set by the first load-more and not reset in this class; lets a reply append its items.
     */
    private boolean isAdd = false;
    /**
     * True from a month change until its reply arrives; that reply replaces the list instead of
     * appending.
     */
    private boolean isUpdate = false;
    /**
     * Six-character year-month key sent as the month parameter.
     */
    private String checkMonth;
    /**
     * Total pages from the last successful reply; 0 until then, which turns the page cap off.
     */
    private int total;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_online;
    }

    @Override
    protected void initData() {
        // Reads the date by the same positions as MyMatchActivity, so the first request matches
        // the activity's starting current-month state.
        String time = DateUtils.getCurrentTime_Today();
        String year = time.substring(0, 4);
        String month = time.substring(5, 7);
        checkMonth = year + month;
        xrvMatchOnline.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvMatchOnline.setLoadingMoreProgressStyle(3);
        xrvMatchOnline.setPullRefreshEnabled(false);
        xrvMatchOnline.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                page += 1;
                // Marks the request as an append, so its reply is added to the existing list.
                isAdd = true;
                requestNearbyRecord(String.valueOf(page), checkMonth);
            }
        });
        requestNearbyRecord(String.valueOf(page), checkMonth);
    }

    /**
     * 按月份分页获取赛事记录
     */
    private void requestNearbyRecord(final String page, final String checkMonth) {
        // Skips the network when the page is past the known total, e.g. total 3 and page "4"; a
        // total of 0 means no reply yet, so the first request always goes out.
        if (Integer.parseInt(page) > total && total != 0) {
            ToastUtils.toshort(getContext(), "全部加载完毕~");
            xrvMatchOnline.refreshComplete();
        } else {
            ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
            Map<String, String> params = new HashMap<>();
            params.put("token", AppConstants.token);
            params.put("game_online", "2");
            params.put("month", checkMonth);
            params.put("page", page);
            final JSONObject json = new JSONObject(params);
            // A new ConnManager is built per request; if it already reports a connection the
            // message is sent at once, otherwise it is sent from open() after connect().
            final ConnManager connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
            if (connManager.isConnect()) {
                connManager.sendMessage(AppConstants.myGameListrUrl_sk, json.toString());
            } else {
                connManager.connect();
            }
            connManager.SetRequestListener(new ConnManager.RequestListener() {
                @Override
                public void open() {
                    connManager.sendMessage(AppConstants.myGameListrUrl_sk, json.toString());
                }

                @Override
                public void response(String json, long heartTime) {
                    ProgressDialogUtils.getInstance().dismiss();
                    Log.i("response: ", json);
                    // A null reply does nothing beyond dismissing the dialog.
                    if (json != null) {
                        Gson gson = new GsonBuilder().create();
                        MyGameBean bean = gson.fromJson(json.toString(), MyGameBean.class);
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            // total is refreshed on every successful reply, so the cap above
                            // follows the month now shown.
                            total = bean.getTotal_page();
                            Log.i("onSuccess_onlineRd", json.toString());
                            EventBus.getDefault().post(new MessageEvent(bean.getNew_msg()));
                            // The first load builds the adapter only when no month change is
                            // pending; an empty list shows the no-data stub instead.
                            if (mAdapter == null && !isUpdate) {
                                if (bean.getMy_game_list().size() == 0) {
                                    vsNodata.setVisibility(View.VISIBLE);
                                } else {
                                    vsNodata.setVisibility(View.GONE);
                                    mAdapter = new RecordNearbyAdapter(bean.getMy_game_list());
                                    xrvMatchOnline.setAdapter(mAdapter);
                                }
                            }
                            // After a month change, an empty month shows the stub and, if an
                            // adapter exists, empties it through update; a non-empty month gets a
                            // new adapter, which discards the old list with its appended pages.
                            if (isUpdate) {
                                if (bean.getMy_game_list().size() == 0) {
                                    vsNodata.setVisibility(View.VISIBLE);
                                    if (mAdapter != null) {
                                        mAdapter.update(bean.getMy_game_list());
                                    }
                                } else {
                                    vsNodata.setVisibility(View.GONE);
                                    mAdapter = new RecordNearbyAdapter(bean.getMy_game_list());
                                    xrvMatchOnline.setAdapter(mAdapter);
                                }
                                // Cleared so that later replies take the load-more path.
                                isUpdate = false;
                            } else if (Integer.parseInt(page) <= bean.getTotal_page() && isAdd) {
                                if (bean.getMy_game_list().size() == 0) {
                                    ToastUtils.toshort(getContext(), "全部加载完毕~");
                                    xrvMatchOnline.setNoMore(true);
                                } else {
                                    mAdapter.add(bean.getMy_game_list());
                                    xrvMatchOnline.refreshComplete();
                                }
                            }
                        } else {
                            ToastUtils.toshort(getContext(), bean.getMsg());
                        }
                    }
                }

                @Override
                public void close(int code, String reason) {
                    Log.i("close: ", code + "|" + reason);
                    ProgressDialogUtils.getInstance().dismiss();
                }
            });
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the dialog and list are
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMonthEvent(MonthEvent event) {
        // A month change restarts at page 1 and flags the reply to replace the current list.
        page = 1;
        checkMonth = event.month;
        isUpdate = true;
        requestNearbyRecord(String.valueOf(page), checkMonth);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart but unregistered only in onDestroy, so month changes still arrive
        // while the fragment is stopped; the isRegistered check avoids a second registration on
        // restart.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
