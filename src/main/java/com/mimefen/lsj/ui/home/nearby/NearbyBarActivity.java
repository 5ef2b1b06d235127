/*
 * Shows a list of nearby internet cafes fetched over one socket connection managed by ConnManager,
 * and lets the user re-sort it, follow or unfollow a cafe, and open a cafe's detail screen. Each
 * request method builds a JSON body from shared AppConstants values, sends it at once when
 * connected, or else connects so the listener's open() callback can send it. Only one
 * RequestListener is installed at a time, so replies are routed by the flags isbar, isdetail and
 * isonPause and by the c field of each parsed reply. A successful reply posts a MessageEvent with
 * its new_msg count, and an ERRORTOKEN reply to the list request clears the stored user and opens
 * LoginActivity.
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

import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.NearbyBarAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.AttentionMatchBean;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;
import com.mimefen.lsj.bean.nearby_netcafe.NearbyNetCafeBean;
import com.mimefen.lsj.ui.home.SearchActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;
import com.mimefen.lsj.widget.UpdateDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * initData loads the list with no sort, onPause marks isonPause so that onResume reloads with any
 * place picked in SearchActivity, and onDestroy disconnects the shared socket.
 */
public class NearbyBarActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.xrv_nearby_bar)
    XRecyclerView xrvNearbyBar;
    @BindView(R.id.vs_nodata)
    ViewStub vsNodata;
    @BindView(R.id.ll_matchs)
    AutoLinearLayout llMatchs;
    @BindView(R.id.ll_vips)
    AutoLinearLayout llVips;
    @BindView(R.id.iv_matchs)
    ImageView ivMatchs;
    @BindView(R.id.iv_vips)
    ImageView ivVips;
    @BindView(R.id.ll_location)
    AutoLinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Created on the first list reply that holds entries; it stays null while replies are empty,
     * and later replies call update() on it instead.
     */
    private NearbyBarAdapter mAdapter;
    /**
     * One connection shared by all three request methods, created by whichever of them runs first.
     */
    private ConnManager connManager;
    /**
     * True while a reply to initData or to a sort tap is awaited; the listener clears it after the
     * first reply it parses, whatever that reply's command.
     */
    private boolean isbar = true;
    /**
     * Arrow state of the matchs header: true means the next tap sends "1" and shows the up arrow,
     * false means it sends "2"; tapping the vips header resets it to true.
     */
    private boolean isMup = true;
    /**
     * Same toggle for the vips header, reset to true by a tap on the matchs header.
     */
    private boolean isVup = true;
    /**
     * Set by onPause; makes onResume reload and sends the next reply through the list branch that
     * also hides or shows the empty view, then the listener clears it.
     */
    private boolean isonPause;
    /**
     * Set by requestBarDetail and cleared by whichever listener handles the next reply; while set,
     * open() resends detailJson instead of its own body.
     */
    private boolean isdetail;
    /**
     * The detail request of the cafe last tapped, sent from open() while isdetail is set.
     */
    private String detailJson;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_nearby_bar;
    }

    @Override
    protected void initData() {
        tvTop.setText("附近的网咖");
        tvLocation.setText(AppConstants.city);
        xrvNearbyBar.setLayoutManager(new LinearLayoutManager(this));
        xrvNearbyBar.setLoadingMoreProgressStyle(3);
        // Pull-to-refresh is off, so the list is reloaded only by onResume and the sort headers.
        xrvNearbyBar.setPullRefreshEnabled(false);
        // First load with neither sort applied, both values "0".
        requestNearbyBar("0", "0");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // False on the first resume, since initData has already requested the list. After a pause,
        // a district picked in search wins over a picked city, and with neither the current city
        // stays; e.g. searchQu empty and searchCity set makes city equal searchCity before the
        // reload.
        if (isonPause) {
            if (!AppConstants.searchQu.equals("")) {
                AppConstants.city = AppConstants.searchQu;
                tvLocation.setText(AppConstants.searchQu);
            } else {
                if (!AppConstants.searchCity.equals("")) {
                    AppConstants.city = AppConstants.searchCity;
                    tvLocation.setText(AppConstants.searchCity);
                } else {
                    tvLocation.setText(AppConstants.city);
                }
            }
            // Reloads with no sort; the request reads AppConstants.city, so it uses the place just
            // picked.
            requestNearbyBar("0", "0");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ToastUtils.cancle();
        // Lets the reply to the reload started in onResume take the isonPause branch.
        isonPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // connManager is set by requestNearbyBar, which initData calls.
        connManager.disconnect();
    }

    /**
     * 查找附近的网咖
     */
    private void requestNearbyBar(String game_num, String follow_num) {
        // Dismissed by the listener after any reply or on close.
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("city", AppConstants.city);
        params.put("lng", AppConstants.longitude);
        params.put("lat", AppConstants.latitude);
        params.put("token", AppConstants.token);
        // game_num and follow_num carry the sort choice made in onViewClicked: "0", "1" or "2".
        params.put("game_num", game_num);
        params.put("follow_num", follow_num);
        final JSONObject json = new JSONObject(params);
        // The first request of any kind builds the connection; later ones reuse it.
        if (null == connManager) {
            connManager = new ConnManager(NearbyBarActivity.this, "203.0.113.10", 9502);
        }
        // When connected the body goes out now; otherwise connect() is called and open() sends the
        // body that the listener captures as json.
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.nearbyNetcafeUrl_sk, json.toString());
        } else {
            connManager.connect();
        }
        // The detail request sets no listener of its own, so its reply reaches the listener set here
        // or in requestAttention; both carry an isdetail branch for that case and send it from
        // open() after a reconnect.
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            // Prefers the pending detail body, because isdetail is true only while a detail reply
            // is awaited.
            @Override
            public void open() {
                if (isdetail) {
                    connManager.sendMessage(AppConstants.getNetcafeInfoUrl_sk, detailJson);
                } else {
                    connManager.sendMessage(AppConstants.nearbyNetcafeUrl_sk, json.toString());
                }
            }

            @Override
            public void response(String json, long time) {
                Log.i("response: ", json);
                // A reply is parsed as the bean of every branch whose flag is set, and the c field
                // decides which request it answers; a reply for another command passes through
                // unhandled.
                if (json != null) {
                    if (isbar) {
                        final NearbyNetCafeBean nearby = new GsonBuilder().create().fromJson(json.toString(), NearbyNetCafeBean.class);
                        if (nearby.getC().equals(AppConstants.nearbyNetcafeUrl_sk)) {
                            if (TextUtils.equals(nearby.getCode(), "200OK")) {
                                // is_force 1 opens the update dialog with the given Android
                                // download address before the list is shown.
                                if (nearby.getIs_force() == 1) {
                                    UpdateDialog.showDialog(NearbyBarActivity.this, nearby.getAndroid_url());
                                }
                                EventBus.getDefault().post(new MessageEvent(String.valueOf(nearby.getNew_msg())));
                                // On the first reply an empty list shows the no-data stub and
                                // leaves mAdapter null, so a later reply with entries still builds
                                // the adapter.
                                if (null == mAdapter) {
                                    if (nearby.getNearby_netcafe_list().size() == 0) {
                                        vsNodata.setVisibility(View.VISIBLE);
                                        TextView tv = (TextView) findViewById(R.id.tv_nodata);
                                        tv.setText("网咖正在录入中\n敬请期待哦~");
                                    } else {
                                        mAdapter = new NearbyBarAdapter(nearby.getNearby_netcafe_list());
                                        xrvNearbyBar.setAdapter(mAdapter);
                                        // The click handlers read is_follow from the bean of this
                                        // reply, which the listener captures as nearby.
                                        mAdapter.setOnItemClickListener(new NearbyBarAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(String netid) {
                                                requestBarDetail(netid);
                                            }

                                            @Override
                                            public void onClickAttention(int pos, ImageView ivXin) {
                                                // is_follow "0" means not followed, so status "2" is
                                                // sent to follow; any other value sends "1" to
                                                // unfollow, and requestAttention writes the new
                                                // is_follow back on success.
                                                if (nearby.getNearby_netcafe_list().get(pos).getIs_follow().equals("0")) {
                                                    //关注
                                                    requestAttention(nearby, pos, "2", ivXin);

                                                } else {
                                                    //取关
                                                    requestAttention(nearby, pos, "1", ivXin);
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    mAdapter.update(nearby.getNearby_netcafe_list());
                                }
                            } else {
                                // Rejected token: stored user info is cleared, LoginActivity is
                                // started and FinishEvent is posted to EventBus subscribers before
                                // this screen finishes.
                                if (nearby.getCode().equals("ERRORTOKEN")) {
                                    UserSpUtils.clearInfo(NearbyBarActivity.this);
                                    startActivity(new Intent(NearbyBarActivity.this, LoginActivity.class));
                                    EventBus.getDefault().post(new FinishEvent());
                                    NearbyBarActivity.this.finish();
                                } else {
                                    ToastUtils.toshort(NearbyBarActivity.this, nearby.getMsg());
                                }
                            }
                        }
                        // Cleared even when c named another command, so a later list reply is
                        // handled only after a sort tap sets it again or a resume sets isonPause.
                        isbar = false;
                    }
                    if (isdetail) {
                        // Detail reply, whether the send came from requestBarDetail directly or
                        // from open() after a reconnect.
                        GetNetcafeBean getnetcafe = new GsonBuilder().create().fromJson(json.toString(), GetNetcafeBean.class);
                        if (getnetcafe.getC().equals(AppConstants.getNetcafeInfoUrl_sk)) {
                            if (TextUtils.equals(getnetcafe.getCode(), "200OK")) {
                                EventBus.getDefault().post(new MessageEvent(String.valueOf(getnetcafe.getNew_msg())));
                                Intent intent = new Intent(NearbyBarActivity.this, InternetBarActivity.class);
                                // The bean travels as an Intent extra, so it must be Serializable
                                // or Parcelable.
                                intent.putExtra("getnetcafe", getnetcafe);
                                startActivity(intent);
                            } else {
                                ToastUtils.toshort(NearbyBarActivity.this, getnetcafe.getMsg());
                            }
                        }
                        // Cleared after any reply, ending the wait for the detail even if c did
                        // not match.
                        isdetail = false;
                    }

                    // Reply to the reload from onResume. Unlike the isbar branch it hides the stub
                    // when entries arrive and shows it again when the list comes back empty,
                    // updating an existing adapter either way. If isbar is also set, the same list
                    // reply runs through both branches.
                    if (isonPause) {
                        final NearbyNetCafeBean nearby = new GsonBuilder().create().fromJson(json.toString(), NearbyNetCafeBean.class);
                        if (nearby.getC().equals(AppConstants.nearbyNetcafeUrl_sk)) {
                            if (TextUtils.equals(nearby.getCode(), "200OK")) {
                                EventBus.getDefault().post(new MessageEvent(String.valueOf(nearby.getNew_msg())));
                                if (nearby.getIs_force() == 1) {
                                    UpdateDialog.showDialog(NearbyBarActivity.this, nearby.getAndroid_url());
                                }
                                if (null == mAdapter) {
                                    if (nearby.getNearby_netcafe_list().size() == 0) {
                                        vsNodata.setVisibility(View.VISIBLE);
                                        TextView tv = (TextView) findViewById(R.id.tv_nodata);
                                        tv.setText("网咖正在录入中\n敬请期待哦~");
                                    } else {
                                        vsNodata.setVisibility(View.GONE);
                                        mAdapter = new NearbyBarAdapter(nearby.getNearby_netcafe_list());
                                        xrvNearbyBar.setAdapter(mAdapter);
                                        mAdapter.setOnItemClickListener(new NearbyBarAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(String netid) {
                                                requestBarDetail(netid);
                                            }

                                            @Override
                                            public void onClickAttention(int pos, ImageView ivXin) {
                                                if (nearby.getNearby_netcafe_list().get(pos).getIs_follow().equals("0")) {
                                                    //关注
                                                    requestAttention(nearby, pos, "2", ivXin);

                                                } else {
                                                    //取关
                                                    requestAttention(nearby, pos, "1", ivXin);
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    // An existing adapter gets the empty list and the stub is
                                    // shown over it.
                                    if (nearby.getNearby_netcafe_list().size() == 0) {
                                        mAdapter.update(nearby.getNearby_netcafe_list());
                                        vsNodata.setVisibility(View.VISIBLE);
                                        TextView tv = (TextView) findViewById(R.id.tv_nodata);
                                        tv.setText("网咖正在录入中\n敬请期待哦~");
                                    } else {
                                        vsNodata.setVisibility(View.GONE);
                                        mAdapter.update(nearby.getNearby_netcafe_list());
                                    }
                                }
                            } else {
                                if (nearby.getCode().equals("ERRORTOKEN")) {
                                    UserSpUtils.clearInfo(NearbyBarActivity.this);
                                    startActivity(new Intent(NearbyBarActivity.this, LoginActivity.class));
                                    EventBus.getDefault().post(new FinishEvent());
                                    NearbyBarActivity.this.finish();
                                } else {
                                    ToastUtils.toshort(NearbyBarActivity.this, nearby.getMsg());
                                }
                            }
                        }
                        // Cleared after any reply, so only one reply per resume reaches this
                        // branch.
                        isonPause = false;
                    }

                }
                // Dismissed for every reply, including a null one or one that no branch handled.
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
                // A closed connection also ends the loading dialog, so it does not stay on screen
                // without a reply.
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    /**
     * Follows with status "2" or unfollows with "1", as chosen by onClickAttention, and on success
     * updates is_follow at pos in netCafeBean, the heart icon ivXin and the adapter.
     */
    private void requestAttention(final NearbyNetCafeBean netCafeBean, final int pos, final String status, final ImageView ivXin) {
        ProgressDialogUtils.getInstance().show(NearbyBarActivity.this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        // The cafe id is read from AppConstants.netcafe_id, which requestBarDetail writes, not
        // from the entry at pos.
        params.put("netcafe_id", AppConstants.netcafe_id);
        params.put("status", status);
        final JSONObject json = new JSONObject(params);
        if (null == connManager) {
            connManager = new ConnManager(NearbyBarActivity.this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.follow_netcafeUrl_sk, json.toString());
        } else {
            connManager.connect();
        }

        // Replaces the list listener; until requestNearbyBar runs again, list replies arrive here
        // and fail the c check below.
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                if (isdetail) {
                    connManager.sendMessage(AppConstants.getNetcafeInfoUrl_sk, detailJson);
                } else {
                    connManager.sendMessage(AppConstants.follow_netcafeUrl_sk, json.toString());
                }
            }

            @Override
            public void response(String json, long time) {
                Log.i("response: ", json);
                if (json != null) {
                    // Every reply is first parsed as AttentionMatchBean, and the c check skips
                    // replies to other commands.
                    final AttentionMatchBean followmatch = new GsonBuilder().create().fromJson(json.toString(), AttentionMatchBean.class);
                    if (followmatch.getC().equals(AppConstants.follow_netcafeUrl_sk)) {
                        if (TextUtils.equals(followmatch.getCode(), "200OK")) {
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(followmatch.getNew_msg())));
                            // E.g. status "2" on a cafe with is_follow "0" sets it to "1" and
                            // shows the selected heart; a later tap then sees "1" and sends "1" to
                            // unfollow.
                            if (status.equals("2")) {
                                netCafeBean.getNearby_netcafe_list().get(pos).setIs_follow("1");
                                ivXin.setImageResource(R.mipmap.ic_xin_selected);
                                ToastUtils.toshort(NearbyBarActivity.this, "已关注");
                                mAdapter.notifyDataSetChanged();
                            } else {
                                netCafeBean.getNearby_netcafe_list().get(pos).setIs_follow("0");
                                ivXin.setImageResource(R.mipmap.ic_xin_norlmal);
                                ToastUtils.toshort(NearbyBarActivity.this, "已取消关注");
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.toshort(NearbyBarActivity.this, followmatch.getMsg());
                        }
                    }

                    // A detail reply that arrives while this listener is installed is handled
                    // here, just as in requestNearbyBar.
                    if (isdetail) {
                        GetNetcafeBean getnetcafe = new GsonBuilder().create().fromJson(json.toString(), GetNetcafeBean.class);
                        if (getnetcafe.getC().equals(AppConstants.getNetcafeInfoUrl_sk)) {
                            if (TextUtils.equals(getnetcafe.getCode(), "200OK")) {
                                EventBus.getDefault().post(new MessageEvent(String.valueOf(getnetcafe.getNew_msg())));

                                Intent intent = new Intent(NearbyBarActivity.this, InternetBarActivity.class);
                                intent.putExtra("getnetcafe", getnetcafe);
                                startActivity(intent);
                            } else {
                                ToastUtils.toshort(NearbyBarActivity.this, getnetcafe.getMsg());
                            }
                        }
                        isdetail = false;
                    }
                }
                // Dismissed for every reply and for a null one.
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    /**
     * 网咖详情
     */
    private void requestBarDetail(String netcafe_id) {
        // Set before sending, so whichever listener is installed treats the next reply as the
        // detail reply.
        isdetail = true;
        ProgressDialogUtils.getInstance().show(NearbyBarActivity.this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        // Kept in shared state, where requestAttention reads it as the cafe to follow.
        AppConstants.netcafe_id = netcafe_id;
        params.put("netcafe_id", netcafe_id);
        params.put("token", AppConstants.token);
        final JSONObject json = new JSONObject(params);
        // While not connected, the installed listener sends it from open().
        detailJson = json.toString();
        // No listener is set here; the reply goes to the one last installed by requestNearbyBar or
        // requestAttention.
        if (null == connManager) {
            connManager = new ConnManager(NearbyBarActivity.this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.getNetcafeInfoUrl_sk, json.toString());
        } else {
            connManager.connect();
        }
    }


    @OnClick({R.id.iv_back, R.id.ll_location, R.id.ll_matchs, R.id.ll_vips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_location:
                // On return, onResume reads AppConstants.searchQu and searchCity to choose the
                // city.
                startActivity(new Intent(this, SearchActivity.class));
                break;
            // Each tap alternates game_num and resets the vips header to its down arrow and first
            // state; e.g. the first tap sends ("1","0") with the up arrow, the second ("2","0")
            // with the down arrow, the third ("1","0") again.
            case R.id.ll_matchs:
                isVup = true;
                ivVips.setImageResource(R.mipmap.ic_xia);
                if (isMup) {
                    // isbar must be set before the request, or the listener would skip the list
                    // reply unless isonPause were set.
                    isbar = true;
                    requestNearbyBar("1", "0");
                    ivMatchs.setImageResource(R.mipmap.ic_shang);
                    isMup = false;
                } else {
                    isbar = true;
                    requestNearbyBar("2", "0");
                    ivMatchs.setImageResource(R.mipmap.ic_xia);
                    isMup = true;
                }
                break;
            // Same toggle for follow_num: first tap ("0","1") with the up arrow, second ("0","2"),
            // and the matchs header goes back to its first state.
            case R.id.ll_vips:
                isMup = true;
                ivMatchs.setImageResource(R.mipmap.ic_xia);
                if (isVup) {
                    isbar = true;
                    requestNearbyBar("0", "1");
                    ivVips.setImageResource(R.mipmap.ic_shang);
                    isVup = false;
                } else {
                    isbar = true;
                    requestNearbyBar("0", "2");
                    ivVips.setImageResource(R.mipmap.ic_xia);
                    isVup = true;
                }
                break;
        }
    }
}
