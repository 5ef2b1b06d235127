/*
 * Drives the match section's home screen. It sends a home request with city, coordinates and token
 * over a socket held by ConnManager. One shared response listener splits each reply into banner
 * ads, live items and history items, which are shown in two horizontal lists. Three flags route
 * replies: isHome for the first load, isonPause for reloads after the fragment was paused or
 * hidden, and isNetcafe for a cafe-detail request started by a banner tap. Banner taps pass their
 * ids mostly through static AppConstants fields; header buttons use intent extras or none.
 */
package com.mimefen.lsj.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.HistoryAdapter;
import com.mimefen.lsj.adapter.LivingAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.get_netcafe_info.GetNetcafeBean;
import com.mimefen.lsj.bean.home.Ad_list;
import com.mimefen.lsj.bean.home.Game_news_list;
import com.mimefen.lsj.bean.home.HomeBean;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.ui.home.match.MatchTableActivity;
import com.mimefen.lsj.ui.home.nearby.InternetBarActivity;
import com.mimefen.lsj.ui.home.nearby.MyBarActivity;
import com.mimefen.lsj.ui.home.nearby.NearbyBarActivity;
import com.mimefen.lsj.ui.home.nearby.VideoActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.ui.team.beauty.BeautyActivity;
import com.mimefen.lsj.ui.team.beauty.BeautyInfoActivity;
import com.mimefen.lsj.ui.team.master.MasterActivity;
import com.mimefen.lsj.ui.team.master.MasterInfoActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;
import com.mimefen.lsj.widget.UpdateDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MatchCoreFragment extends BaseFragment {

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_history)
    AutoLinearLayout llHistory;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.ll_location)
    AutoLinearLayout llLocation;
    @BindView(R.id.ll_signup)
    AutoLinearLayout llSignup;
    @BindView(R.id.ll_nearby)
    AutoLinearLayout llNearby;
    @BindView(R.id.tv_online_match)
    RelativeLayout tvOnlineMatch;
    @BindView(R.id.tv_bar_match)
    RelativeLayout tvBarMatch;
    @BindView(R.id.ll_ing)
    AutoLinearLayout llIng;
    @BindView(R.id.tv_ing_more)
    TextView tvIngMore;
    @BindView(R.id.rv_ing_home)
    RecyclerView rvIngHome;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.rv_history_home)
    RecyclerView rvHistoryHome;
    @BindView(R.id.tv_history_more)
    TextView tvHistoryMore;
    @BindView(R.id.ll_bar)
    AutoLinearLayout llBar;
    /**
     * Adapters are built on the same list objects below, so clearing and refilling those lists and
     * calling notifyDataSetChanged refreshes the views without new adapters.
     */
    private LivingAdapter livingAdapter;
    private HistoryAdapter historyAdapter;
    /**
     * Holds items whose game_news_type is "1"; historyList holds every other item from the same
     * reply.
     */
    private List<Game_news_list> ingList = new ArrayList<>();
    private List<Game_news_list> historyList = new ArrayList<>();
    /**
     * True until the first reply tagged with the home command arrives. Later home replies are
     * handled only through the isonPause branch.
     */
    private boolean isHome = true;
    /**
     * Set by onPause or when the fragment is hidden. onResume and onHiddenChanged read it to
     * decide whether to reload, and the listener clears it once a home reply is processed.
     */
    private boolean isonPause;
    private ConnManager connManager;
    /**
     * Latest successful home reply. Banner click handlers read ads from it by page position.
     */
    private HomeBean homeBean;
    /**
     * True while a cafe-detail request is outstanding. It is set by requestBarDetail and cleared
     * by the matching reply or by a socket close.
     */
    private boolean isNetcafe;
    /**
     * Body of the pending cafe request, kept so the open callback can resend it after a reconnect.
     */
    private JSONObject netcafeJson;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_core;
    }

    @Override
    protected void initData() {
        // Any exception during setup is only printed, so the fragment stays up but may show empty
        // lists.
        try {
            tvLocation.setText(AppConstants.city);

            // Both lists scroll horizontally inside the ScrollView. Nested scrolling is off so the
            // outer ScrollView keeps handling vertical scrolling.
            rvIngHome.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvIngHome.setHasFixedSize(true);
            rvIngHome.setNestedScrollingEnabled(false);
            rvHistoryHome.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvHistoryHome.setHasFixedSize(true);
            rvHistoryHome.setNestedScrollingEnabled(false);

            initHome();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHome() {
        // The dialog stays up until the listener below receives a message or a close, and either
        // one dismisses it.
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");

        final Map<String, String> params = new HashMap<>();
        // A null city falls back to a fixed default, and that default is also written back to
        // AppConstants.city for later requests.
        if (AppConstants.city == null) {
            AppConstants.city = "深圳市";
        }
        params.put("city", AppConstants.city);
        params.put("lng", AppConstants.longitude);
        params.put("lat", AppConstants.latitude);
        params.put("token", AppConstants.token);
        final JSONObject json = new JSONObject(params);

        // One connection is reused across reloads and is created only on the first call.
        if (connManager == null) {
            connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        }

        // If the socket is not open, connect() is called instead, and the request goes out later
        // from the open callback.
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.homeUrl_sk, json.toString());
        } else {
            connManager.connect();
        }

        // The listener is replaced on every call. Its open callback captures this call's json, so
        // a reconnect resends the latest home request rather than an older one.
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.homeUrl_sk, json.toString());
                // A cafe request issued while the socket was down is sent here once the connection
                // opens.
                if (isNetcafe) {
                    connManager.sendMessage(AppConstants.getNetcafeInfoUrl_sk, netcafeJson.toString());
                }
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                // Each message is parsed separately by every branch whose flag is set. A branch
                // acts only when the message's c field names its own command, and then clears its
                // own flag.
                if (isHome) {
                    if (json != null) {
                        Gson gson = new GsonBuilder().create();
                        HomeBean bean = gson.fromJson(json.toString(), HomeBean.class);
                        // Messages for other commands, such as heartbeats, skip this branch and
                        // leave isHome set.
                        if (bean.getC().equals(AppConstants.homeUrl_sk)) {
                            if (TextUtils.equals(bean.getCode(), "200OK")) {
                                EventBus.getDefault().post(new MessageEvent(bean.getNew_msg()));
                                if (bean.getIs_force() == 1) {
                                    UpdateDialog.showDialog(getContext(), bean.getAndroid_url());
                                }
                                homeBean = bean;
                                initBanner(bean);
                                // Example: items typed "1", "2", "1" give ingList two items and
                                // historyList one.
                                int newListSize = bean.getGame_news_list().size();
                                for (int i = 0; i < newListSize; i++) {
                                    if (bean.getGame_news_list().get(i).getGame_news_type().equals("1")) {
                                        ingList.add(bean.getGame_news_list().get(i));
                                    } else {
                                        historyList.add(bean.getGame_news_list().get(i));
                                    }
                                }
                                // Fresh adapters are attached on the first load; reload passes
                                // reuse them when they exist.
                                livingAdapter = new LivingAdapter(ingList);
                                rvIngHome.setAdapter(livingAdapter);
                                historyAdapter = new HistoryAdapter(historyList);
                                rvHistoryHome.setAdapter(historyAdapter);
                            } else if (bean.getCode().equals("ERRORTOKEN")) {
                                UserSpUtils.clearInfo(getContext());
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                getActivity().finish();
                            } else if (!bean.getC().equals("heartbeat")) {
                                if (json != null) {
                                    ToastUtils.toshort(getContext(), bean.getMsg());
                                }
                            }
                            // Cleared for every home reply, successful or not, so this branch
                            // handles only the first one.
                            isHome = false;
                        }
                    }
                }

                if (isonPause) {
                    if (json != null) {
                        Gson gson = new GsonBuilder().create();
                        HomeBean bean = gson.fromJson(json.toString(), HomeBean.class);
                        if (bean.getC().equals(AppConstants.homeUrl_sk)) {
                            if (TextUtils.equals(bean.getCode(), "200OK")) {
                                // Emptied before refilling so a reload replaces the previous items
                                // instead of appending copies of them.
                                ingList.clear();
                                historyList.clear();
                                homeBean = bean;
                                initBanner(bean);
                                EventBus.getDefault().post(new MessageEvent(bean.getNew_msg()));
                                if (bean.getIs_force() == 1) {
                                    UpdateDialog.showDialog(getContext(), bean.getAndroid_url());
                                }
                                int newListSize = bean.getGame_news_list().size();
                                for (int i = 0; i < newListSize; i++) {
                                    if (bean.getGame_news_list().get(i).getGame_news_type().equals("1")) {
                                        ingList.add(bean.getGame_news_list().get(i));
                                    } else {
                                        historyList.add(bean.getGame_news_list().get(i));
                                    }
                                }
                                // If no successful first load built the adapters, they are created
                                // here before the notify calls, which would otherwise hit null.
                                if (livingAdapter == null) {
                                    livingAdapter = new LivingAdapter(ingList);
                                    rvIngHome.setAdapter(livingAdapter);
                                    historyAdapter = new HistoryAdapter(historyList);
                                    rvHistoryHome.setAdapter(historyAdapter);
                                }
                                livingAdapter.notifyDataSetChanged();
                                historyAdapter.notifyDataSetChanged();
                            } else if (bean.getCode().equals("ERRORTOKEN")) {
                                UserSpUtils.clearInfo(getContext());
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                getActivity().finish();
                            } else if (!bean.getC().equals("heartbeat")) {
                                if (json != null) {
                                    ToastUtils.toshort(getContext(), bean.getMsg());
                                }
                            }
                            // Cleared for any home reply so later messages do not run another
                            // reload pass.
                            isonPause = false;
                        }

                    }
                }

                if (isNetcafe) {
                    if (json != null) {
                        Gson gson = new GsonBuilder().create();
                        GetNetcafeBean getNetcafeBean = gson.fromJson(json.toString(), GetNetcafeBean.class);
                        // Only a reply tagged with the cafe-info command is treated as cafe data.
                        // On success, new_msg is posted as an event and InternetBarActivity opens
                        // with the whole bean as the "getnetcafe" extra.
                        if (getNetcafeBean.getC().equals(AppConstants.getNetcafeInfoUrl_sk)) {
                            if (TextUtils.equals(getNetcafeBean.getCode(), "200OK")) {
                                EventBus.getDefault().post(new MessageEvent(String.valueOf(getNetcafeBean.getNew_msg())));
                                Intent intent = new Intent(getContext(), InternetBarActivity.class);
                                intent.putExtra("getnetcafe", getNetcafeBean);
                                startActivity(intent);
                            } else if (getNetcafeBean.getCode().equals("ERRORTOKEN")) {
                                UserSpUtils.clearInfo(getContext());
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                getActivity().finish();
                            } else if (!getNetcafeBean.getC().equals("heartbeat")) {
                                if (json != null) {
                                    ToastUtils.toshort(getContext(), getNetcafeBean.getMsg());
                                }
                            }
                            // Cleared for any cafe reply so that a later tap must call
                            // requestBarDetail again.
                            isNetcafe = false;
                        }
                    }
                }

                // Every received message, including ones no branch handled, dismisses the progress
                // dialog.
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
                // A cafe detail request on the closed connection gets no reply.
                isNetcafe = false;
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }


    /**
     * Opens cafe details for netcafe_id. It sets isNetcafe, stores the id globally and builds
     * netcafeJson, then sends now or connects and lets the open callback send it. The reply is
     * handled by the listener registered in initHome, so initHome must have run first and created
     * connManager.
     */
    private void requestBarDetail(String netcafe_id) {
        isNetcafe = true;
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");

        Map<String, String> params = new HashMap<>();
        AppConstants.netcafe_id = netcafe_id;
        params.put("netcafe_id", netcafe_id);
        params.put("token", AppConstants.token);
        netcafeJson = new JSONObject(params);

        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.getNetcafeInfoUrl_sk,netcafeJson.toString());
        }else{
            connManager.connect();
        }
    }

    /**
     * With ads, each ad's image URL becomes a page in list order and the banner auto-turns every
     * 4000 ms; a single ad also disables manual paging. With no ads, one bundled image is shown,
     * paging is off and nothing auto-turns.
     */
    private void initBanner(HomeBean homeBean) {
        if (homeBean.getAd_list() != null && homeBean.getAd_list().size() != 0) {
            List<String> imgs = new ArrayList<>();
            int imgSize = homeBean.getAd_list().size();
            if (imgSize == 1) {
                banner.setManualPageable(false);
            }
            for (int i = 0; i < imgSize; i++) {
                imgs.add(homeBean.getAd_list().get(i).getAd_images_url());
            }
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView();
                }
            }, imgs);
            banner.startTurning(4000);
        } else {
            ArrayList<Integer> localImages = new ArrayList<>();
            localImages.add(R.mipmap.banneer1);
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, localImages);
            banner.setManualPageable(false);
        }
    }


    /**
     * Page view for remote ad images. The page position indexes homeBean's ad list, which is the
     * order imgs was built in.
     */
    public class NetworkImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(final Context context, final int position, String data) {
            // Glide loads the image URL. The click handler reads the ad at this position from
            // homeBean when tapped, not when bound.
            Glide.with(context).load(data).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order and the first match wins. Online type "2" with cafe "0"
                    // and a game opens AboutBarActivity; a cafe with game "0" requests cafe
                    // detail; any other non-"0" type with a game opens MatchDetailActivity. After
                    // those come beauty type, master type, master id, beauty id and video URL.
                    // Example: type "1", game "5", cafe "0" opens match detail with
                    // AppConstants.type "1".
                    String gameId = homeBean.getAd_list().get(position).getGame_id();
                    String type = homeBean.getAd_list().get(position).getGame_online();
                    String netcafe_id = homeBean.getAd_list().get(position).getNetcafe_id();
                    String video_url = homeBean.getAd_list().get(position).getGame_ad_url();
                    String beauty_type = homeBean.getAd_list().get(position).getBeauty_type();
                    String master_type = homeBean.getAd_list().get(position).getMaster_type();
                    int master_id = homeBean.getAd_list().get(position).getMaster_id();
                    int beauty_id = homeBean.getAd_list().get(position).getBeauty_id();
                    //链接
                    if (type.equals("2") && netcafe_id.equals("0") && !gameId.equals("0")) {
                        AppConstants.game_id = gameId;
                        startActivity(new Intent(getContext(), AboutBarActivity.class));
                    } else if (!TextUtils.isEmpty(netcafe_id) && !netcafe_id.equals("0") && gameId.equals("0")) {
                        requestBarDetail(netcafe_id);
                    } else if (!type.equals("0") && !gameId.equals("0")) {
                        Intent intent = new Intent(getContext(), MatchDetailActivity.class);
                        AppConstants.type = type;
                        AppConstants.game_id = gameId;
                        // The cafe id is stored only for type "2"; other types leave any earlier
                        // AppConstants.netcafe_id unchanged.
                        if (type.equals("2")) {
                            AppConstants.netcafe_id = netcafe_id;
                        }
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(beauty_type) && !beauty_type.equals("0")) {
                        Intent intent = new Intent(getContext(), BeautyActivity.class);
                        AppConstants.beauty_type = beauty_type;
                        startActivity(intent);
                    } else if (!TextUtils.isEmpty(master_type) && !master_type.equals("0")) {
                        Intent intent = new Intent(getContext(), MasterActivity.class);
                        AppConstants.master_type = master_type;
                        startActivity(intent);
                    } else if (master_id != 0) {
                        AppConstants.master_id = String.valueOf(master_id);
                        startActivity(new Intent(getContext(), MasterInfoActivity.class));
                    } else if (beauty_id != 0) {
                        AppConstants.beauty_id = String.valueOf(beauty_id);
                        startActivity(new Intent(getContext(), BeautyInfoActivity.class));
                    }else if(!TextUtils.isEmpty(video_url)){
                        Intent intent = new Intent(getContext(),VideoActivity.class);
                        intent.putExtra("url",video_url);
                        startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * Fallback page that shows a bundled drawable and has no click action.
     */
    public class LocalImageHolderView implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            imageView.setImageResource(data);
        }
    }

    /**
     * Both match entries open MatchTableActivity, and the cafe one adds pos "2". The two more
     * links open MoreVideoActivity with type "1" for live items and "2" for history, mirroring how
     * the home lists are split.
     */
    @OnClick({R.id.ll_bar, R.id.tv_online_match, R.id.ll_location, R.id.tv_bar_match, R.id.ll_nearby, R.id.ll_signup, R.id.tv_ing_more, R.id.tv_history_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bar:
                startActivity(new Intent(getContext(), MyBarActivity.class));
                break;
            case R.id.tv_online_match:
                startActivity(new Intent(getContext(), MatchTableActivity.class));
                break;
            case R.id.ll_location:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.tv_bar_match:
                Intent intent = new Intent(getContext(), MatchTableActivity.class);
                intent.putExtra("pos", "2");
                startActivity(intent);
                break;
            case R.id.ll_nearby:
                startActivity(new Intent(getContext(), NearbyBarActivity.class));
                break;
            case R.id.ll_signup:
                startActivity(new Intent(getContext(), FastSignupActivity.class));
                break;
            case R.id.tv_ing_more:
                Intent ingintent = new Intent(getContext(), MoreVideoActivity.class);
                ingintent.putExtra("type", "1");
                startActivity(ingintent);
                break;
            case R.id.tv_history_more:
                Intent hsintent = new Intent(getContext(), MoreVideoActivity.class);
                hsintent.putExtra("type", "2");
                startActivity(hsintent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume after a pause reloads; the first display relies on the request from
        // initData. A non-empty searchQu takes priority over searchCity, and either one replaces
        // AppConstants.city before the request is built.
        if (isonPause) {
            if (!AppConstants.searchQu.equals("")) {
                AppConstants.city = AppConstants.searchQu;
                tvLocation.setText(AppConstants.searchQu);
            } else if (!AppConstants.searchCity.equals("")) {
                AppConstants.city = AppConstants.searchCity;
                tvLocation.setText(AppConstants.searchCity);
            } else {
                tvLocation.setText(AppConstants.city);
            }
            initHome();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the fragment so the next resume or show sends a fresh home request.
        isonPause = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the socket only if initHome created one.
        if (connManager != null) {
            connManager.disconnect();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads only after it was marked paused. Hiding it sets that
        // mark, so every hide-then-show cycle triggers a fresh home request.
        if (!hidden) {
            if (isonPause) {
               initHome();
            }
        } else {
            isonPause = true;
        }
    }
}
