/*
 * Shows a two-column, paged list of match videos fetched over a socket connection, with the first
 * item of the first page moved into a header. initData picks the video kind from the launching
 * intent, requests page 1 and sets load-more to request each next page. requestVideo builds each
 * request and handles each reply. The fields page, total, isAdd and mAdapter carry state between
 * these steps: total caps paging, isAdd marks replies to load-more, and a null mAdapter means no
 * page has been shown yet. onDestroy closes the connection that the first request opens.
 */
package com.mimefen.lsj.ui.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.MoreVideoAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.morevideo.MoreVideoBean;
import com.mimefen.lsj.ui.home.nearby.VideoActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MoreVideoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.xrv_video)
    XRecyclerView xrvVideo;
    /**
     * Created from the first non-empty page. While it is null, any successful reply is handled as
     * the first page, so if page 1 comes back empty the next page fills the header instead.
     */
    private MoreVideoAdapter mAdapter;
    private View header;
    /**
     * Page number of the latest request; it starts at 1 and only grows, one step per load-more.
     */
    private int page = 1;
    /**
     * Set on the first load-more and never cleared, so every later successful reply is appended to
     * the adapter.
     */
    private boolean isAdd = false;
    private String type = "";
    /**
     * Total page count from the last successful reply. It is 0 until then, which requestVideo
     * treats as unknown rather than as a limit.
     */
    private int total;
    private ConnManager connManager;
    @BindView(R.id.tv_top)
    TextView tvTop;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_more_video;
    }

    @Override
    protected void initData() {
        // The extra chooses both the title and the kind sent with page 1, and the same string is
        // kept in type and reused for every later page.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")){//1现场赛事，2 赛事回放
            tvTop.setText("全部赛事直播");
            requestVideo("1",String.valueOf(page));
        }else {//1现场赛事，2 赛事回放
            tvTop.setText("全部赛事回放");
            requestVideo("2",String.valueOf(page));
        }
        // Inflated against the content view only to get layout params (attach is false);
        // XRecyclerView places it above the grid, and the first reply fills it.
        header = LayoutInflater.from(this).inflate(R.layout.xrv_living_match_top, (ViewGroup) findViewById(android.R.id.content),false);
        xrvVideo.addHeaderView(header);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        xrvVideo.setLayoutManager(gridLayoutManager);
        xrvVideo.setLoadingMoreProgressStyle(3);//设置加载更多样式
        xrvVideo.setPullRefreshEnabled(false);//禁用下拉刷新
        xrvVideo.setLoadingListener(new XRecyclerView.LoadingListener() {//底部刷新
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {//底部刷新需要再次请求，以至于刷新获得最新数据
                // The page is advanced before the request so that the guard in requestVideo checks
                // the page actually being asked for.
                page++;
                isAdd = true;
                requestVideo(type,String.valueOf(page) );
            }
        });
    }


    private void requestVideo(final String type, String requestPage) {
        // Paging stops without a network call once the page passes the known total. For example,
        // with total_page 3 the fourth load-more asks for page 4; since 4 > 3 it only shows the
        // toast and ends the loading footer. While total is 0, every page is requested.
        if (Integer.parseInt(requestPage)>total&&total!=0){
            ToastUtils.toshort(this,"全部加载完毕~");
            xrvVideo.refreshComplete();
        }else {
            ProgressDialogUtils.getInstance().show(this, "正在加载~");
            Map<String, String> params = new HashMap<>();
            params.put("game_news_type", type);//1现场赛事，2 赛事回放
            params.put("page", requestPage);
            params.put("token", AppConstants.token);
            // The request body holds game_news_type, page and token, all as strings.
            final JSONObject json = new JSONObject(params);
            // The connection is made on the first call and kept for later pages. If it is already
            // open, the request goes out at once; otherwise open() sends it after connect() finishes.
            if (connManager == null) {
                connManager = new ConnManager(MoreVideoActivity.this, "203.0.113.10", 9502);
            }
            if (connManager.isConnect()){
                connManager.sendMessage(AppConstants.getMoreVideolistUrl_sk,json.toString());
            }else {
                connManager.connect();
            }
            // Each call installs a new listener: its open() sends this call's json, and its
            // response() parses whatever reply arrives.
            connManager.SetRequestListener(new ConnManager.RequestListener() {
                @Override
                public void open() {
                    connManager.sendMessage(AppConstants.getMoreVideolistUrl_sk,json.toString());
                }

                @Override
                public void response(String json, long heartTime) {
                    // The dialog is dismissed before parsing, so it closes for every reply,
                    // including replies for another command or with an error code.
                    ProgressDialogUtils.getInstance().dismiss();
                    Log.i("response: ",json);
                    if (json != null) {
                        Gson gson = new GsonBuilder().create();
                        final MoreVideoBean bean = gson.fromJson(json.toString(), MoreVideoBean.class);
                        // Only replies whose c field equals this screen's command are handled;
                        // other messages on the connection are ignored.
                        if (bean.getC().equals(AppConstants.getMoreVideolistUrl_sk)){
                            if (TextUtils.equals(bean.getCode(), "200OK")) {
                                total = bean.getTotal_page();
                                if (mAdapter==null) {
                                    // With an empty first page only a toast is shown and mAdapter
                                    // stays null.
                                    if (bean.getGame_news_list().size()==0){
                                        ToastUtils.toshort(MoreVideoActivity.this,"暂无比赛");
                                    }else {
                                        ImageView imageView = (ImageView) header.findViewById(R.id.iv_video);
                                        TextView tvVideo = (TextView) header.findViewById(R.id.tv_video);
                                        TextView tvAboutVideo = (TextView) header.findViewById(R.id.tv_about_video);
                                        Glide.with(MoreVideoActivity.this)
                                                .load(bean.getGame_news_list().get(0).getGame_news_images_url())
                                                .into(imageView);
                                        tvVideo.setText(bean.getGame_news_list().get(0).getGame_news_title());
                                        tvAboutVideo.setText(bean.getGame_news_list().get(0).getGame_news_content());
                                        // 头部展示第一条，记下其地址后从列表中移除
                                        final String headerUrl = bean.getGame_news_list().get(0).getGame_news_url();
                                        bean.getGame_news_list().remove(0);
                                        imageView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(MoreVideoActivity.this, VideoActivity.class);
                                                intent.putExtra("url",headerUrl);
                                                startActivity(intent);
                                            }
                                        });
                                        mAdapter = new MoreVideoAdapter(bean.getGame_news_list());
                                        xrvVideo.setAdapter(mAdapter);
                                    }
                                }else if(isAdd){
                                    if (bean.getGame_news_list().size()==0){
                                        xrvVideo.setNoMore(true);
                                        ToastUtils.toshort(MoreVideoActivity.this,"全部加载完毕~");
                                    }else {
                                        mAdapter.add(bean.getGame_news_list());
                                        xrvVideo.refreshComplete();
                                    }
                                }
                            } else if (bean.getCode().equals("ERRORTOKEN")) {
                                UserSpUtils.clearInfo(MoreVideoActivity.this);
                                startActivity(new Intent(MoreVideoActivity.this, LoginActivity.class));
                                EventBus.getDefault().post(new FinishEvent());
                            } else {
                                ToastUtils.toshort(MoreVideoActivity.this, bean.getMsg());
                            }
                        }
                    }
                }
                @Override
                public void close(int code, String reason) {
                    Log.i("close: ",code+"|"+reason);
                    ProgressDialogUtils.getInstance().dismiss();
                }
            });
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the connection that the first requestVideo call in initData creates.
        connManager.disconnect();
    }
}
