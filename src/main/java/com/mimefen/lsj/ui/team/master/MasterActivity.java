/*
 * Shows a paged grid of list items fetched over a socket connection. Each request sends token,
 * master_type and page as JSON under the masterListUrl_sk command, and a new RequestListener
 * handles the reply for that request. The first non-empty reply creates the adapter. Later replies
 * replace the list after a return from pause, or append to it for load-more. page is rolled back
 * when a page comes back empty or the connection closes unanswered. A rejected token clears stored
 * user info, opens login and finishes this screen, and the socket is disconnected in onDestroy.
 */
package com.mimefen.lsj.ui.team.master;

import android.content.Intent;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.MasterAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.master.MasterListBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;
import com.mimefen.lsj.widget.UpdateDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MasterActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.vs_nodata)
    ViewStub vsNodata;
    @BindView(R.id.xrv_master_team)
    XRecyclerView xrvMasterTeam;
    private MasterAdapter mAdapter;
    /**
     * Starts at 1. onLoadMore increments it before sending, and an empty page or a connection
     * closed before the reply rolls it back.
     */
    private int page = 1; //页码
    /**
     * Created in initData, or in requestMaster if it is still null; disconnected in onDestroy.
     */
    private ConnManager connManager;
    /**
     * Set on every pause. The next reply that finds an adapter replaces the list instead of
     * appending to it, then clears this flag.
     */
    private boolean isonPause = false;
    /**
     * Set by load-more and never cleared, so after the first load-more every reply that is not a
     * post-pause reply takes the append branch.
     */
    private boolean isAdd = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_master;
    }

    @Override
    protected void initData() {
        tvTop.setText("大神助教");
        // Three vertical columns. Pull-to-refresh is turned off, so onRefresh stays empty and
        // load-more is the only trigger after the first load.
        xrvMasterTeam.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        xrvMasterTeam.setLoadingMoreProgressStyle(3);
        xrvMasterTeam.setPullRefreshEnabled(false);
        xrvMasterTeam.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Example: after page 1 loads, scrolling to the end sends "2". If page 2 comes
                // back empty, page goes back to 1, so the next load-more asks for "2" again.
                page++;
                isAdd = true;
                requestMaster(String.valueOf(page));
            }
        });
        // The same host and port are repeated in requestMaster for the case where the manager is
        // still null.
        connManager = new ConnManager(this, "203.0.113.10", 9502);
        requestMaster(String.valueOf(page));
    }

    private void requestMaster(final String requestPage) {
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        //创建请求参数
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("master_type", AppConstants.master_type);
        params.put("page", requestPage);

        // Built from the map as, for example, {"token":…,"master_type":"1","page":"2"} and sent as
        // a string under the masterListUrl_sk command.
        final JSONObject  json = new JSONObject(params);
        if (connManager == null) {
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }
        // When already connected the message goes out now. Otherwise connect is called and open()
        // sends the same json once the link is up.
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.masterListUrl_sk, json.toString());
        } else {
            connManager.connect();
        }

        // The listener is replaced on every request, so responses are handled with the latest
        // request's requestPage and json.
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.masterListUrl_sk, json.toString());
            }

            /** Set once a reply has come on this request's listener. */
            private boolean answered;

            @Override
            public void response(String json, long timeCurr) {
                // Set before any parsing, so a close that follows a reply does not roll page back.
                answered = true;
                Log.i("response: ", json);
                if (json != null) {
                    MasterListBean masterListBean = new GsonBuilder().create().fromJson(json.toString(), MasterListBean.class);
                    // Replies for other commands on this connection are ignored here, but the
                    // dialog is still dismissed below.
                    if (masterListBean.getC().equals(AppConstants.masterListUrl_sk)) {
                        if (TextUtils.equals(masterListBean.getCode(), "200OK")) {
                            // An is_force of 1 shows the update dialog with android_url, and the
                            // list is still processed after it.
                            if (masterListBean.getIs_force() == 1) {//当为1 的时候，有更新，强制更新
                                UpdateDialog.showDialog(MasterActivity.this, masterListBean.getAndroid_url());
                            }
                            Log.i("onSuccess_ba", json.toString());
                            // The new_msg count is posted as a string MessageEvent for the default
                            // bus's subscribers.
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(masterListBean.getNew_msg())));
                            if (mAdapter == null) {
                                // An empty first page shows the no-data stub and leaves mAdapter
                                // null, so the next reply is again handled as the first.
                                if (masterListBean.getMaster_list().size() == 0) {
                                    vsNodata.setVisibility(View.VISIBLE);
                                    ((TextView) findViewById(R.id.tv_nodata)).setText("暂无助教");
                                } else {
                                    vsNodata.setVisibility(View.GONE);
                                    mAdapter = new MasterAdapter(masterListBean.getMaster_list(), false);
                                    xrvMasterTeam.setAdapter(mAdapter);
                                }
                            } else {
                                //如果是从其他页面跳转回来，需要进行数据交替。
                                if (isonPause) {
                                    // Clears any earlier no-more state, because the list restarts
                                    // from page 1.
                                    xrvMasterTeam.setNoMore(false);
                                    mAdapter.update(masterListBean.getMaster_list());
                                    isonPause = false;
                                }

                                //如果是加载更多，进行判断
                                else if (isAdd) {
                                    if (masterListBean.getMaster_list().size() == 0) {
                                        xrvMasterTeam.setNoMore(true);
                                        ToastUtils.toshort(MasterActivity.this, "全部加载完毕~");
                                        // The rollback uses requestPage minus one rather than page
                                        // minus one. It therefore holds even if page has changed
                                        // since this request was sent.
                                        page = Integer.parseInt(requestPage) - 1;
                                    } else {
                                        mAdapter.add(masterListBean.getMaster_list());
                                        xrvMasterTeam.loadMoreComplete();
                                    }
                                }
                            }
                        } else if (masterListBean.getCode().equals("ERRORTOKEN")) {
                            // Stored user info is cleared before login opens, and this screen then
                            // finishes itself.
                            UserSpUtils.clearInfo(MasterActivity.this);
                            startActivity(new Intent(MasterActivity.this, LoginActivity.class));
                            EventBus.getDefault().post(new FinishEvent());
                            MasterActivity.this.finish();
                        } else {
                            ToastUtils.toshort(MasterActivity.this, masterListBean.getMsg());
                        }
                    }
                }
                // Runs for every reply, including null ones and replies for other commands.
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int errorId, String error) {
                Log.i("close: ", errorId + "|" + error);
                ProgressDialogUtils.getInstance().dismiss();
                // A page that got no reply is asked for again by the next load-more.
                if (!answered) {
                    // Stops the load-more footer so that scrolling can trigger the same page
                    // again.
                    xrvMasterTeam.loadMoreComplete();
                    page = Integer.parseInt(requestPage) - 1;
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Only finishes the screen; the socket is closed in onDestroy.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1, and the list is replaced by that page's items; load-more fetches
        // the pages after it again.
        if (isonPause) {
            page = 1;
            requestMaster(String.valueOf(page));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.cancle();
        // The flag makes the next onResume reload page 1 and makes its reply replace the list.
        isonPause=true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connManager != null) {
            // Ends the one connection this screen keeps for its whole life.
            connManager.disconnect();
        }
    }
}
