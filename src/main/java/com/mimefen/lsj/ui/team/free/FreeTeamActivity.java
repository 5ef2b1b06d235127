/*
 * Shows a paged list of free team rooms for the room type held in AppConstants.free_type, which
 * the caller sets before starting this screen. initData sets the title and the list and loads page
 * 1. Load-more raises page and sets isAdd, and a resume after a pause reloads page 1 with
 * isonPause set. requestFreeTeam posts device details, the token, the room type and the page, and
 * its success callback takes one of three paths: the first load builds the adapter or the empty
 * view, a post-pause reload replaces the data, and a load-more appends. Failures show a toast and
 * roll page back.
 */
package com.mimefen.lsj.ui.team.free;

import android.content.Intent;
import android.os.Build;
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
import com.mimefen.lsj.adapter.FreeTeamAdapter;
import com.mimefen.lsj.api.service.HttpListener;
import com.mimefen.lsj.api.service.HttpUtils;
import com.mimefen.lsj.api.service.Utils;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.callfree.CallFreeBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FreeTeamActivity extends BaseActivity {
    @BindView(R.id.xrv_free_team)
    XRecyclerView xrvFreeTeam;
    @BindView(R.id.vs_nodata)
    ViewStub vsNodata;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    /**
     * Pages start at 1. Load-more increments before the request and rolls back if that page comes
     * back empty or its request fails.
     */
    private int page = 1;
    /**
     * Set on every pause and cleared only when a successful reload reaches an existing adapter.
     * Because that branch is tested before isAdd, any successful response while it is set replaces
     * the list instead of appending.
     */
    private boolean isonPause = false;
    /**
     * Set by the first load-more and never cleared, so from then on responses reaching an existing
     * adapter with isonPause false are appended.
     */
    private boolean isAdd = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_free;
    }

    @Override
    protected void initData() {
        // Any free_type other than "2" or "4" leaves the title from the layout unchanged.
        if (AppConstants.free_type.equals("2")) {
            tvTop.setText("双排大厅");
        }else if (AppConstants.free_type.equals("4")){
            tvTop.setText("四排大厅");
        }

        xrvFreeTeam.setLayoutManager(new LinearLayoutManager(this));
        xrvFreeTeam.setLoadingMoreProgressStyle(3);
        // With pull-to-refresh off, onRefresh below stays empty, and the list changes only through
        // load-more or a resume reload.
        xrvFreeTeam.setPullRefreshEnabled(false);
        xrvFreeTeam.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Example: after page 2 has loaded, the next load-more asks for "3".
                page += 1;
                isAdd = true;
                requestFreeTeam(String.valueOf(page));
            }
        });
        // mAdapter is still null, so a successful reply here builds the adapter or shows the
        // no-data stub.
        requestFreeTeam(String.valueOf(page));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1; load-more fetches the pages after it again.
        if (isonPause) {
            page = 1;
            requestFreeTeam(String.valueOf(page));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ToastUtils.cancle();
        isonPause = true;
    }

    /**
     * Created by the first non-empty page. While it is null, every success goes to the first-load
     * branch, even one from load-more or resume.
     */
    private FreeTeamAdapter mAdapter;

    private void requestFreeTeam(final String requestPage) {
        // The dialog is shown for each request and dismissed in each of the three callbacks.
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("imei", Utils.getIMEI(this));
        params.put("net_type", Utils.getNetType(this));
        params.put("mode", Build.MODEL);
        params.put("mac", Utils.getMac(this));
        params.put("token", AppConstants.token);
        params.put("room_type", AppConstants.free_type);
        params.put("page",requestPage);
        HttpUtils.post(AppConstants.callFreeUrl, params, new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, String msg) {
                super.onSuccess(json, msg);
                ProgressDialogUtils.getInstance().dismiss();
                CallFreeBean bean = new GsonBuilder().create().fromJson(json.toString(), CallFreeBean.class);
                // The body is parsed by Gson before the code is checked. "200OK" is success,
                // "ERRORTOKEN" sends the user to log in, and any other code shows the server's
                // message.
                if (TextUtils.equals(bean.getCode(), "200OK")) {
                    Log.i("onSuccess_fta",json.toString());
                    if (mAdapter == null) {
                        // Only an empty first page shows the no-data stub; an empty list later on
                        // counts as the end of the data.
                        if (bean.getRoom_list().size()==0){
                            vsNodata.setVisibility(View.VISIBLE);
                            ((TextView)findViewById(R.id.tv_nodata)).setText("暂无房间");
                        }else {
                            mAdapter = new FreeTeamAdapter(bean.getRoom_list());
                            xrvFreeTeam.setAdapter(mAdapter);
                        }
                    } else if(isonPause){
                        // Clears the no-more state, since a reload from page 1 can have further
                        // pages again after load-more reached the end.
                        xrvFreeTeam.setNoMore(false);
                        mAdapter.update(bean.getRoom_list());
                        isonPause=false;
                    }else if (isAdd) {
                        if (bean.getRoom_list().size() == 0) {
                            xrvFreeTeam.setNoMore(true);
                            ToastUtils.toshort(FreeTeamActivity.this, "全部加载完毕~");
                            // An empty reply for requestPage "3" sets page to 2, so the next
                            // load-more asks for page 3 again.
                            page = Integer.parseInt(requestPage) - 1;
                        } else {
                            mAdapter.add(bean.getRoom_list());
                            xrvFreeTeam.refreshComplete();
                        }
                    }
                } else if (bean.getCode().equals("ERRORTOKEN")) {
                    startActivity(new Intent(FreeTeamActivity.this, LoginActivity.class));
                    // Posts a FinishEvent on the default EventBus for any subscribers, after the
                    // login screen has been started.
                    EventBus.getDefault().post(new FinishEvent());
                } else {
                    ToastUtils.toshort(FreeTeamActivity.this, msg);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                Log.i("onFailure_fta",code+" "+errorMsg);
                ProgressDialogUtils.getInstance().dismiss();
                ToastUtils.toshort(FreeTeamActivity.this, errorMsg);
                // The failed page is asked for again by the next load-more.
                xrvFreeTeam.loadMoreComplete();
                // requestPage is used instead of page so the rollback matches the request that
                // failed, even if page has moved on since it was sent.
                page = Integer.parseInt(requestPage) - 1;
            }

            @Override
            public void onExcetion(String errorMsg) {
                super.onExcetion(errorMsg);
                Log.i("onExcetion_fta",errorMsg);
                ProgressDialogUtils.getInstance().dismiss();
                ToastUtils.toshort(FreeTeamActivity.this, errorMsg);
                xrvFreeTeam.loadMoreComplete();
                // onExcetion rolls back the same way as onFailure.
                page = Integer.parseInt(requestPage) - 1;
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
