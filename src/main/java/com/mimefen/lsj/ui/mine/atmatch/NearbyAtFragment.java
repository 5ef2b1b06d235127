/*
 * Shows the nearby matches the user follows as a paged list fed over a socket connection, and lets
 * the user unfollow one. initData sets up the list with pull-to-refresh off and requests page 1,
 * each load-more bumps page and requests the next, and a resume after a pause resets to page 1 and
 * reloads. The response handler in requestNearbyAttention creates the adapter, replaces its data
 * or appends to it depending on isonPause and isAdd, while total bounds further requests.
 * requestAttention sends an unfollow for a tapped item and drops it from the list on success.
 */
package com.mimefen.lsj.ui.mine.atmatch;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.AtNearbyAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.AttentionMatchBean;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.atmatch.nearby.AtNearbyBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;
import com.mimefen.lsj.widget.UpdateDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class NearbyAtFragment extends BaseFragment {
    @BindView(R.id.vs_nodata)
    ViewStub vsNodata;
    @BindView(R.id.xrv_match_online)
    XRecyclerView xrvMatchOnline;


    private AtNearbyAdapter mAdapter;
    /**
     * Set by onPause and cleared only after a post-resume response has replaced the adapter
     * contents; it both triggers the reload in onResume and routes that response to the replace
     * branch.
     */
    private boolean isonPause;
    /**
     * 1-based number of the last requested page; load-more increments it before sending and
     * onResume resets it to 1.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response; it stays 0 until one arrives.
     */
    private int total;
    /**
     * Set on load-more; the append branch of the response handler runs only when it is true.
     */
    private boolean isAdd = false;

    /**
     * Replaced with a new instance by every requestNearbyAttention call; requestAttention reuses
     * whichever one is current and creates one only if none exists.
     */
    private ConnManager connManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_nearbyat;
    }

    @Override
    protected void initData() {
        //初始化和设置XRecyclerView;
        xrvMatchOnline.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvMatchOnline.setLoadingMoreProgressStyle(3);
        // Only load-more is used, because reloading is done by onResume, so onRefresh is left
        // empty.
        xrvMatchOnline.setPullRefreshEnabled(false);
        xrvMatchOnline.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                page++;
                isAdd = true;
                requestNearbyAttention(String.valueOf(page));
            }
        });
        // Initial request for page 1; with total still 0 it is always sent.
        requestNearbyAttention(String.valueOf(page));
    }

    @Override
    public void onResume() {
        super.onResume();
        // isonPause is false until the first onPause, so the first resume sends no request of its
        // own; later resumes reload from page 1.
        if (isonPause) {
            page = 1;
            requestNearbyAttention(String.valueOf(page));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.cancle();
        // Marks the pause so onResume knows to reload and the next response replaces the list
        // instead of appending.
        isonPause = true;
    }

    /**
     * The page parameter shadows the field, so the response handler checks the page this request
     * asked for, not whatever the field holds when the reply arrives.
     */
    private void requestNearbyAttention(final String page) {
        // A total of 0 means the page count is not known yet, so the request always goes out. With
        // total 3, asking for page 4 shows the all-loaded toast, ends load-more and sends nothing.
        if (Integer.parseInt(page) > total && total != 0) {
            ToastUtils.toshort(getContext(), "全部加载完毕~");
            xrvMatchOnline.setNoMore(true);
        } else {
            // The dialog shown here is dismissed by either the response or the close callback.
            ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
            final Map<String, String> params = new HashMap<>();
            params.put("token", AppConstants.token);
            params.put("game_online", "2");
            params.put("page", page);
            final JSONObject json = new JSONObject(params);
            connManager = new ConnManager(getContext(),
                    "203.0.113.10",
                    9502);

            // If the socket is already open the message goes out now; otherwise connect is called
            // and the open callback below sends the same JSON once the connection is up.
            if (connManager.isConnect()) {
                connManager.sendMessage(AppConstants.get_follow_game_sk, json.toString());
            } else {
                connManager.connect();
            }
            connManager.SetRequestListener(new ConnManager.RequestListener() {
                @Override
                public void open() {
                    connManager.sendMessage(AppConstants.get_follow_game_sk, json.toString());
                }

                @Override
                public void response(String json, long heartTime) {
                    ProgressDialogUtils.getInstance().dismiss();
                    Log.i("response: ", json);
                    if (json != null) {
                        final AtNearbyBean bean = new GsonBuilder().create().fromJson(json.toString(), AtNearbyBean.class);
                        // Replies are matched by their c field, so a message for another command
                        // arriving on this listener leaves the list untouched.
                        if (bean.getC().equals(AppConstants.get_follow_game_sk)) {
                            if (TextUtils.equals(bean.getCode(), "200OK")) {
                                // When is_force is 1 the update dialog is shown with the download
                                // URL, and handling then carries on as normal.
                                if (bean.getIs_force() == 1) {
                                    //强制更新
                                    UpdateDialog.showDialog(getContext(), bean.getAndroid_url());
                                }

                                // The stored total bounds later requests: with total 3, a
                                // load-more asking for page 4 stops before sending.
                                total = bean.getTotal_page();
                                // new_msg is posted as a string inside a MessageEvent on the
                                // default EventBus.
                                EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                                // No adapter yet means no non-empty data has arrived; an empty
                                // first list leaves mAdapter null, so the next response takes this
                                // branch again.
                                if (mAdapter == null) {
                                    if (bean.getMy_follow_game_list().size() == 0) {
                                        vsNodata.setVisibility(View.VISIBLE);
                                        // The text view is looked up through the activity after
                                        // the stub is made visible, because it only joins the
                                        // hierarchy once the ViewStub inflates.
                                        TextView tvNodata2 = getActivity().findViewById(R.id.tv_nodata2);
                                        tvNodata2.setText("暂无关注赛事\n快去首页关注吧~");
                                    } else {
                                        vsNodata.setVisibility(View.GONE);
                                        mAdapter = new AtNearbyAdapter(bean.getMy_follow_game_list());
                                        xrvMatchOnline.setAdapter(mAdapter);
                                        // The listener captures this first bean, so clicks index
                                        // into the list from the first response.
                                        mAdapter.setOnItemClickListener(new AtNearbyAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int pos, ImageView ivXin) {
                                                // Only items whose is_follow is "1" send an unfollow
                                                // request.
                                                if (bean.getMy_follow_game_list().get(pos).getIs_follow().equals("1")) {
                                                    requestAttention(bean, pos, ivXin);
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    // A response after a resume replaces the adapter data with
                                    // page 1, re-enables load-more and clears the pause flag, so
                                    // later responses go to the append branch.
                                    if (isonPause) {
                                        xrvMatchOnline.setNoMore(false);
                                        mAdapter.update(bean.getMy_follow_game_list());
                                        isonPause = false;
                                    } else {
                                        // Appends only for load-more requests within the known
                                        // page range: page 2 of 3 with isAdd true appends, while
                                        // an empty page shows the all-loaded toast and stops
                                        // load-more.
                                        if (Integer.parseInt(page) <= bean.getTotal_page() && isAdd) {
                                            if (bean.getMy_follow_game_list().size() == 0) {
                                                ToastUtils.toshort(getContext(), "全部加载完毕~");
                                                xrvMatchOnline.setNoMore(true);
                                            } else {
                                                mAdapter.add(bean.getMy_follow_game_list());
                                                // Ends the load-more indicator so scrolling can
                                                // trigger the next page.
                                                xrvMatchOnline.refreshComplete();
                                            }
                                        }
                                    }
                                }
                            } else if (bean.getCode().equals("ERRORTOKEN")) {
                                //token过期 退出登录状态
                                UserSpUtils.clearInfo(getContext());
                                // An expired token clears stored user data, opens the login
                                // screen, posts FinishEvent and closes this activity.
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                EventBus.getDefault().post(new FinishEvent());
                                getActivity().finish();
                            } else {
                                // Any other code shows the server message.
                                ToastUtils.toshort(getContext(), bean.getMsg());
                            }
                        }
                    }
                }

                @Override
                public void close(int code, String reason) {
                    Log.i("close: ", code + "|" + reason);
                    // Dismissing here keeps the dialog from staying up when the connection closes
                    // before a reply.
                    ProgressDialogUtils.getInstance().dismiss();
                }
            });
        }
    }

    /**
     * Unfollows a match: the request body is built from AppConstants values plus status 1, and pos
     * is used only to remove the entry once the server confirms.
     */
    private void requestAttention(final AtNearbyBean atNearbyBean, final int pos, final ImageView ivXin) {
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
        final Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("game_id", AppConstants.game_id);
        params.put("game_online", AppConstants.type);
        params.put("netcafe_id", AppConstants.netcafe_id);
        params.put("status", "1");
        final JSONObject json = new JSONObject(params);
        // Reuses the connection from the last list request when there is one.
        if (connManager == null) {
            connManager = new ConnManager(getContext(),
                    "203.0.113.10",
                    9502);
        }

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
                    final AttentionMatchBean bean = new GsonBuilder().create().fromJson(json.toString(), AttentionMatchBean.class);
                    // Filtered by c like the list reply, so only the unfollow answer is acted on.
                    if (bean.getC().equals(AppConstants.attentionMatchUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                            // On success the entry at pos is removed from the list of the bean
                            // captured at click time, and the adapter is then told to redraw
                            // everything.
                            atNearbyBean.getMy_follow_game_list().remove(pos);
                            ToastUtils.toshort(getContext(), "已取消关注");
                            mAdapter.notifyDataSetChanged();
                        } else if (bean.getCode().equals("ERRORTOKEN")) {
                            //token过期 退出登录状态
                            UserSpUtils.clearInfo(getContext());
                            // Unlike the list handler, this path opens login and posts FinishEvent
                            // but does not finish the activity itself.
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
}
