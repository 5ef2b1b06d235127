/*
 * Shows an order for one companion, lets the user pick an hour count and Alipay or WeChat, takes
 * payment, then fetches room credentials over a websocket. initData fills the views from an intent
 * bean chosen by the type extra and opens the socket. The submit button shows a PayDialog and
 * starts the chosen payment. Alipay results return through mHandler and WeChat results through an
 * EventBus PaySuccessEvent; each success stores the order number in AppConstants.bill_orderid and
 * opens PaySuccessActivity. The dialog's success item instead asks the socket for the room
 * password, and that reply also opens PaySuccessActivity, passing the parsed bean along.
 */
package com.mimefen.lsj.ui.team;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mimefen.lsj.R;
import com.mimefen.lsj.api.Api;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.AlipayBean;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.beatuy_detail.BeautyDetailBean;
import com.mimefen.lsj.bean.master_detail.MasterDetailBean;
import com.mimefen.lsj.bean.room_password.RoomPwBean;
import com.mimefen.lsj.bean.wechat.PaySuccessEvent;
import com.mimefen.lsj.bean.wechat.WechatBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ActivityManager;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.alipay.PayResult;
import com.mimefen.lsj.utils.wechat.WXPayUtils;
import com.mimefen.lsj.widget.CircleImageView;
import com.mimefen.lsj.widget.PayDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class PayDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_od)
    CircleImageView ivOd;
    @BindView(R.id.tv_name_od)
    TextView tvNameOd;
    @BindView(R.id.tv_type_od)
    TextView tvTypeOd;
    @BindView(R.id.tv_occupation_od)
    TextView tvOccupationOd;
    @BindView(R.id.tv_reduce)
    ImageView tvReduce;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_price_od)
    TextView tvPriceOd;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_allprice_od)
    TextView tvAllpriceOd;
    @BindView(R.id.tv_nums_od)
    TextView tvNumsOd;
    @BindView(R.id.et_remarks_od)
    EditText etRemarksOd;
    @BindView(R.id.iv_yes_alipay)
    ImageView ivYesAlipay;
    @BindView(R.id.ll_alipay_od)
    LinearLayout llAlipayOd;
    @BindView(R.id.iv_yes_wechat)
    ImageView ivYesWechat;
    @BindView(R.id.ll_wechat_od)
    LinearLayout llWechatOd;
    @BindView(R.id.btn_submit_od)
    Button btnSubmitOd;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl_reduce)
    AutoRelativeLayout rlReduce;
    @BindView(R.id.rl_add)
    AutoRelativeLayout rlAdd;
    /**
     * Chosen payment method; it starts true, so Alipay is used when submit is pressed before
     * either payment row is tapped.
     */
    private boolean isAlipay = true;
    /**
     * Hour count, kept between 1 and 100 by the minus and plus rows. It is a double so it
     * multiplies the parsed price directly, and it is shown through an int cast, so 3.0 displays
     * as 3.
     */
    private double time = 1;
    private BeautyDetailBean beautyDetailBean;
    private MasterDetailBean masterDetailBean;
    private String type;
    private DecimalFormat df;
    /**
     * Kept so mHandler can read out_trade_no after payV2 returns on the worker thread.
     */
    private AlipayBean alipayBean;
    private PayDialog payDialog;
    /**
     * Set when an Alipay or WeChat payment reports failure; after that, the dialog's success item
     * only closes the dialog instead of requesting the room password.
     */
    private boolean payFail;
    private ConnManager connManager;
    /**
     * A room password request made while the connection was down; open() sends it.
     */
    private String roomPwJson;
    /**
     * Companion id taken from whichever detail bean was passed; both payment requests send it.
     */
    private String peiwanId;
    /**
     * Kept so onPaySuccessEvent can copy its bill order id once WeChat reports success.
     */
    private WechatBean wechatBean;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_orderdetail;
    }

    @Override
    protected void initData() {
        tvTop.setText("订单详情");
        // The type extra selects the bean: "1" reads beauty_info and "2" reads master_info. Any
        // other value leaves the views, peiwanId and df unset.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            beautyDetailBean = (BeautyDetailBean) getIntent().getSerializableExtra("beauty_info");
            peiwanId = beautyDetailBean.getBeauty_info().getPeiwan_id();
            Glide.with(this).load(beautyDetailBean.getBeauty_info().getBeauty_avatar()).into(ivOd);
            tvNameOd.setText("昵称：" + beautyDetailBean.getBeauty_info().getBeauty_nickname());
            tvTypeOd.setText("类型：" + beautyDetailBean.getBeauty_info().getBeauty_tag());
            tvOccupationOd.setText("职业：" + beautyDetailBean.getBeauty_info().getBeauty_vocation());
            df = new DecimalFormat("0.00");
            // Prices arrive as strings and are shown with two decimals, so "25" becomes 25.00. The
            // total starts equal to the unit price because time starts at 1.
            tvPriceOd.setText(df.format(Double.parseDouble(beautyDetailBean.getBeauty_info().getBeauty_price())));
            tvAllpriceOd.setText(df.format(Double.parseDouble(beautyDetailBean.getBeauty_info().getBeauty_price())));
            tvNumsOd.addTextChangedListener(new TextWatcher() {
                // Fires when onViewClicked sets the count text, which happens after time has
                // already changed, so the total uses the new count: price 25 and time 3 give
                // 75.00.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    double a = Double.parseDouble(beautyDetailBean.getBeauty_info().getBeauty_price());
                    double b = time;
                    double price = a * b;
                    tvAllpriceOd.setText(String.valueOf(df.format(price)));
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else if (type.equals("2")) {
            masterDetailBean = (MasterDetailBean) getIntent().getSerializableExtra("master_info");
            peiwanId = masterDetailBean.getMaster_list().getPeiwan_id();
            Glide.with(this).load(masterDetailBean.getMaster_list().getMaster_avatar()).into(ivOd);
            tvNameOd.setText("昵称：" + masterDetailBean.getMaster_list().getMaster_nickname());
            tvTypeOd.setText("类型：" + masterDetailBean.getMaster_list().getMaster_tag());
            tvOccupationOd.setText("职业：" + masterDetailBean.getMaster_list().getMaster_vocation());
            df = new DecimalFormat("0.00");
            tvPriceOd.setText(df.format(Double.parseDouble(masterDetailBean.getMaster_list().getMaster_price())));
            tvAllpriceOd.setText(df.format(Double.parseDouble(masterDetailBean.getMaster_list().getMaster_price())));
            tvNumsOd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Same total as the beauty branch, computed from the master price.
                    Double a = Double.parseDouble(masterDetailBean.getMaster_list().getMaster_price());
                    Double b = time;
                    Double price = a * b;
                    tvAllpriceOd.setText(String.valueOf(df.format(price)));
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        // Opens the connection while the order is shown; requestRoomPw reuses it when it is
        // already connected.
        setWebsocket();
    }

    /**
     * Creates the connection and registers a single listener for all of its events. That listener
     * both sends a deferred request and handles room-password replies.
     */
    private void setWebsocket() {
        connManager = new ConnManager(this, "203.0.113.10", 9502);
        connManager.connect();
        connManager.SetRequestListener(new ConnManager.RequestListener() {

            @Override
            public void open() {
                // Sends the request that requestRoomPw queued while disconnected; an open with no
                // queued JSON sends nothing.
                if (roomPwJson != null) {
                    connManager.sendMessage(AppConstants.getRoomPwUrl_sk, roomPwJson);
                }
            }

            @Override
            public void response(String s, long heartTime) {
                Log.i("response: ", s);
                if (s != null) {
                    Gson gson = new GsonBuilder().create();
                    // Every reply is parsed as RoomPwBean, and only replies whose c field equals
                    // the room-password command are acted on.
                    RoomPwBean bean = gson.fromJson(s.toString(), RoomPwBean.class);
                    if (bean.getC().equals(AppConstants.getRoomPwUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            // On success the new message count is broadcast. The parsed bean is
                            // passed on so PaySuccessActivity can show the room without making a
                            // second request.
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                            Intent intent = new Intent(PayDetailActivity.this, PaySuccessActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("roombean",bean);
                            startActivity(intent);
                            finish();
                        } else if (bean.getCode().equals("ERRORTOKEN")) {
                            // A token error sends the user to the login screen and posts a
                            // FinishEvent to subscribers.
                            Intent intent = new Intent(PayDetailActivity.this, LoginActivity.class);
                            startActivity(intent);
                            EventBus.getDefault().post(new FinishEvent());
                            finish();
                        } else {
                            // Any other code closes the pay dialog.
                            payDialog.dismiss();
                        }
                    }
                }
                // Dismissed after every reply, whether handled or not, ending the loading
                // indicator shown by requestRoomPw.
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
                // A closed connection also ends the loading indicator, so it does not stay up with
                // no reply coming.
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_reduce, R.id.rl_add, R.id.ll_alipay_od, R.id.ll_wechat_od, R.id.btn_submit_od})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_reduce:
                // Lower bound 1: a tap at 1 changes nothing, including the text, so the total
                // watcher does not run.
                if (time > 1) {
                    time -= 1;
                    tvNumsOd.setText(String.valueOf((int) time));
                }
                break;
            case R.id.rl_add:
                // Upper bound 100, following the same pattern as the decrease row.
                if (time < 100) {
                    time += 1;
                    tvNumsOd.setText(String.valueOf((int) time));
                }
                break;
            case R.id.ll_alipay_od:
                ivYesAlipay.setVisibility(View.VISIBLE);
                ivYesWechat.setVisibility(View.GONE);
                isAlipay = true;
                break;
            case R.id.ll_wechat_od:
                ivYesWechat.setVisibility(View.VISIBLE);
                ivYesAlipay.setVisibility(View.GONE);
                isAlipay = false;
                break;
            case R.id.btn_submit_od:
                // A new dialog is made on each submit. Its success item either requests the room
                // password or, after a reported failure, just closes.
                payDialog = new PayDialog(this, R.style.Theme_Light_Dialog);
                payDialog.show();
                payDialog.setOnItemClickListener(new PayDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_paysuccess:
                                if (payFail){
                                    payDialog.dismiss();
                                }else {
                                    requestRoomPw();
                                }
                                break;
                            case R.id.tv_payfail:
                                payDialog.dismiss();
                                break;
                        }
                    }
                });
                // Payment starts right after the dialog is shown, so the dialog remains up while
                // the payment runs.
                if (isAlipay) {
                    //支付宝
                    alipay();

                } else {
                    wechatpay();
                }
                break;
        }
    }

    //获取房间密码
    private void requestRoomPw() {
        // Loading stays up until a socket reply or a close dismisses it.
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        // bill_orderid was stored by the payment callbacks; it names the order whose room password
        // is requested.
        params.put("bill_orderid", AppConstants.bill_orderid);
        JSONObject json = new JSONObject(params);
        // connManager is normally set by initData; this branch covers the case where it is not.
        if (connManager == null) {
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.getRoomPwUrl_sk, json.toString());
        } else {
            // Queued so the listener's open() sends it once connect() succeeds.
            roomPwJson = json.toString();
            connManager.connect();
        }
    }

    private void wechatpay() {
        // The quantity sent is the displayed count text rather than the time field; after any tap
        // both hold the same number.
        Api.getInstance().getWxPay(AppConstants.token, peiwanId, type, tvNumsOd.getText().toString())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<WechatBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("onError:", e.getMessage());

            }

            @Override
            public void onNext(WechatBean wechatBean) {
                PayDetailActivity.this.wechatBean = wechatBean;
                // Stored now because the WeChat result arrives later through PaySuccessEvent, and
                // requestRoomPw reads the order number from AppConstants.
                AppConstants.bill_orderid = wechatBean.getBill_orderid();
                WXPayUtils.WXPayBuilder build = new WXPayUtils.WXPayBuilder();
                // Builds the WeChat pay request from the server's app id, merchant id and prepay
                // id with a fixed package value, then calls toWXPayAndSign with that app id and
                // AppConstants.key.
                build.setAppId(wechatBean.getAppid())
                        .setPartnerId(wechatBean.getMch_id())
                        .setPrepayId(wechatBean.getPrepay_id())
                        .setPackageValue("Sign=WXPay")
                        .build()
                        .toWXPayAndSign(PayDetailActivity.this, wechatBean.getAppid(), AppConstants.key);
            }
        });
    }

    private void alipay() {
        Api.getInstance().getAlipay(AppConstants.token, peiwanId, type, tvNumsOd.getText().toString())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AlipayBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("onError:", e.getMessage());
            }

            @Override
            public void onNext(final AlipayBean bean) {
                PayDetailActivity.this.alipayBean = bean;
                // The server's order string contains "amp;" sequences; removing them turns each
                // "&amp;" into "&" before the string is logged and paid.
                Log.i("onNext: ", bean.getAlipay().replaceAll("amp;", ""));
                Log.i("onNext2: ", bean.getOut_trade_no());
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, so it runs on its own thread
                        // and posts the result map to mHandler as message what=1.
                        PayTask alipay = new PayTask(PayDetailActivity.this);
                        Map<String, String> result = alipay.payV2(bean.getAlipay().replaceAll("amp;", ""), true);

                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    /**
     * Created during activity construction, so it handles messages on the main thread, where it
     * can start activities and show toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status 9000 leads to the success screen; every other status sets
                    // payFail and shows a failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(PayDetailActivity.this, PaySuccessActivity.class);
                        intent.putExtra("type", type);
                        // The order number comes from the Alipay response. No roombean is passed,
                        // so PaySuccessActivity requests the room itself.
                        AppConstants.bill_orderid = alipayBean.getOut_trade_no();
                        startActivity(intent);
                        finish();
                        Toast.makeText(PayDetailActivity.this,"支付成功",Toast.LENGTH_SHORT).show();
                    }else {
                        payFail = true;
                        Toast.makeText(PayDetailActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    /**
     * The WeChat result is posted on the EventBus and delivered on the main thread. A pay value of
     * 0 means success; any other value sets payFail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event){
        if (event.getPay()==0){
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("type", type);
            AppConstants.bill_orderid = wechatBean.getBill_orderid();
            startActivity(intent);
            finish();
        }else {
            payFail = true;
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart runs again on each return to the screen, and EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Undoes the registration from onStart and the connection from setWebsocket, and removes the
     * activity from ActivityManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityManager.getAppManager();
        ActivityManager.removeActivity(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (connManager != null) {
            connManager.disconnect();
        }
    }
}
