/*
 * Shows one order, identified by the bill_orderid intent extra, and lets the user submit a score
 * and a text review for it. initData calls requestOrderDetail, which sends the same token and
 * order id both as a websocket message and as an HTTP post. The websocket reply fills the text
 * views and decides whether the comment button or the finished review is shown. The HTTP callbacks
 * only log, close the progress dialog and toast errors. The comment button opens a CommentDialog
 * whose callback calls requestPushComment, which reuses the connManager field created by the
 * detail request; onDestroy disconnects that connection.
 */
package com.mimefen.lsj.ui.order;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mimefen.lsj.R;
import com.mimefen.lsj.api.service.HttpListener;
import com.mimefen.lsj.api.service.HttpUtils;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.order_detail.OrderDetailBean;
import com.mimefen.lsj.bean.peiwan_comment.CommentBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.widget.CommentDialog;
import com.mimefen.lsj.widget.HelperDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 *  订单详情
 */

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.ll_helper)
    AutoLinearLayout llHelper;
    @BindView(R.id.tv_pw)
    TextView tvPw;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.iv_x1)
    ImageView ivX1;
    @BindView(R.id.iv_x2)
    ImageView ivX2;
    @BindView(R.id.iv_x3)
    ImageView ivX3;
    @BindView(R.id.iv_x4)
    ImageView ivX4;
    @BindView(R.id.iv_x5)
    ImageView ivX5;
    @BindView(R.id.btn_comment)
    Button btnComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_all_comment)
    AutoLinearLayout llAllComment;

    /**
     * Created by requestOrderDetail and reused by requestPushComment. Each request replaces its
     * listener, so replies are handled by whichever request set the listener last.
     */
    private ConnManager connManager;
    /**
     * Order id from the launching intent, sent with both the detail request and the comment
     * request.
     */
    private String bill_orderid;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        tvTop.setText("订单详情");
        bill_orderid = getIntent().getStringExtra("bill_orderid");
        requestOrderDetail();
    }

    private void requestOrderDetail() {
        ProgressDialogUtils.getInstance().show(OrderDetailActivity.this, "正在加载~");
        //发送websocket请求
        final Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("bill_orderid", bill_orderid);
        final JSONObject json = new JSONObject(params);

        // Always a fresh connection that connects here; the detail message is sent only from
        // open().
        connManager = new ConnManager(this, "203.0.113.10", 9502);
        connManager.connect();
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.myOrderdetailUrl_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                // Dismissed on the websocket reply. The HTTP callbacks below dismiss it too, so
                // whichever answers first closes it.
                ProgressDialogUtils.getInstance().dismiss();
                Log.i("response: ", json);
                if (json != null) {
                    Gson gson = new GsonBuilder().create();
                    final OrderDetailBean bean = gson.fromJson(json.toString(), OrderDetailBean.class);
                    // Only replies to the detail command are handled.
                    if (bean.getC().equals(AppConstants.myOrderdetailUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            //已完成
                            if (bean.getBill_info().getStatus().equals("已完成")) {
                                // An order in the first status shown here gets the comment button.
                                btnComment.setVisibility(View.VISIBLE);
                            }
                            //已评论
                            if (bean.getBill_info().getStatus().equals("已评价")) {
                                // An order in the second status shows the review area and hides
                                // the button. The review text, the stars and the locked star views
                                // are filled in only when the stored comment text is non-empty.
                                llAllComment.setVisibility(View.VISIBLE);
                                btnComment.setVisibility(View.GONE);
                                if (bean.getBill_info().getComment_content() != null && !bean.getBill_info().getComment_content().equals("")) {
                                    tvComment.setVisibility(View.VISIBLE);
                                    tvComment.setText(bean.getBill_info().getComment_content());
                                    // Stars are drawn from the stored score and then made
                                    // unclickable, so the shown rating stays fixed.
                                    getXingx(bean);

                                    ivX1.setClickable(false);
                                    ivX2.setClickable(false);
                                    ivX3.setClickable(false);
                                    ivX4.setClickable(false);
                                    ivX5.setClickable(false);
                                }
                            }
                            // Peiwan_type "1" picks the first label; any other value picks the
                            // second.
                            if (bean.getBill_info().getPeiwan_type().equals("1")) {
                                tvPw.setText("女神助教");
                            } else {
                                tvPw.setText("大神助教");
                            }
                            tvType.setText(bean.getBill_info().getBill_title());
                            tvPrice.setText(bean.getBill_info().getPay_price() + "元");
                            tvTime.setText(bean.getBill_info().getPeiwan_hours() + "小时");
                            // Only the first ten characters of the creation time are shown, so the
                            // value must be at least that long.
                            tvCreateTime.setText(bean.getBill_info().getCreate_time().substring(0, 10));
                            tvOrderNumber.setText(bean.getBill_info().getBill_orderid());
                        } else if (bean.getCode().equals("ERRORTOKEN")) {
                            // On a token error the login screen is opened and other screens are
                            // told to close through FinishEvent.
                            startActivity(new Intent(OrderDetailActivity.this, LoginActivity.class));
                            //通知其他页面关闭
                            EventBus.getDefault().post(new FinishEvent());
                        } else {
                            ToastUtils.toshort(OrderDetailActivity.this, bean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
            }
        });
        // The same params also go over HTTP. Success here only logs and closes the dialog, so the
        // screen content comes from the websocket reply.
        HttpUtils.post(AppConstants.myOrderdetailUrl, params, new HttpListener() {
            @Override
            public void onSuccess(JSONObject json, String msg) {
                super.onSuccess(json, msg);
                Log.i("onSuccess_oda", json.toString());
                ProgressDialogUtils.getInstance().dismiss();

            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                Log.i("onFailure_oda", code + " " + errorMsg);
                ProgressDialogUtils.getInstance().dismiss();
                // HTTP failures and exceptions show their error message as a toast.
                ToastUtils.toshort(OrderDetailActivity.this, errorMsg);
            }

            @Override
            public void onExcetion(String errorMsg) {
                super.onExcetion(errorMsg);
                Log.i("onExcetion_oda", errorMsg);
                ProgressDialogUtils.getInstance().dismiss();
                ToastUtils.toshort(OrderDetailActivity.this, errorMsg);
            }
        });
    }

    /**
     * Set when the comment button is pressed, and dismissed by the success reply in
     * requestPushComment.
     */
    private CommentDialog dialog;

    /**
     * The star views are bound to this handler, but their cases below do nothing.
     */
    @OnClick({R.id.iv_back, R.id.ll_helper,R.id.iv_x1, R.id.iv_x2, R.id.iv_x3, R.id.iv_x4, R.id.iv_x5,R.id.btn_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_helper:
                HelperDialog helperDialog = new HelperDialog(OrderDetailActivity.this, R.style.Theme_Light_Dialog);
                helperDialog.show();
                break;
            case R.id.btn_comment:
                // A new dialog is made on each press, and its callback passes the chosen score and
                // text straight to requestPushComment.
                dialog = new CommentDialog(OrderDetailActivity.this, R.style.Theme_Light_Dialog);
                dialog.show();
                dialog.setOnItemClickListener(new CommentDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(String comment_score, String content) {
                        //发评价
                        requestPushComment(comment_score, content);
                    }
                });
                break;
            case R.id.iv_x1:
                break;
            case R.id.iv_x2:
                break;
            case R.id.iv_x3:
                break;
            case R.id.iv_x4:
                break;
            case R.id.iv_x5:
                break;
        }
    }

    /**
     * Submits a score and text for this order over the websocket. It sends at once when the detail
     * connection is still open; otherwise it reconnects and sends from open().
     */
    private void requestPushComment(final String comment_score, final String content) {
        ProgressDialogUtils.getInstance().show(OrderDetailActivity.this, "正在加载~");
        //发送websocket请求
        final Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("bill_orderid", bill_orderid);
        params.put("comment_score", comment_score);
        params.put("comment_content", content);

        final JSONObject json = new JSONObject(params);
        // connManager is normally set by the detail request; this only covers the case where it is
        // still null.
        if (connManager == null) {
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.commentBillUrl_sk, json.toString());
        } else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.commentBillUrl_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                ProgressDialogUtils.getInstance().dismiss();
                Log.i("response: ", json);
                if (json != null) {
                    Gson gson = new GsonBuilder().create();
                    final CommentBean bean = gson.fromJson(json.toString(), CommentBean.class);
                    // Replies carrying a different command are skipped.
                    if (bean.getC().equals(AppConstants.commentBillUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            // On success the review area shows the text the user typed, not text
                            // from the server. The button is hidden and the star views are made
                            // unclickable.
                            dialog.dismiss();
                            llAllComment.setVisibility(View.VISIBLE);
                            ivX1.setClickable(false);
                            ivX2.setClickable(false);
                            ivX3.setClickable(false);
                            ivX4.setClickable(false);
                            ivX5.setClickable(false);
                            btnComment.setVisibility(View.GONE);
                            tvComment.setVisibility(View.VISIBLE);
                            tvComment.setText(content);
                            ToastUtils.toshort(OrderDetailActivity.this, "评价成功~");
                        } else if (bean.getCode().equals("ERRORTOKEN")) {
                            startActivity(new Intent(OrderDetailActivity.this, LoginActivity.class));
                            //通知其他页面关闭
                            EventBus.getDefault().post(new FinishEvent());
                        } else {
                            ToastUtils.toshort(OrderDetailActivity.this, bean.getMsg());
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the websocket opened by requestOrderDetail when the screen is destroyed.
        connManager.disconnect();
    }

    /**
     * Draws the five star views from the stored score string. The integer part gets that many
     * ic_x2, a .5 puts ic_x1 in the next slot, and the remaining slots get ic_x. For "3.5" that
     * gives three ic_x2, one ic_x1 and one ic_x.
     */
    private void getXingx(OrderDetailBean bean) {
        // Matching is by exact string, so a value such as "5.0" or "0" matches no branch and the
        // star images keep what they showed before.
        if (bean.getBill_info().getComment_score().equals("5")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x2);
            ivX4.setImageResource(R.mipmap.ic_x2);
            ivX5.setImageResource(R.mipmap.ic_x2);
        } else if (bean.getBill_info().getComment_score().equals("4.5")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x2);
            ivX4.setImageResource(R.mipmap.ic_x2);
            ivX5.setImageResource(R.mipmap.ic_x1);
        } else if (bean.getBill_info().getComment_score().equals("4")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x2);
            ivX4.setImageResource(R.mipmap.ic_x2);
            ivX5.setImageResource(R.mipmap.ic_x);
        } else if (bean.getBill_info().getComment_score().equals("3.5")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x2);
            ivX4.setImageResource(R.mipmap.ic_x1);
            ivX5.setImageResource(R.mipmap.ic_x);
        } else if (bean.getBill_info().getComment_score().equals("3")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x2);
            ivX4.setImageResource(R.mipmap.ic_x);
            ivX5.setImageResource(R.mipmap.ic_x);
        } else if (bean.getBill_info().getComment_score().equals("2.5")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x1);
            ivX4.setImageResource(R.mipmap.ic_x);
            ivX5.setImageResource(R.mipmap.ic_x);
        } else if (bean.getBill_info().getComment_score().equals("2")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x2);
            ivX3.setImageResource(R.mipmap.ic_x);
            ivX4.setImageResource(R.mipmap.ic_x);
            ivX5.setImageResource(R.mipmap.ic_x);
        } else if (bean.getBill_info().getComment_score().equals("1.5")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x1);
            ivX3.setImageResource(R.mipmap.ic_x);
            ivX4.setImageResource(R.mipmap.ic_x);
            ivX5.setImageResource(R.mipmap.ic_x);
        } else if (bean.getBill_info().getComment_score().equals("1")) {
            ivX1.setImageResource(R.mipmap.ic_x2);
            ivX2.setImageResource(R.mipmap.ic_x);
            ivX3.setImageResource(R.mipmap.ic_x);
            ivX4.setImageResource(R.mipmap.ic_x);
            ivX5.setImageResource(R.mipmap.ic_x);
        } else if (bean.getBill_info().getComment_score().equals("0.5")) {
            ivX1.setImageResource(R.mipmap.ic_x1);
            ivX2.setImageResource(R.mipmap.ic_x);
            ivX3.setImageResource(R.mipmap.ic_x);
            ivX4.setImageResource(R.mipmap.ic_x);
            ivX5.setImageResource(R.mipmap.ic_x);
        }
    }
}
