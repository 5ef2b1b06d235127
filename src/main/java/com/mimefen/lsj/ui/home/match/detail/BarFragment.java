/*
 * Shows the net cafes from the CheckGEnterBean passed in the fragment arguments. Tapping a cafe
 * fetches its details over a socket connection and opens InternetBarActivity. Tapping the heart
 * follows or unfollows the cafe. Both requests share one lazily created ConnManager: each sends at
 * once if it is connected, or else connects and sends from its open() callback. Each request also
 * sets its own RequestListener. Replies are accepted only when their "c" field names the command
 * just sent and their code is "200OK". The connection is closed in onDestroy.
 */
package com.mimefen.lsj.ui.home.match.detail;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.MatchBarAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.AttentionMatchBean;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.check_game_enter.CheckGEnterBean;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;
import com.mimefen.lsj.ui.home.nearby.InternetBarActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BarFragment extends BaseFragment {


    @BindView(R.id.xrv_bar)
    XRecyclerView xrvBar;
    /**
     * The argument bean. Its netcafe_list backs the adapter, and requestAttention writes is_follow
     * into its entries after a successful follow change.
     */
    private CheckGEnterBean bean;
    private MatchBarAdapter mAdapter;
    /**
     * Null until the first request of either kind, then shared by both; onDestroy disconnects it
     * only if it was created.
     */
    private ConnManager connManager;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_bar;
    }

    /**
     * Without a "CheckGEnterBean" argument nothing is set up: the list gets no layout manager,
     * adapter or click handling.
     */
    @Override
    protected void initData() {
        bean = (CheckGEnterBean) getArguments().getSerializable("CheckGEnterBean");
        if (bean != null) {
            xrvBar.setLayoutManager(new LinearLayoutManager(getContext()));
            xrvBar.setLoadingMoreProgressStyle(3);
            // The list comes wholly from the argument and no refresh request exists here, so
            // pull-to-refresh is turned off.
            xrvBar.setPullRefreshEnabled(false);
            // The adapter is built from the bean's netcafe_list; later follow changes are made
            // through the bean and shown by calling notifyDataSetChanged.
            mAdapter = new MatchBarAdapter(bean.getNetcafe_list());
            xrvBar.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new MatchBarAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String netcafe_id) {
                    requestBarDetail(netcafe_id);
                }

                @Override
                public void onClickAttention(int pos, ImageView ivXin) {
                    // status "2" follows, "1" unfollows
                    if (bean.getNetcafe_list().get(pos).getIs_follow().equals("0")) {
                        requestAttention(bean, pos, "2", ivXin);
                    } else {
                        requestAttention(bean, pos, "1", ivXin);
                    }
                }
            });
        }
    }

    /**
     * Saves the id in AppConstants.netcafe_id before sending, so requestAttention and other
     * screens can read the last cafe opened. On a matching 200OK reply it opens
     * InternetBarActivity with the parsed bean.
     */
    private void requestBarDetail(String netcafe_id) {
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
        Map<String, String> params = new HashMap<>();
        AppConstants.netcafe_id = netcafe_id;
        params.put("netcafe_id", netcafe_id);
        params.put("token", AppConstants.token);
        // The body is a JSON object with keys netcafe_id and token, sent under the command
        // AppConstants.getNetcafeInfoUrl_sk.
        JSONObject json = new JSONObject(params);
        if (connManager == null) {
            connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        }
        // When the socket is already open the message goes out now; otherwise connect() is called
        // and the open() callback below sends the same body once the connection is up.
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.getNetcafeInfoUrl_sk, json.toString());
        } else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.getNetcafeInfoUrl_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                if (json != null) {
                    // The whole message is parsed as GetNetcafeBean, and its "c" field is checked
                    // so that replies to other commands are not treated as cafe details.
                    GetNetcafeBean gfbean = new GsonBuilder().create().fromJson(json.toString(), GetNetcafeBean.class);
                    if (gfbean.getC().equals(AppConstants.getNetcafeInfoUrl_sk)) {
                        if (TextUtils.equals(gfbean.getCode(), "200OK")) {
                            // Posts the reply's new_msg value as a string in a MessageEvent for
                            // any EventBus subscribers.
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(gfbean.getNew_msg())));
                            Intent intent = new Intent(getContext(), InternetBarActivity.class);
                            // The parsed bean travels to InternetBarActivity under the extra key
                            // "getnetcafe".
                            intent.putExtra("getnetcafe", gfbean);
                            startActivity(intent);
                        } else {
                            ToastUtils.toshort(getContext(), gfbean.getMsg());
                        }
                    }
                }
                // The progress dialog is dismissed after every non-null reply, including ones for
                // other commands and error codes.
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                // A closed connection also dismisses the dialog, so it does not stay up when no
                // reply comes.
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }


    /**
     * Sends a follow change for the heart at pos and, on a matching 200OK reply, updates the list
     * entry, the heart image and the adapter. For example, is_follow "0" leads to status "2", and
     * on success is_follow becomes "1", so the next tap sends "1".
     */
    private void requestAttention(CheckGEnterBean checkGEnterBean, int pos, String status, ImageView ivXin) {
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("netcafe_id", AppConstants.netcafe_id);
        params.put("status", status);
        // The body is a JSON object with keys token, netcafe_id and status, sent under
        // AppConstants.follow_netcafeUrl_sk.
        JSONObject json = new JSONObject(params);
        if (connManager == null) {
            connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.follow_netcafeUrl_sk, json.toString());
        } else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.follow_netcafeUrl_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                if (json != null) {
                    AttentionMatchBean bean = new GsonBuilder().create().fromJson(json.toString(), AttentionMatchBean.class);
                    if (bean.getC().equals(AppConstants.follow_netcafeUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                            // Status "2" stores is_follow "1" and shows the selected heart. Any
                            // other status stores "0" and shows the normal heart.
                            if (status.equals("2")) {
                                checkGEnterBean.getNetcafe_list().get(pos).setIs_follow("1");
                                // The image is set directly on the tapped view for an immediate
                                // change. notifyDataSetChanged then rebinds the rows from the
                                // updated list.
                                ivXin.setImageResource(R.mipmap.ic_xin_selected);
                                mAdapter.notifyDataSetChanged();
                                ToastUtils.toshort(getContext(), "已关注");
                            } else {
                                checkGEnterBean.getNetcafe_list().get(pos).setIs_follow("0");
                                ivXin.setImageResource(R.mipmap.ic_xin_norlmal);
                                mAdapter.notifyDataSetChanged();
                                ToastUtils.toshort(getContext(), "已取消关注");
                            }
                        } else {
                            ToastUtils.toshort(getContext(), bean.getMsg());
                        }
                    }
                }
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                // Logs the close code and reason as "code|reason" before dismissing the dialog.
                Log.i("close: ", code + "|" + reason);
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connManager != null) {
            connManager.disconnect();
        }
    }
}
