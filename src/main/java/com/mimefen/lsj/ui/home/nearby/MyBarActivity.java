/*
 * Shows the user's followed net cafes as a paged list fetched through a ConnManager connection,
 * and opens a cafe's details in InternetBarActivity when one is tapped. Page requests come from
 * onResume and from load-more; a tap calls requestBarDetail, which sends through the same
 * connection. Replies of both kinds arrive at the one listener installed by requestMybar, which
 * uses the isbar and isdetail flags to decide how to parse each message, so each flag must be set
 * before its request goes out. page and total decide when paging stops.
 */
package com.mimefen.lsj.ui.home.nearby;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.mimefen.lsj.adapter.MyBarAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;
import com.mimefen.lsj.bean.mynetcafe.MyNetCafeBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;
import com.mimefen.lsj.widget.UpdateDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyBarActivity extends BaseActivity {

    /**
     * 1-based page number last requested; load-more advances it and onResume requests it again
     * without resetting it.
     */
    private int page = 1;
    @BindView(R.id.vs_nodata)
    ViewStub vsNodata;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.xrv_myBar)
    XRecyclerView xrvMyBar;
    private MyBarAdapter mAdapter;
    /**
     * total_page from the last successful list reply; 0 until then, which requestMybar treats as
     * unknown so the first request is never blocked.
     */
    private int total;
    /**
     * When true, the next response is parsed as a list reply; it starts true for the first page
     * and is cleared after any response parsed that way, so only onLoadMore turns it back on.
     */
    private boolean isbar=true;
    private boolean isdetail;
    /**
     * The detail request of the cafe last tapped, sent from open() while isdetail is set.
     */
    private String detailJson;
    private ConnManager connManager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mybar;
    }

    @Override
    protected void initData() {
        // Only creates the manager; requestMybar connects on first use and onDestroy disconnects.
        connManager = new ConnManager(this, "203.0.113.10", 9502);
        tvTop.setText("我的网咖");
        xrvMyBar.setLayoutManager(new LinearLayoutManager(this));
        xrvMyBar.setLoadingMoreProgressStyle(3);
        // With pull-to-refresh off, paging happens only through load-more.
        xrvMyBar.setPullRefreshEnabled(false);
        xrvMyBar.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Advances the page and re-arms isbar before sending, so the reply is parsed as a
                // list page; refreshComplete runs at once, not when the reply arrives.
                page++;
                isbar = true;
                requestMybar(String.valueOf(page));
                xrvMyBar.refreshComplete();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestMybar(String.valueOf(page));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        connManager.disconnect();
    }

    private void requestMybar(String page) {
        // Stops once page passes the known total: with total 3, page "4" only shows the toast and
        // sends nothing; with total 0 no reply has set it yet, so the request always goes ahead.
        if (Integer.parseInt(page) > total && total != 0) {
            ToastUtils.toshort(this, "全部加载完毕~");
        } else {
            // The progress dialog shown here is dismissed by the listener's response() or close().
            ProgressDialogUtils.getInstance().show(this, "正在加载~");
            Map<String, String> params = new HashMap<>();
            params.put("token", UserSpUtils.getString(this, "token"));
            params.put("page", page);
            // Sends {"token": ..., "page": ...}, with page as a string such as "2".
            JSONObject json = new JSONObject(params);
            // A connected manager sends at once; otherwise connect() is started and open() below
            // sends the request when the connection opens.
            if (connManager.isConnect()) {
                connManager.sendMessage(AppConstants.myNetCafeUrl_sk, json.toString());
            } else {
                connManager.connect();
            }
            // A new listener is passed on every call and captures this call's json, so open()
            // resends the latest page request.
            connManager.SetRequestListener(new ConnManager.RequestListener() {
                @Override
                public void open() {
                    // After a cafe tap while disconnected, open() sends the stored detail request
                    // instead of the page request.
                    if (isdetail) {
                        connManager.sendMessage(AppConstants.getNetcafeInfoUrl_sk, detailJson);
                    } else {
                        connManager.sendMessage(AppConstants.myNetCafeUrl_sk, json.toString());
                    }
                }

                @Override
                public void response(String msg, long heartBeatDelay) {
                    Log.i("response: ",msg);
                    // A null message skips parsing but still reaches the dismiss at the end.
                    if (msg!=null){
                        // Both branches can run on the same message when both flags are set; each
                        // acts only if the reply's c field matches its own endpoint constant.
                        if (isbar) {
                            Gson gson = new GsonBuilder().create();
                            MyNetCafeBean bean = gson.fromJson(msg.toString(), MyNetCafeBean.class);
                            if (bean.getC().equals(AppConstants.myNetCafeUrl_sk)) {
                                if (TextUtils.equals(bean.getCode(), "200OK")) {
                                    total = bean.getTotal_page();
                                    // A forced update shows the dialog and still goes on to
                                    // process the list.
                                    if (bean.getIs_force() == 1) {
                                        UpdateDialog.showDialog(MyBarActivity.this, bean.getAndroid_url());
                                    }
                                    EventBus.getDefault().post(new MessageEvent(bean.getNew_msg()));
                                    if (mAdapter == null) {
                                        if (bean.getMy_netcafe_list().size() == 0) {
                                            // Making the ViewStub visible inflates it, and only
                                            // then can tv_nodata be found and given the
                                            // empty-state text.
                                            vsNodata.setVisibility(View.VISIBLE);
                                            TextView tvNodata = (TextView) findViewById(R.id.tv_nodata);
                                            tvNodata.setText("暂无关注网咖");
                                        } else {
                                            vsNodata.setVisibility(View.GONE);
                                            // The adapter is created only from a non-empty first
                                            // page; its item taps lead to requestBarDetail.
                                            mAdapter = new MyBarAdapter(bean.getMy_netcafe_list());
                                            xrvMyBar.setAdapter(mAdapter);
                                            mAdapter.setOnItemClickListener(new MyBarAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(String netcafe_id) {
                                                    requestBarDetail(netcafe_id);
                                                }
                                            });
                                        }
                                    } else {
                                        if (bean.getMy_netcafe_list().size() == 0) {
                                            // On later pages an empty list marks the end, so
                                            // load-more is turned off.
                                            xrvMyBar.setNoMore(true);
                                            ToastUtils.toshort(MyBarActivity.this, "全部加载完毕~");
                                        } else {
                                            mAdapter.add(bean.getMy_netcafe_list());
                                            xrvMyBar.refreshComplete();
                                        }
                                    }
                                } else if (bean.getCode().equals("ERRORTOKEN")) {
                                    // An invalid token clears the stored user data, opens login,
                                    // posts FinishEvent and finishes this screen.
                                    UserSpUtils.clearInfo(MyBarActivity.this);
                                    startActivity(new Intent(MyBarActivity.this, LoginActivity.class));
                                    EventBus.getDefault().post(new FinishEvent());
                                    finish();
                                } else {
                                    ToastUtils.toshort(MyBarActivity.this, bean.getMsg());
                                }
                            }
                            // Cleared even when c did not match, so later messages are not read as
                            // list replies until load-more re-arms it.
                            isbar=false;
                        }
                        if(isdetail){
                            Gson gson = new GsonBuilder().create();
                            GetNetcafeBean gfbean = gson.fromJson(msg.toString(), GetNetcafeBean.class);
                            if (gfbean.getC().equals(AppConstants.getNetcafeInfoUrl_sk)) {
                                if (TextUtils.equals(gfbean.getCode(), "200OK")) {
                                    EventBus.getDefault().post(new MessageEvent(String.valueOf(gfbean.getNew_msg())));
                                    Intent intent = new Intent(MyBarActivity.this, InternetBarActivity.class);
                                    // putExtra takes the bean as an object extra, so
                                    // GetNetcafeBean must be Serializable or Parcelable.
                                    intent.putExtra("getnetcafe", gfbean);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.toshort(MyBarActivity.this, gfbean.getMsg());
                                }
                            }
                            isdetail=false;
                        }
                    }
                    ProgressDialogUtils.getInstance().dismiss();
                }

                @Override
                public void close(int code, String reason) {
                    Log.i("close: ",code+"|"+reason);
                    // A closed connection only hides the progress dialog; neither flag is reset.
                    ProgressDialogUtils.getInstance().dismiss();
                }
            });
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void requestBarDetail(String netcafe_id) {
        // Set before sending so the listener parses the reply as a detail reply.
        isdetail=true;
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        // The id is also kept in the shared AppConstants field; the token comes from AppConstants
        // here, not from UserSpUtils as in requestMybar.
        AppConstants.netcafe_id=netcafe_id;
        params.put("netcafe_id", netcafe_id);
        params.put("token", AppConstants.token);
        JSONObject json = new JSONObject(params);
        // The reply is handled by the listener installed in requestMybar, while isdetail is set.
        // While not connected, that listener sends this request from open().
        detailJson = json.toString();
        connManager.connect();
        connManager.sendMessage(AppConstants.getNetcafeInfoUrl_sk,json.toString());
    }
}
