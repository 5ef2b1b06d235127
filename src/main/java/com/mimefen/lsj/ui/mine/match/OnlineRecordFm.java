/*
 * Shows the signed-in user's online match records for one month as a paged list, fetched over a
 * websocket connection. initData builds the current month as yyyyMM and loads page 1. Reaching the
 * end of the list advances the page and appends the next page. A MonthEvent from the event bus
 * resets to page 1 and rebuilds the list for the chosen month. The fields page, total, isAdd,
 * isUpdate and mAdapter are shared by these entry points and the response callback, which uses
 * them to decide whether to create, replace or extend the adapter.
 */
package com.mimefen.lsj.ui.mine.match;

import android.content.Intent;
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
import com.mimefen.lsj.adapter.RecordOnlineAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.mygame.MonthEvent;
import com.mimefen.lsj.bean.mygame.MyGameBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.DateUtils;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;
import com.mimefen.lsj.widget.UpdateDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OnlineRecordFm extends BaseFragment {
    @BindView(R.id.xrv_match_online)
    XRecyclerView xrvMatchOnline;
    @BindView(R.id.vs_nodata)
    ViewStub vsNodata;

    /**
     * Next page to request, counted from one; it is incremented before each load-more request and
     * reset to 1 on a month change.
     */
    private int page = 1;
    /**
     * Page count from the last successful response. It stays zero until the first reply, and that
     * zero is what lets the first request pass the guard in requestOnlineRecord.
     */
    private int total;
    /**
     * Set by the first load-more and never cleared, so every later response that is not a month
     * update and has its page within range is appended.
     */
    private boolean isAdd = false;
    /**
     * True from a MonthEvent until the matching response has rebuilt the list.
     */
    private boolean isUpdate = false;
    private RecordOnlineAdapter mAdapter;
    /**
     * Month sent with every request, as year and month digits with no separator.
     */
    private String checkMonth;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_online;
    }

    @Override
    protected void initData() {

        String time = DateUtils.getCurrentTime_Today();
        //yyyy-MM-dd
        String year = time.substring(0, 4);
        String month = time.substring(5, 7);
        // Characters 0-3 of the yyyy-MM-dd string are the year and 5-6 are the month, so the
        // concatenation is a six-digit yyyyMM value.
        checkMonth = year + "" + month;
        xrvMatchOnline.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvMatchOnline.setLoadingMoreProgressStyle(3);
        // Pull-to-refresh is turned off, so paging runs only through onLoadMore.
        xrvMatchOnline.setPullRefreshEnabled(false);
        xrvMatchOnline.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request so the guard in requestOnlineRecord
                // checks the page being asked for. With total 3, the fourth load-more is refused
                // with a toast instead of being sent.
                page++;
                isAdd = true;
                requestOnlineRecord(String.valueOf(page), checkMonth);
            }
        });
        requestOnlineRecord(String.valueOf(page), checkMonth);
    }

    /**
     * Sends one page request for a month, or refuses when the page is past the known total. The
     * page arrives as a string because it goes straight into the string-valued JSON params.
     */
    private void requestOnlineRecord(String page, String checkMonth) {

        // A total of zero means no reply has come yet, so the first request is always sent;
        // afterwards page 4 with total 3 is rejected.
        if (Integer.parseInt(page) <= total || total == 0) {
            ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
            //发送websocket请求
            final Map<String, String> params = new HashMap<>();
            params.put("token", AppConstants.token);
            params.put("game_online", "1");
            params.put("month", checkMonth);
            params.put("page", page);

            final JSONObject json = new JSONObject(params);
            // Each call builds a new ConnManager. If it is already connected the message goes out
            // at once; otherwise it is sent from open() once the connection comes up.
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
                    // The progress dialog shown before the request is closed on any reply, whether
                    // or not the reply matches this command.
                    ProgressDialogUtils.getInstance().dismiss();
                    Log.i("response: ", json);
                    if (json != null) {
                        Gson gson = new GsonBuilder().create();
                        final MyGameBean bean = gson.fromJson(json.toString(), MyGameBean.class);
                        // Replies for other commands on the same connection are ignored.
                        if (bean.getC().equals(AppConstants.myGameListrUrl_sk)) {
                            if (TextUtils.equals(bean.getCode(), "200OK")) {
                                EventBus.getDefault().post(new MessageEvent(bean.getNew_msg()));
                                if (bean.getIs_force() == 1) {
                                    //更新
                                    UpdateDialog.showDialog(getContext(), bean.getAndroid_url());
                                }
                                // Stored so the next load-more can be checked against it before
                                // sending.
                                total = bean.getTotal_page();
                                Log.i("onSuccess_onlineRd", json.toString());
                                EventBus.getDefault().post(new MessageEvent(bean.getNew_msg()));
                                // First load only. An empty first page shows the no-data stub and
                                // leaves mAdapter null.
                                if (mAdapter == null && !isUpdate) {
                                    if (bean.getMy_game_list().size() == 0) {
                                        vsNodata.setVisibility(View.VISIBLE);
                                    } else {
                                        vsNodata.setVisibility(View.GONE);
                                        mAdapter = new RecordOnlineAdapter(bean.getMy_game_list());
                                        xrvMatchOnline.setAdapter(mAdapter);
                                    }
                                }
                                //更新
                                if (isUpdate) {
                                    // On a month change the list is rebuilt from this page alone,
                                    // or emptied and the stub shown when the month is empty.
                                    if (bean.getMy_game_list().size() == 0) {
                                        // When the new month is empty, the stub is shown and any
                                        // existing adapter gets the empty list so the old rows go
                                        // away.
                                        vsNodata.setVisibility(View.VISIBLE);
                                        if (mAdapter != null) {
                                            mAdapter.update(bean.getMy_game_list());
                                        }
                                    } else {
                                        vsNodata.setVisibility(View.GONE);
                                        // A non-empty month replaces the adapter instead of
                                        // appending, which drops the previous month's rows.
                                        mAdapter = new RecordOnlineAdapter(bean.getMy_game_list());
                                        xrvMatchOnline.setAdapter(mAdapter);
                                    }
                                    // Cleared here so later responses are handled as load-more
                                    // again.
                                    isUpdate = false;
                                } else if (Integer.parseInt(page) <= bean.getTotal_page() && isAdd) {
                                    //加载
                                    if (bean.getMy_game_list().size() == 0) {
                                        // An empty page within range means there is nothing more,
                                        // so the list is marked as having no more items.
                                        ToastUtils.toshort(getContext(), "全部加载完毕~");
                                        xrvMatchOnline.setNoMore(true);
                                    } else {
                                        // A page with rows is appended to the existing adapter,
                                        // and the loading footer is finished.
                                        mAdapter.add(bean.getMy_game_list());
                                        xrvMatchOnline.refreshComplete();
                                    }
                                }
                            } else if (bean.getCode().equals("ERRORTOKEN")) {
                                // A token error clears the stored user info, opens the login
                                // screen, posts FinishEvent for other screens and closes the host
                                // activity.
                                UserSpUtils.clearInfo(getContext());
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                //通知其他页面关闭
                                EventBus.getDefault().post(new FinishEvent());
                                getActivity().finish();
                            } else {
                                ToastUtils.toshort(getContext(), bean.getMsg());
                            }
                        }
                    }
                }

                @Override
                public void close(int code, String reason) {
                    Log.i("close: ", code + "|" + reason);
                    // Closing the connection also dismisses the dialog, so it does not stay shown
                    // without a reply.
                    ProgressDialogUtils.getInstance().dismiss();
                }
            });
        } else {
            // Past the last page no request is sent; the footer is stopped and a toast is shown.
            ToastUtils.toshort(getContext(), "全部加载完毕~");
            xrvMatchOnline.refreshComplete();
        }

    }

    //EventBus接收类
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMonthEvent(MonthEvent event) {
        // On a month change the page returns to 1, and isUpdate makes the response replace the
        // list instead of appending to it.
        page = 1;
        checkMonth = event.month;
        isUpdate = true;
        Log.i("onMonthEvent: ", checkMonth + isUpdate);
        requestOnlineRecord(String.valueOf(page), checkMonth);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times during the fragment's life, so registration is checked first
        // to avoid registering twice; onDestroy undoes it.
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
