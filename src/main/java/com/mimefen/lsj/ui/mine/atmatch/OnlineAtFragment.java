/*
 * Loads the user's followed online events page by page over a socket connection and shows them in
 * a load-more list, where a row can be unfollowed. Each list request and each unfollow request
 * builds a JSON payload. The payload is sent on the connection, or from open() after connect() is
 * called. A listener then handles the reply, checking its command and code before touching the UI.
 * The first successful reply creates the adapter, and later replies either replace its rows after
 * a resume or append a load-more page. The lifecycle callbacks, the load-more listener and the
 * reply handler all share page, total, isAdd and isonPause.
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
import com.mimefen.lsj.adapter.AtOnlineAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.AttentionMatchBean;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.atmatch.online.AtOnlineBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;
import com.mimefen.lsj.widget.UpdateDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 个人中心 关注 线上赛事
 */

public class OnlineAtFragment extends BaseFragment {
    /**
     * Stub that is shown with a hint text when the first successful reply has no followed events.
     */
    @BindView(R.id.vs_nodata)
    ViewStub vsNodata;
    /**
     * Connection of the latest list request; requestAttention reuses it when it is set.
     */
    private ConnManager connManager;

    /**
     * 1-based page to request next; load-more raises it and a resume after a pause sets it back to
     * 1.
     */
    private int page = 1;
    @BindView(R.id.xrv_match_online)
    XRecyclerView xrvMatchOnline;

    private AtOnlineAdapter mAdapter;
    /**
     * Set on load-more; the reply handler appends a page only while this is true.
     */
    private boolean isAdd = false;
    /**
     * Page count from the last successful reply; it stays 0 until then, which lets any page be
     * sent.
     */
    private int total;
    /**
     * Set in onPause so the next onResume reloads page 1 and the next reply that finds an adapter
     * replaces its rows; that reply clears it.
     */
    private boolean isonPause;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_onlineat;
    }

    @Override
    protected void initData() {
        //获取关注列表
        xrvMatchOnline.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvMatchOnline.setLoadingMoreProgressStyle(3);
        // Pull-to-refresh is off, so onRefresh stays empty and only load-more drives paging.
        xrvMatchOnline.setPullRefreshEnabled(false);
        xrvMatchOnline.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request, so the reply is checked against the new
                // number.
                page++;
                isAdd = true;
                requestOnlineAttention(String.valueOf(page));
            }
        });
        // First load of page 1 once the views are set up.
        requestOnlineAttention(String.valueOf(page));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume, since initData has already asked for page 1.
        if (isonPause) {
            page = 1;
            requestOnlineAttention(String.valueOf(page));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending toasts are cancelled when the fragment leaves the screen.
        ToastUtils.cancle();
        isonPause = true;
    }

    /**
     * Sends one list request for the given page number as text; the same string drives the total
     * check here and the page comparison in the reply.
     */
    private void requestOnlineAttention(String page) {
        // Pages past the known total are not requested. For example, with total 3 a load-more for
        // page 4 shows the toast and ends load-more. While total is 0 every page is sent.
        if (Integer.parseInt(page) > total && total != 0) {
            ToastUtils.toshort(getContext(), "全部加载完毕~");
            xrvMatchOnline.setNoMore(true);
        } else {
            // The progress dialog stays up until a reply or a close on this connection dismisses
            // it.
            ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
            Map<String, String> params = new HashMap<>();
            params.put("token", AppConstants.token);
            // The list is asked for with game_online fixed to 1, the online value noted in
            // requestAttention.
            params.put("game_online", 1 + "");
            params.put("page", page);
            JSONObject json = new JSONObject(params);
            // A new connection is made for each list request and kept in the field so the unfollow
            // request can use it.
            connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
            // When already connected the payload goes out at once; otherwise connect() is called
            // and open() sends the same payload.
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
                public void response(final String json, long heartTime) {
                    ProgressDialogUtils.getInstance().dismiss();
                    Log.i("response: ", json);
                    if (json != null) {
                        AtOnlineBean bean = new GsonBuilder().create().fromJson(json.toString(), AtOnlineBean.class);
                        // Replies that carry another command on the connection are ignored.
                        if (bean.getC().equals(AppConstants.get_follow_game_sk)) {
                            if (TextUtils.equals(bean.getCode(), "200OK")) {
                                // An is_force of 1 opens the update dialog with the reply's
                                // android_url, and the reply is still processed after that.
                                if (bean.getIs_force() == 1) {
                                    UpdateDialog.showDialog(getContext(), bean.getAndroid_url());
                                }
                                // total follows the latest reply; for example, total_page 3 makes
                                // a later request for page 4 stop before it is sent.
                                total=bean.getTotal_page();
                                // The reply's new_msg count is posted on EventBus as a
                                // MessageEvent.
                                EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                                if (mAdapter == null) {
                                    // An empty first reply leaves mAdapter null, so the next
                                    // successful reply goes through this branch again.
                                    if (bean.getMy_follow_game_list().size() == 0) {
                                        vsNodata.setVisibility(View.VISIBLE);
                                        ((TextView) getActivity().findViewById(R.id.tv_nodata)).setText("暂无关注赛事\n快去首页关注吧~");
                                    } else {
                                        vsNodata.setVisibility(View.GONE);
                                        mAdapter = new AtOnlineAdapter(bean.getMy_follow_game_list());
                                        xrvMatchOnline.setAdapter(mAdapter);
                                        // The click listener keeps this first reply's bean, so pos
                                        // indexes that bean's list; only rows whose is_follow is
                                        // "1" start an unfollow.
                                        mAdapter.setOnItemClickListener(new AtOnlineAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int pos, ImageView ivXin) {
                                                if (bean.getMy_follow_game_list().get(pos).getIs_follow().equals("1")) {
                                                    //不关注
                                                    requestAttention(bean, pos, ivXin);
                                                }
                                            }
                                        });
                                    }

                                } else {
                                    // After a resume, the page 1 reply replaces all rows and turns
                                    // load-more back on.
                                    if (isonPause) {
                                        xrvMatchOnline.setNoMore(false);
                                        mAdapter.update(bean.getMy_follow_game_list());
                                        isonPause = false;
                                    } else {
                                        // A reply for a page past total_page changes nothing; for
                                        // example, page 4 with total_page 3.
                                        if (Integer.parseInt(page) > bean.getTotal_page()) {
                                            //加载完毕
                                        } else {
                                            // Rows are appended only after a load-more; an empty
                                            // page ends load-more instead of adding rows.
                                            if (isAdd) {
                                                //加载更多
                                                if (bean.getMy_follow_game_list().size() == 0) {
                                                    ToastUtils.toshort(getContext(), "全部加载完毕~");
                                                    xrvMatchOnline.setNoMore(true);
                                                } else {
                                                    mAdapter.add(bean.getMy_follow_game_list());
                                                    xrvMatchOnline.refreshComplete();
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (bean.getCode().equals("ERRORTOKEN")) {
                                // ERRORTOKEN clears the saved user info, opens login, posts
                                // FinishEvent and closes this activity.
                                UserSpUtils.clearInfo(getContext());
                                startActivity(new Intent(getContext(), LoginActivity.class));
                                EventBus.getDefault().post(new FinishEvent());
                                getActivity().finish();
                            } else {
                                // Any other code shows the server's msg.
                                ToastUtils.toshort(getContext(), bean.getMsg());
                            }
                        }
                    }
                }

                @Override
                public void close(int code, String reason) {
                    Log.i("close: ", code + "|" + reason);
                    // The dialog is also dismissed on close, so it does not stay up when no reply
                    // comes.
                    ProgressDialogUtils.getInstance().dismiss();
                }
            });
        }
    }

    /**
     * Asks the server to unfollow, taking game_id and game_online from AppConstants rather than
     * from the tapped row; on success it removes row pos from atOnlineBean's list and refreshes
     * mAdapter.
     */
    private void requestAttention(AtOnlineBean atOnlineBean, final int pos, final ImageView ivXin) {
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("game_id", AppConstants.game_id);//游戏id
        params.put("game_online", AppConstants.type);//1为线上,0为线下
        params.put("netcafe_id", 0 + "");
        params.put("status", 1 + "");//0为关注，1为取消关注
        JSONObject json = new JSONObject(params);
        // Reuses the list request's connection when one exists.
        if (connManager == null) connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.attentionMatchUrl_sk, json.toString());
        } else {
            connManager.connect();
        }
        // As in the list request, the listener is installed after the send or connect call.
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
                    if (bean.getC().equals(AppConstants.attentionMatchUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                            // The row is removed from the bean's list before notifyDataSetChanged
                            // so the adapter redraws without it; pos must still be a valid index
                            // at this point.
                            atOnlineBean.getMy_follow_game_list().remove(pos);
                            ToastUtils.toshort(getContext(), "已取消关注");
                            mAdapter.notifyDataSetChanged();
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

}
