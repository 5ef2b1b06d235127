/*
 * Shows the user's messages as a paged list fetched over a ConnManager socket connection, with
 * load-more paging, swipe-to-delete, expand-to-read and a net-cafe detail screen for type 3
 * messages. requestMessage creates the shared connection on first use and installs a fresh request
 * listener each time it runs. That one listener parses every later reply on the connection, and
 * the isGet, isRead and isNetcafe flags decide which bean each reply is parsed as, so read and
 * net-cafe replies are handled by the listener of the latest page request. The page counter goes
 * up on load-more, is reset to 1 when the fragment is shown again, and steps back when a page
 * comes back empty or the connection closes during a load-more. Deletes run on a separate
 * connection that is closed after its reply.
 */
package com.mimefen.lsj.ui.message;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.MessageAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;
import com.mimefen.lsj.bean.message.GetMessageBean;
import com.mimefen.lsj.bean.message.Message_list;
import com.mimefen.lsj.bean.message.ReadMessageBean;
import com.mimefen.lsj.ui.home.nearby.InternetBarActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;
import com.mimefen.lsj.widget.SwipeItemLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MessageFragment extends BaseFragment {


    @BindView(R.id.xrv_message)
    XRecyclerView xrvMessage;
    @BindView(R.id.rl_mishu)
    RelativeLayout rlMishu;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_time1_message)
    TextView tvTime1Message;
    @BindView(R.id.iv_message1)
    ImageView ivMessage1;
    @BindView(R.id.card_last)
    CardView cardLast;
    @BindView(R.id.iv_mail)
    ImageView ivMail;
    private MessageAdapter mAdapter;
    /**
     * Number of the last page asked for, starting at 1; onLoadMore raises it before sending and it
     * is lowered again when that page turns out empty or the connection closes first.
     */
    private int page = 1;
    /**
     * Set before each page request and cleared once its page response has been handled, so later
     * responses on the same listener skip page parsing.
     */
    private boolean isGet = true;
    /**
     * Set by requestReadMessage; the next reply of any command is then parsed as a read reply and
     * the flag is cleared, whether or not that reply was the read answer.
     */
    private boolean isRead = false;
    /**
     * Set by requestBarDetail and cleared only when a reply carrying the net-cafe command arrives,
     * so unrelated replies in between leave it set.
     */
    private boolean isNetcafe = false;
    /**
     * Set when the fragment is shown again. The reload's first-page response then goes to
     * mAdapter.update instead of being appended.
     */
    private boolean isUpdate;
    /**
     * Created lazily by the first requestMessage and reused by requestReadMessage and
     * requestBarDetail, which both assume it already exists.
     */
    private ConnManager connManager;//长链接

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meassage;
    }

    @Override
    protected void initData() {
        xrvMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvMessage.setLoadingMoreProgressStyle(3);
        //禁用下拉刷新功能
        xrvMessage.setPullRefreshEnabled(false);
        xrvMessage.setNestedScrollingEnabled(false);
        xrvMessage.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        xrvMessage.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The previous page response cleared isGet, so it has to be set again here or the
                // reply to this page would skip page parsing.
                page++;
                isGet = true;
                requestMessage(String.valueOf(page));
            }
        });
        // mAdapter is still null, so the first non-empty reply builds the adapter rather than
        // appending.
        requestMessage(String.valueOf(page));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);                 //显示时重新加载第一页，并标记需要更新
        if (!hidden) {
            page = 1;
            isGet = true;
            // If mAdapter already exists the reply replaces its contents; if it is still null a
            // new adapter is built instead, which also clears isUpdate.
            isUpdate = true;
            requestMessage(String.valueOf(page));
        }
    }

    private void requestMessage(final String requestPage) {
        // The dialog is dismissed at the end of the listener's response, or in close if the
        // connection drops.
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", UserSpUtils.getString(getContext(), "token"));
        params.put("page", requestPage);
        final JSONObject json = new JSONObject(params);
        // One connection serves every page, read and net-cafe request. When it is not open yet,
        // the page request is sent from open().
        if (connManager == null) {
            connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.getMessageUrl_sk, json.toString());
        } else {
            connManager.connect();
        }
        // The new listener captures requestPage and json for this call and replaces the previous
        // one, so earlier requests still waiting on this connection are answered here.
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.getMessageUrl_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                if (json != null) {
                    if (isGet) {
                        // The command field c is compared first because the same connection also
                        // delivers read, net-cafe and other replies while isGet is set.
                        final GetMessageBean bean = new GsonBuilder().create().fromJson(json.toString(), GetMessageBean.class);
                        if (bean.getC().equals(AppConstants.getMessageUrl_sk)) {
                            if (TextUtils.equals(bean.getCode(), "200OK")) {
                                Log.i("onSuccess_messagefm", json.toString());
                                // An empty first page only shows a toast and leaves mAdapter null,
                                // so the next reply is again treated as a first page.
                                if (mAdapter == null) {
                                    if (bean.getMessage_list().size() == 0) {
                                        ToastUtils.toshort(getContext(), "暂无消息~");
                                    } else {
                                        mAdapter = new MessageAdapter(bean.getMessage_list());
                                        xrvMessage.setAdapter(mAdapter);
                                        isUpdate = false;
                                        mAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(final List<Message_list> messageLists, final int pos, final TextView textView, String status) {
                                                //网吧类消息不展开内容
                                                if (bean.getMessage_list().get(pos).getMessage_type() != 3) {
                                                    // Tapping an expanded row collapses it and sends
                                                    // nothing; expanding it sends a read request only
                                                    // for status "0".
                                                    if (textView.getVisibility() == View.VISIBLE) {
                                                        textView.setVisibility(View.GONE);
                                                    } else {
                                                        textView.setVisibility(View.VISIBLE);
                                                        if (status.equals("0")) {//未读状态点击下拉
                                                            requestReadMessage(messageLists.get(pos).getMessage_id());
                                                        }
                                                    }
                                                }

                                                if (messageLists.get(pos).getMessage_type() == 3) {
                                                    // The net-cafe id is handed over through the static
                                                    // AppConstants.netcafe_id, which requestBarDetail
                                                    // reads when building its request.
                                                    AppConstants.netcafe_id = messageLists.get(pos).getTo_netcafe_id();
                                                    requestBarDetail();
                                                    // The read request is posted 200 ms after the
                                                    // net-cafe request, which has already set isNetcafe,
                                                    // and both replies come back on the shared
                                                    // connection to be told apart by their command
                                                    // field.
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            requestReadMessage(messageLists.get(pos).getMessage_id());
                                                        }
                                                    }, 200);
                                                }
                                            }

                                            @Override
                                            public void onDeleteClick(int pos) {
                                                requestDelete(bean, pos);
                                            }
                                        });
                                    }
                                } else if (isUpdate == true) {
                                    xrvMessage.setNoMore(false);
                                    mAdapter.update(bean.getMessage_list());
                                    isUpdate = false;
                                } else {
                                    // An empty later page marks the end: page is set to
                                    // requestPage minus 1, so an empty page 4 leaves page at 3 and
                                    // a later load-more asks for 4 again.
                                    if (bean.getMessage_list().size() == 0) {
                                        ToastUtils.toshort(getContext(), "全部加载完毕~");
                                        xrvMessage.setNoMore(true);
                                        int p = Integer.parseInt(requestPage);
                                        page = p - 1;
                                    } else {
                                        // A non-empty later page is appended and the load-more
                                        // footer is reset so the next scroll can trigger
                                        // onLoadMore.
                                        xrvMessage.setNoMore(false);
                                        mAdapter.add(bean.getMessage_list());
                                        xrvMessage.loadMoreComplete();
                                    }
                                }
                            } else if (bean.getCode().equals("ERRORTOKEN")) {
                                // Stored user info is cleared, the login screen opened and a
                                // FinishEvent posted on EventBus for its subscribers.
                                UserSpUtils.clearInfo(getContext());
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                EventBus.getDefault().post(new FinishEvent());
                            } else {
                                ToastUtils.toshort(getContext(), bean.getMsg());
                            }
                            // Cleared only by the page response, so a read or net-cafe reply that
                            // comes first leaves the page to be handled.
                            isGet = false;
                        }
                    }

                    if (isRead) {
                        // A read reply is only logged on success; the list is not changed here.
                        ReadMessageBean rdbean = new GsonBuilder().create().fromJson(json.toString(), ReadMessageBean.class);
                        if (rdbean.getC().equals(AppConstants.readMessageUrl_sk)) {
                            if (TextUtils.equals(rdbean.getCode(), "200OK")) {
                                Log.i("onSuccess_readmessagefm", json.toString());
                            }
                        }
                        isRead = false;
                    }

                    if (isNetcafe) {
                        GetNetcafeBean gfbean = new GsonBuilder().create().fromJson(json.toString(), GetNetcafeBean.class);
                        if (gfbean.getC().equals(AppConstants.getNetcafeInfoUrl_sk)) {
                            if (TextUtils.equals(gfbean.getCode(), "200OK")) {
                                Log.i("onSuccess_bardetail", json.toString());
                                // The parsed bean goes in as the "getnetcafe" extra, so
                                // GetNetcafeBean must be Serializable or Parcelable for putExtra
                                // to accept it.
                                Intent intent = new Intent(getContext(), InternetBarActivity.class);
                                intent.putExtra("getnetcafe", gfbean);
                                startActivity(intent);
                            } else {
                                ToastUtils.toshort(getContext(), gfbean.getMsg());
                            }
                            isNetcafe = false;
                        }
                    }
                }
                // Runs for whatever reply arrives, so a read or heartbeat reply also closes a
                // dialog opened by a page or net-cafe request.
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
                ProgressDialogUtils.getInstance().dismiss();
                // A load-more that got no page gives its page number back and ends, so the next
                // one asks again.
                if (isGet && page > 1) {
                    page--;
                    xrvMessage.loadMoreComplete();
                }
            }
        });

    }

    /**
     * Deletes the message at pos from the list of the page response that built the adapter. It
     * uses a connection of its own, closed once the reply has come, so the shared one keeps the
     * listener for reads and net cafes.
     */
    private void requestDelete(final GetMessageBean bean, final int pos) {
        // The delete is sent at once if this new connection already reports connected, otherwise
        // from open() once connect() succeeds.
        final ConnManager connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        Map<String, String> params = new HashMap<>();
        // The token comes from the static AppConstants.token, not from UserSpUtils as in the page
        // request.
        params.put("token", AppConstants.token);
        params.put("message_id", bean.getMessage_list().get(pos).getMessage_id());
        final JSONObject json = new JSONObject(params);
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.delete_message_sys_sk, json.toString());
        } else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.delete_message_sys_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                if (json != null) {
                    ReadMessageBean rdbean = new GsonBuilder().create().fromJson(json.toString(), ReadMessageBean.class);
                    if (rdbean.getC().equals(AppConstants.delete_message_sys_sk)) {
                        if (TextUtils.equals(rdbean.getCode(), "200OK")) {
                            // pos indexes bean's list, so it must still point at the swiped row;
                            // the whole adapter is then redrawn.
                            bean.getMessage_list().remove(pos);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Disconnects after the first reply of any command, even one that is not the
                // delete answer.
                connManager.disconnect();
            }

            @Override
            public void close(int code, String reason) {

            }
        });
    }

    /**
     * Sends on the shared connection without a listener of its own; the reply is handled by the
     * latest page listener through isRead.
     */
    private void requestReadMessage(String message_id) {
        isRead = true;
        Map<String, String> params = new HashMap<>();
        params.put("token", UserSpUtils.getString(getContext(), "token"));
        params.put("message_id", message_id);
        final JSONObject json = new JSONObject(params);
        connManager.sendMessage(AppConstants.readMessageUrl_sk, json.toString());
    }

    /**
     * The loading dialog opened here is closed by that listener's response once the net-cafe
     * reply, or any other reply, arrives.
     */
    private void requestBarDetail() {
        isNetcafe = true;
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("netcafe_id", AppConstants.netcafe_id);
        params.put("token", AppConstants.token);
        final JSONObject json = new JSONObject(params);
        connManager.sendMessage(AppConstants.getNetcafeInfoUrl_sk, json.toString());
    }

    @OnClick({R.id.iv_mail, R.id.iv_message1, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mail:
                break;
            case R.id.iv_message1:
                break;
            case R.id.iv_share:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the shared connection is closed here; delete connections disconnect themselves
        // after their reply.
        if (connManager != null) {
            connManager.disconnect();
        }
    }
}
