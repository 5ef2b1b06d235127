/*
 * Shows a list of internet cafés for the current game and lets the user follow or unfollow them,
 * or open one café's detail screen. All three requests share one lazily created ConnManager
 * socket. Each request registers a new listener that replaces the previous one, so replies are
 * handled by whichever request ran last. A reply is used only when its echoed command "c" matches
 * the request's command and its code is "200OK". Any other code shows the server message. A
 * loading dialog is shown before each request and dismissed in both the response and close
 * callbacks.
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
import com.mimefen.lsj.adapter.AboutBarAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.AttentionMatchBean;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.ad_netcafe.AdNetcafeBean;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;
import com.mimefen.lsj.ui.home.nearby.InternetBarActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AboutBarActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.xrv_aboutbar)
    XRecyclerView xrvAboutbar;

    /**
     * One socket shared by the list, detail and follow requests. It is created on first use and
     * disconnected in onDestroy. requestAboutBar always runs from initData, so it is non-null by
     * the time onDestroy runs.
     */
    private ConnManager connManager;
    /**
     * Created only once, on the first successful list reply. requestAttention later calls
     * notifyDataSetChanged on it, which relies on the list having loaded.
     */
    private AboutBarAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_match_aboutbar;
    }

    @Override
    protected void initData() {
        tvTop.setText("关联网咖");

        xrvAboutbar.setLayoutManager(new LinearLayoutManager(this));
        xrvAboutbar.setLoadingMoreProgressStyle(3);
        // Pull-to-refresh is off, so the list is fetched only once, from initData.
        xrvAboutbar.setPullRefreshEnabled(false);

        requestAboutBar();
    }

    /***
     * 获取广告网咖列表
     */
    private void requestAboutBar() {
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        // The list is scoped to the selected game and to the user's stored longitude and latitude.
        params.put("game_id", AppConstants.game_id);
        params.put("token", AppConstants.token);
        params.put("lng", AppConstants.longitude);
        params.put("lat", AppConstants.latitude);
        final JSONObject json = new JSONObject(params);

        // The message is sent on exactly one path. If already connected it is sent now; otherwise
        // connect() is called and open() sends the same JSON once the socket opens.
        if (connManager == null) {
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.get_ad_netcafe_list_sk, json.toString());
        } else {
            connManager.connect();
        }
        // This replaces any listener set by an earlier request on the shared socket, so only the
        // latest request's response handler runs.
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.get_ad_netcafe_list_sk, json.toString());
            }

            @Override
            public void response(String str, long heartTime) {
                Log.i("response: ", str);
                if (str != null) {
                    AdNetcafeBean adNetcafeBean = new GsonBuilder().create().fromJson(str.toString(), AdNetcafeBean.class);
                    // Replies for other commands arriving on the shared socket are ignored here,
                    // but the dialog below is still dismissed.
                    if (adNetcafeBean.getC().equals(AppConstants.get_ad_netcafe_list_sk)) {
                        if (TextUtils.equals(adNetcafeBean.getCode(), "200OK")) {


                            // Only the first successful reply builds the adapter and its click
                            // handlers. Later successful replies are parsed but do not change what
                            // is shown.
                            if (mAdapter == null) {
                                mAdapter = new AboutBarAdapter(adNetcafeBean.getNetcafe_list());
                                xrvAboutbar.setAdapter(mAdapter);

                                mAdapter.setOnItemClickListener(new AboutBarAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(String netcafe_id) {
                                        requestBarDetail(netcafe_id);
                                    }

                                    @Override
                                    public void onClickAttention(int pos, ImageView ivXin) {
                                        // The toggle follows the status codes in
                                        // requestAttention's doc comment. If the item's is_follow
                                        // is "0", status "2" is sent to follow; any other value
                                        // sends "1" to unfollow.
                                        if (adNetcafeBean.getNetcafe_list().get(pos).getIs_follow().equals("0")) {
                                            requestAttention(adNetcafeBean, pos, "2", ivXin);
                                        } else {
                                            requestAttention(adNetcafeBean, pos, "1", ivXin);
                                        }
                                    }
                                });
                            }

                        } else {
                            ToastUtils.toshort(AboutBarActivity.this, adNetcafeBean.getMsg());
                        }
                    }
                }
                // Runs for every non-null reply, matched or not, so a stray message on the socket
                // also closes the loading dialog.
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int i, String s) {
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    /****
     * 获取网咖详情
     *
     * @param netcafe_id
     */
    private void requestBarDetail(String netcafe_id) {
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        // Stores the tapped café id globally before sending. requestAttention reads the id from
        // here rather than from the clicked row.
        AppConstants.netcafe_id = netcafe_id;
        params.put("netcafe_id", netcafe_id);
        params.put("token", AppConstants.token);
        final JSONObject json = new JSONObject(params);

        if (connManager == null) {
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }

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
            public void response(String str, long heartTime) {
                Log.i("response: ", str);
                if (str != null) {
                    GetNetcafeBean gfbean = new GsonBuilder().create().fromJson(str.toString(), GetNetcafeBean.class);
                    if (gfbean.getC().equals(AppConstants.getNetcafeInfoUrl_sk)) {
                        if (TextUtils.equals(gfbean.getCode(), "200OK")) {
                            // Broadcasts the reply's new_msg value as a string, so subscribers can
                            // refresh a message count before the detail screen opens.
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(gfbean.getNew_msg())));

                            Intent intent = new Intent(AboutBarActivity.this, InternetBarActivity.class);
                            // The whole parsed detail reply is handed to InternetBarActivity under
                            // the key "getnetcafe".
                            intent.putExtra("getnetcafe", gfbean);
                            startActivity(intent);

                        } else {
                            ToastUtils.toshort(AboutBarActivity.this, gfbean.getMsg());
                        }
                    }
                }
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int i, String s) {
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    /****
     * follow_netcafe 关注网咖状态
     *
     * @param status 1取消 2添加
     */
    private void requestAttention(final AdNetcafeBean adNetcafeBean, final int pos, final String status, final ImageView ivXin) {
        ProgressDialogUtils.getInstance().show(AboutBarActivity.this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        // The id comes from AppConstants.netcafe_id, i.e. the last café opened through
        // requestBarDetail, not from the item at pos.
        params.put("netcafe_id", AppConstants.netcafe_id);
        params.put("status", status);
        final JSONObject json = new JSONObject(params);

        if (connManager == null) {
            connManager = new ConnManager(AboutBarActivity.this, "203.0.113.10", 9502);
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
            public void response(String str, long heartTime) {
                Log.i("response: ", str);
                if (str != null) {
                    AttentionMatchBean bean = new GsonBuilder().create().fromJson(str.toString(), AttentionMatchBean.class);
                    if (bean.getC().equals(AppConstants.follow_netcafeUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                            // On success the local model is updated to match the request. Status
                            // "2" sets is_follow to "1" with the filled heart; status "1" sets it
                            // to "0" with the empty heart. The next tap then sends the opposite
                            // status.
                            if (status.equals("2")) {
                                adNetcafeBean.getNetcafe_list().get(pos).setIs_follow("1");
                                ivXin.setImageResource(R.mipmap.ic_xin_selected);
                                // The model was changed first, so rows rebound by the adapter show
                                // the new follow state.
                                mAdapter.notifyDataSetChanged();
                                ToastUtils.toshort(AboutBarActivity.this, "已关注");
                            } else {
                                adNetcafeBean.getNetcafe_list().get(pos).setIs_follow("0");
                                ivXin.setImageResource(R.mipmap.ic_xin_norlmal);
                                mAdapter.notifyDataSetChanged();
                                ToastUtils.toshort(AboutBarActivity.this, "已取消关注");
                            }
                        } else {
                            ToastUtils.toshort(AboutBarActivity.this, bean.getMsg());
                        }
                    }
                }
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int i, String s) {
                // Logs the close code and reason and dismisses the dialog. The follow state is
                // left unchanged when the socket closes without a reply.
                Log.i("close: ", i + "|" + s);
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
        connManager.disconnect();
    }
}
