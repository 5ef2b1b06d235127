/*
 * Loads the orders for the current month page by page over a socket connection and shows them in a
 * list with load-more. initData builds the month key and asks for page 1, scrolling to the end
 * asks for the next page, and showing the fragment again asks for page 1 anew. Every request goes
 * through requestOrder, which sends the token, month and page and sets a listener whose response
 * callback uses mAdapter and the isUpdate and isAdd flags to choose between creating, replacing or
 * appending to the list. One connection is made, reused and disconnected in onDestroy.
 */
package com.mimefen.lsj.ui.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.OrderAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.GetCodeBean;
import com.mimefen.lsj.bean.order.OrderBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.DateUtils;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;
import com.mimefen.lsj.widget.UpdateDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OrderFragment extends BaseFragment {
   @BindView(R.id.xrv_order)
    XRecyclerView xrvOrder;

    /**
     * Stays null until a reply brings a non-empty list; while null, every reply is handled as a
     * first load whatever the flags say.
     */
    private OrderAdapter mAdapter;
    /**
     * isUpdate is set when the fragment is shown again, so the reload's response replaces the
     * list. isAdd is set by load-more until its response, which is appended.
     */
    private  boolean isUpdate=false,isAdd=false;
    /**
     * Month sent with every request, four year digits followed by two month digits, fixed once in
     * initData.
     */
    private  String checkMonth;
    /**
     * Made on the first request and reused by every later one, so all pages share one connection.
     */
    private ConnManager connManager;

    @BindView(R.id.vs_nodata)
    ViewStub vsNodata;

    /**
     * Page last asked for; load-more raises it before sending, and a failed or closed load-more
     * lowers it again.
     */
    private int page=1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData() {
        // Characters 0 to 3 are taken as the year and 5 to 6 as the month, so text shaped like
        // yyyy-MM-dd gives yyyyMM.
        String time= DateUtils.getCurrentTime_Today();
        String year=time.substring(0,4);
        String month= time.substring(5,7);
        checkMonth=year+month;
        xrvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvOrder.setLoadingMoreProgressStyle(3);
        // Pull refresh is off and onRefresh does nothing; new data comes only from load-more and
        // from showing the fragment again.
        xrvOrder.setPullRefreshEnabled(false);
        xrvOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }
            @Override
            public void onLoadMore() {
                // The page advances before the request, so response or close must lower it if that
                // page fails.
                page++;
                isAdd=true;
                requestOrder(String.valueOf(page));
            }
        });

        requestOrder(String.valueOf(page));

    }
    /**
     * Shows the loading dialog; a response or a closed connection dismisses it. When there is no
     * connection yet, the message is sent from open() once connecting succeeds.
     */
    private void requestOrder(String requestPage){
        ProgressDialogUtils.getInstance().show(getActivity(),"正在加载~");

        Map<String,String> params=new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("month",checkMonth);
        params.put("page",requestPage);
        final JSONObject json=new JSONObject(params);
        if(connManager==null){
            connManager = new ConnManager(getContext(), "203.0.113.10", 9502);
        }
        // An open connection gets the message now; otherwise connect() starts, and the listener
        // set below sends this call's json from open().
        if (connManager.isConnect()){
            connManager.sendMessage(AppConstants.myOrderUrl_sk, json.toString());
        }else {
            connManager.connect();
        }


        // Each call passes a new listener built around this call's json.
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.myOrderUrl_sk,json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ",json);
                GetCodeBean cbean = new GsonBuilder().create().fromJson(json.toString(), GetCodeBean.class);
                if (cbean.getC().equals(AppConstants.myOrderUrl_sk)) {
                    final OrderBean bean = new GsonBuilder().create().fromJson(json.toString(), OrderBean.class);
                    if(TextUtils.equals(bean.getCode(),"200OK")){
                        // An is_force of 1 shows the update dialog with the download url, and the
                        // list is still handled after it.
                        if(bean.getIs_force()==1){
                            UpdateDialog.showDialog(getContext(),bean.getAndroid_url());
                        }
                        if(mAdapter==null){
                            // An empty first page shows the no-data stub and leaves mAdapter null,
                            // so the next reply is again handled as a first load.
                            if(bean.getBill_list().size()==0){
                                vsNodata.setVisibility(View.VISIBLE);
                                TextView tv_nodata= (TextView) getActivity().findViewById(R.id.tv_nodata);
                                tv_nodata.setText("暂无订单");
                            }else {
                                vsNodata.setVisibility(View.GONE);
                                mAdapter=new OrderAdapter(bean.getBill_list());
                                xrvOrder.setAdapter(mAdapter);
                                isUpdate=false;
                            }

                        }else if(isUpdate){
                            // isUpdate is tested before isAdd, so a reload after showing wins over
                            // a pending append, and load-more is turned back on.
                            xrvOrder.setNoMore(false);
                            mAdapter.update(bean.getBill_list());
                            isUpdate=false;
                        }
                        else if(isAdd){
                            isAdd=false;
                            if(bean.getBill_list().size()==0){
                                ToastUtils.toshort(getContext(),"全部加载完毕~");
                                xrvOrder.setNoMore(true);
                            }else {
                                mAdapter.add(bean.getBill_list());
                                xrvOrder.refreshComplete();
                            }

                        }
                    }else if(bean.getCode().equals("ERRORTOKEN")) {
                        UserSpUtils.clearInfo(getContext());
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        EventBus.getDefault().post(new FinishEvent());
                    }else{
                        if(json!=null)
                            ToastUtils.toshort(getContext(),bean.getMsg());
                        // A failed load-more gives its page number back and ends, so the next
                        // one asks again.
                        if(isAdd){
                            isAdd=false;
                            page--;
                            xrvOrder.loadMoreComplete();
                        }
                    }

                }
                ProgressDialogUtils.getInstance().dismiss();

            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ",code+"|"+reason);
                ProgressDialogUtils.getInstance().dismiss();
                if(isAdd){
                    isAdd=false;
                    page--;
                    xrvOrder.loadMoreComplete();
                }
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment restarts from page 1 and sets isUpdate so that reload replaces the
        // existing list. A load-more still on its way while hidden is appended as usual.
        if(!hidden){
            page=1;
            isUpdate=true;
            requestOrder(String.valueOf(page));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // connManager is null if no request was ever made.
        if(connManager!=null){
            connManager.disconnect();
        }
    }
}
