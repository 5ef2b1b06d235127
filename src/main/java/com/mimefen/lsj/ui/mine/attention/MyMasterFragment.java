/*
 * Shows the masters the user follows in a three-column staggered grid, loaded one page at a time
 * over a websocket. initData and each load-more call requestMyMaster, which builds a fresh
 * ConnManager per page, sends the token and page number once the socket opens, and handles the
 * reply in the listener. The fields page and isonPause are shared between the lifecycle callbacks
 * and those replies. Load-more bumps page before asking, and an empty or unanswered page moves it
 * back. A pause makes the next resume reload page 1 and replace the list.
 */
package com.mimefen.lsj.ui.mine.attention;

import android.content.Intent;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.MasterAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.mymaster.MyMasterBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

//我关注的教学课主
public class MyMasterFragment extends BaseFragment {
    @BindView(R.id.xrv_mybeauty)
    XRecyclerView xrvMybeauty;
    @BindView(R.id.vs_nodata)
    ViewStub vsNodata;

    private MasterAdapter mAdapter;
    /**
     * Number of the last page asked for; starts at 1 and goes back by one when a page comes back
     * empty or unanswered.
     */
    private int page = 1;
    /**
     * Set in onPause; tells onResume to reload and tells the next reply to replace the list
     * instead of appending.
     */
    private boolean isonPause;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_mymaster;
    }

    @Override
    protected void initData() {
        xrvMybeauty.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        xrvMybeauty.setLoadingMoreProgressStyle(3);
        // Only load-more is active, so onRefresh stays empty.
        xrvMybeauty.setPullRefreshEnabled(false);
        xrvMybeauty.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so an empty reply or a close without a
                // reply has to restore it, e.g. 3 back to 2.
                page += 1;
                requestMyMaster(String.valueOf(page));
            }
        });
        requestMyMaster(String.valueOf(page));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isonPause) {
            // Reloads from page 1 when returning from a pause.
            page = 1;
            requestMyMaster(String.valueOf(page));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.cancle();
        isonPause = true;
    }

    private void requestMyMaster(final String requestPage) {
        // This loading dialog is dismissed either by the reply or by close().
        ProgressDialogUtils.getInstance().show(getActivity(), "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("page", requestPage);
        final JSONObject json = new JSONObject(params);
        // A new connection is made for every page, so each request has its own listener and its
        // own answered flag.
        final ConnManager connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        connManager.connect();
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                // The payload goes out only once the socket reports it is open.
                connManager.sendMessage(AppConstants.myMasterListUrl_sk, json.toString());
            }

            /** Set once a reply has come on this request's listener. */
            private boolean answered;

            @Override
            public void response(String json, long heartTime) {
                answered = true;
                ProgressDialogUtils.getInstance().dismiss();
                Log.i("response: ", json);
                Gson gson = new GsonBuilder().create();
                MyMasterBean bean = gson.fromJson(json.toString(), MyMasterBean.class);
                // A reply whose c field is not the master-list key is ignored, though the dialog
                // has already been dismissed.
                if (bean.getC().equals(AppConstants.myMasterListUrl_sk)) {
                    if (TextUtils.equals(bean.getCode(), "200OK")) {
                        // Each successful reply forwards its new_msg value, as a string, to
                        // EventBus subscribers.
                        EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                        // With no adapter yet, this is the first data shown: an empty list reveals
                        // the no-data stub, otherwise the adapter is created from the items.
                        if (mAdapter == null) {
                            if (bean.getMaster_list().size() == 0) {
                                vsNodata.setVisibility(View.VISIBLE);
                                // The label is looked up through the activity after the stub has
                                // been made visible.
                                TextView textView = getActivity().findViewById(R.id.tv_nodata2);
                                textView.setText("你还没有关注助教哦~");
                            } else {
                                mAdapter = new MasterAdapter(bean.getMaster_list(), true);
                                xrvMybeauty.setAdapter(mAdapter);
                            }
                        } else {
                            // A reply arriving after a resume replaces the list with page 1's items
                            // and turns load-more back on. The flag is cleared only here, so it
                            // stays set while mAdapter is still null.
                            if (isonPause) {
                                xrvMybeauty.setNoMore(false);
                                mAdapter.update(bean.getMaster_list());
                                isonPause = false;
                            } else {
                                // An empty later page ends paging: setNoMore stops further
                                // load-more and page drops back to the last page that had items,
                                // so requestPage "4" leaves page at 3.
                                if (bean.getMaster_list().size() == 0) {
                                    xrvMybeauty.setNoMore(true);
                                    ToastUtils.toshort(getContext(), "全部加载完毕~");
                                    page = Integer.parseInt(requestPage) - 1;
                                } else {
                                    mAdapter.add(bean.getMaster_list());
                                    xrvMybeauty.loadMoreComplete();
                                }
                            }

                        }
                    } else if (bean.getCode().equals("ERRORTOKEN")) {
                        // An ERRORTOKEN reply opens the login screen and posts a FinishEvent to
                        // EventBus subscribers.
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        EventBus.getDefault().post(new FinishEvent());
                    } else {
                        // Any other code shows the server's msg text.
                        ToastUtils.toshort(getContext(), bean.getMsg());
                    }
                }
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
                ProgressDialogUtils.getInstance().dismiss();
                // A page that got no reply is asked for again by the next load-more.
                if (!answered) {
                    // Stops the load-more spinner so the user can pull for the page again.
                    xrvMybeauty.loadMoreComplete();
                    page = Integer.parseInt(requestPage) - 1;
                }
            }
        });
    }
}
