/*
 * Shows a net cafe's hot videos in a horizontal list and its live matches in a vertical list, both
 * first taken from the "getnetcafe" argument. After the fragment has been paused once, each
 * onResume calls requestBarDetail. requestBarDetail fetches the cafe's details over the shared
 * connManager field and replaces both lists. The search icon first reveals the search bar; once
 * the bar is shown, the icon sends the typed title through requestVideo. requestVideo uses a
 * connection of its own and replaces only the hot list. onDestroy closes the shared connection.
 */
package com.mimefen.lsj.ui.home.nearby;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.HotVideoAdapter;
import com.mimefen.lsj.adapter.LivingMAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.HotVideoBean;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class VideoFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_hot_video)
    RecyclerView rvHotVideo;
    @BindView(R.id.xrv_living_match)
    XRecyclerView xrvLivingMatch;
    @BindView(R.id.ll_search)
    AutoLinearLayout llSearch;
    @BindView(R.id.ll_all_hot)
    AutoLinearLayout llAllHot;
    @BindView(R.id.ll_all_living)
    AutoLinearLayout llAllLiving;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    private HotVideoAdapter mHotAdapter;
    private LivingMAdapter mLivAdapter;
    private ConnManager connManager;
    private GetNetcafeBean getNetcafeBean;
    /**
     * Starts false and is set by the first onPause, so only a resume after a pause refreshes the
     * lists.
     */
    private boolean isonPause;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bar_video;
    }

    @Override
    protected void initData() {

        getNetcafeBean = (GetNetcafeBean) getArguments().getSerializable("getnetcafe");
        if (getNetcafeBean != null) {
            // Each empty list hides its own section, and the no-data text appears only when both
            // are empty.
            if (getNetcafeBean.getHot_video_list().size() == 0) {
                llAllHot.setVisibility(View.GONE);
            }
            if (getNetcafeBean.getLive_video_list().size() == 0) {
                llAllLiving.setVisibility(View.GONE);
            }
            if (getNetcafeBean.getHot_video_list().size() == 0 && getNetcafeBean.getLive_video_list().size() == 0) {
                tvNodata.setVisibility(View.VISIBLE);
            }
            rvHotVideo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvHotVideo.setNestedScrollingEnabled(false);
            mHotAdapter = new HotVideoAdapter(getNetcafeBean.getHot_video_list());
            rvHotVideo.setAdapter(mHotAdapter);


            xrvLivingMatch.setLayoutManager(new LinearLayoutManager(getContext()));
            xrvLivingMatch.setNestedScrollingEnabled(false);
            mLivAdapter = new LivingMAdapter(getNetcafeBean.getLive_video_list());
            xrvLivingMatch.setAdapter(mLivAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isonPause) {
            requestBarDetail();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isonPause = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connManager != null) {
            connManager.disconnect();
        }
    }

    private void requestBarDetail() {
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("netcafe_id", AppConstants.netcafe_id);
        params.put("token", AppConstants.token);
        final JSONObject json = new JSONObject(params);
        // The connection is created on the first refresh and reused by later ones.
        if (connManager == null) {
            connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        }
        // When already connected the request goes out at once; otherwise the open callback sends
        // it after connecting.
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
                if (json != null) {
                    GetNetcafeBean bean = new GsonBuilder().create().fromJson(json.toString(), GetNetcafeBean.class);
                    if (bean.getC().equals(AppConstants.getNetcafeInfoUrl_sk)) {
                        // new_msg is posted before the code is checked, so it also goes out for
                        // error replies.
                        EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            // On success both adapters get the reply's lists; on any other code
                            // the server's message is shown and the lists stay as they were.
                            mHotAdapter.update(bean.getHot_video_list());
                            mLivAdapter.update(bean.getLive_video_list());
                        } else {
                            ToastUtils.toshort(getContext(), bean.getMsg());
                        }
                    }
                }
                // The dialog is dismissed after every reply, a null one included, as well as on
                // close.
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    /**
     * 搜索视频
     */
    private void requestVideo(String title) {
        // Sends the search title together with the cafe id and token under the video list key.
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("netcafe_id", AppConstants.netcafe_id);
        params.put("search_title", title);
        params.put("token", AppConstants.token);
        final JSONObject json = new JSONObject(params);
        // Each search makes a new connection, separate from the one used for refreshes, and closes
        // it once the reply has arrived.
        final ConnManager connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.getNetcafeVideoListUrl_sk, json.toString());
        } else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.getNetcafeVideoListUrl_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                HotVideoBean bean = new GsonBuilder().create().fromJson(json.toString(), HotVideoBean.class);
                // A reply with another c value or a non-200OK code changes nothing and shows no
                // message, but the dialog is still dismissed and the connection closed below.
                if (bean.getC().equals(AppConstants.getNetcafeVideoListUrl_sk)) {
                    if (TextUtils.equals(bean.getCode(), "200OK")) {
                        EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                        // An empty or missing result keeps the current hot list and only shows a
                        // toast.
                        if (bean.getHot_video_list() != null && bean.getHot_video_list().size() != 0) {
                            mHotAdapter.update(bean.getHot_video_list());
                        } else {
                            ToastUtils.toshort(getContext(), "暂无热门视频");
                        }
                    }
                }
                ProgressDialogUtils.getInstance().dismiss();
                connManager.disconnect();
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        // The checks run in this order so that the tap which reveals the bar does not also search;
        // with the bar hidden, the first tap only shows it and the second searches the typed text.
        if (llSearch.getVisibility() == View.VISIBLE) {
            // Empty input shows a toast instead of sending a request.
            if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                requestVideo(etSearch.getText().toString());
            } else {
                ToastUtils.toshort(getContext(), "搜索内容不能为空~");
            }
        }
        if (llSearch.getVisibility() == View.GONE) {
            llSearch.setVisibility(View.VISIBLE);
        }
    }
}
