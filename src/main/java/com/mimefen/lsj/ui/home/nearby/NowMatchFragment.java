/*
 * Shows the match list of one net cafe passed in the fragment arguments and lets the user follow
 * or unfollow each match over a socket connection. initData builds the list from the "getnetcafe"
 * argument, and a tap on an item's heart calls requestAttention. On success, requestAttention
 * flips that item's is_follow flag and icon. After the fragment has been paused once, each
 * onResume calls requestBarDetail to fetch the cafe's details again and replace the list. Follow
 * requests share the connManager field, which onDestroy disconnects, while each refresh uses a
 * connection of its own.
 */
package com.mimefen.lsj.ui.home.nearby;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.NowMatchAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.AttentionMatchBean;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class NowMatchFragment extends BaseFragment {

    @BindView(R.id.xrv_match_now)
    XRecyclerView xrvMatchNow;
    private NowMatchAdapter mAdapter;
    private ConnManager connManager;
    private GetNetcafeBean getNetcafeBean;
    /**
     * Set by the first onPause and never cleared, so the resume that follows creation does not
     * refresh, while every resume after a pause does.
     */
    private boolean isonPause = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_now_match;
    }

    @Override
    protected void initData() {
        // Any exception here, such as missing arguments, is printed and leaves the list without an
        // adapter.
        try {

        getNetcafeBean = (GetNetcafeBean) getArguments().getSerializable("getnetcafe");
        // With no cafe bean the recycler view gets no layout manager or adapter and stays empty.
        if (getNetcafeBean != null) {

        xrvMatchNow.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvMatchNow.setLoadingMoreProgressStyle(3);
        xrvMatchNow.setPullRefreshEnabled(false);

            // The adapter is built on the bean's own game list, so the is_follow changes made in
            // requestAttention are what it shows after notifyDataSetChanged.
            mAdapter = new NowMatchAdapter("2", getNetcafeBean.getGame_list());
            xrvMatchNow.setAdapter(mAdapter);

            //点击加关注 or 取消关注
            mAdapter.setOnItemClickListener(new NowMatchAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, ImageView ivXin) {
                    // Maps the current flag to the request status: is_follow "0" sends status "2"
                    // to follow, and any other value sends "1" to unfollow.
                    if (getNetcafeBean.getGame_list().get(pos).getIs_follow().equals("0")) {
                        //未加关注
                        requestAttention(getNetcafeBean, pos, "2", ivXin);
                    } else {
                        //已加关注
                        requestAttention(getNetcafeBean, pos, "1", ivXin);
                    }
                }
            });
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request carries token, game id, online type and cafe id from AppConstants plus the
     * caller's status; pos and ivXin only say which list item and heart icon to update when the
     * reply arrives.
     */
    private void requestAttention(GetNetcafeBean getNetcafeBean, int pos, String status, ImageView ivXin) {
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("game_id", AppConstants.game_id);
        params.put("game_online", AppConstants.type);
        params.put("netcafe_id", AppConstants.netcafe_id);
        params.put("status", status);
        JSONObject json = new JSONObject(params);
        // The connection is made on the first tap and kept in the field for later taps.
        if (connManager == null) {
            connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        }
        // When already connected the message goes out at once; otherwise it connects and the open
        // callback sends the same JSON.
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
            public void response(String json, long heartTime) {
                ProgressDialogUtils.getInstance().dismiss();
                Log.i("response: ", json);
                if (json != null) {
                    AttentionMatchBean bean = new GsonBuilder().create().fromJson(json.toString(), AttentionMatchBean.class);
                    // A reply is handled only when its c field matches the follow request's key,
                    // so replies to other requests are ignored.
                    if (bean.getC().equals(AppConstants.attentionMatchUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                            // Example: tapping an unfollowed item (is_follow "0") sent status "2",
                            // so a 200OK reply sets is_follow to "1" and shows the selected heart;
                            // tapping again sends "1" and sets it back to "0".
                            if (status.equals("2")) {
                                //加关注
                                getNetcafeBean.getGame_list().get(pos).setIs_follow("1");
                                ivXin.setImageResource(R.mipmap.ic_xin_selected);
                                mAdapter.notifyDataSetChanged();
                                ToastUtils.toshort(getContext(), "已关注");
                            } else {
                                //取消关注
                                getNetcafeBean.getGame_list().get(pos).setIs_follow("0");
                                ivXin.setImageResource(R.mipmap.ic_xin_norlmal);
                                mAdapter.notifyDataSetChanged();
                                ToastUtils.toshort(getContext(), "已取消关注");
                            }
                        } else if (bean.getCode().equals("ERRORTOKEN")) {
                            UserSpUtils.clearInfo(getContext());
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            EventBus.getDefault().post(new FinishEvent());
                        } else {
                            ToastUtils.toshort(getContext(), bean.getMsg());
                        }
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

    @Override
    public void onResume() {
        super.onResume();
        if(isonPause) {
            requestBarDetail();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any toast still showing so it does not linger after leaving the screen.
        ToastUtils.cancle();
        isonPause = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the follow connection is closed here; refresh connections close themselves when
        // their reply arrives.
        if (connManager != null) {
            connManager.disconnect();
        }
    }

    /**
     * Fetches the cafe's details with its id and token and hands the new game list to the adapter,
     * so the reply's is_follow values replace the ones set locally.
     */
    private void requestBarDetail() {
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("netcafe_id", AppConstants.netcafe_id);
        params.put("token", AppConstants.token);
        final JSONObject json = new JSONObject(params);
        // Each refresh opens its own connection, closed once the reply has arrived, and does not
        // use the connManager field.
        final ConnManager connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        connManager.connect();
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.getNetcafeInfoUrl_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                ProgressDialogUtils.getInstance().dismiss();
                // Disconnects as soon as any reply arrives, before it is parsed.
                connManager.disconnect();
                Log.i("response: ", json);
                if (json != null) {
                    GetNetcafeBean bean = new GsonBuilder().create().fromJson(json.toString(), GetNetcafeBean.class);
                    if (bean.getC().equals(AppConstants.getNetcafeInfoUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                            mAdapter.update(bean.getGame_list());
                        } else if (bean.getCode().equals("ERRORTOKEN")) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                            EventBus.getDefault().post(new FinishEvent());
                            getActivity().finish();
                        } else {
                            ProgressDialogUtils.getInstance().dismiss();
                            ToastUtils.toshort(getContext(), bean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
                // The dialog is also dismissed when the connection closes, so it does not stay up
                // when no reply comes.
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }
}
