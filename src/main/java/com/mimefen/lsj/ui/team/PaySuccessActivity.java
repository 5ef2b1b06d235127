/*
 * Shows the companion's nickname, YY account, room and room password after payment. The data comes
 * either from a RoomPwBean intent extra or, when none is passed, from a websocket request built
 * from AppConstants.token and bill_orderid, and the reply fills the same views. A connection
 * opened for that request lasts until onDestroy. The helper row opens a HelperDialog.
 */
package com.mimefen.lsj.ui.team;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mimefen.lsj.R;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.MessageEvent;
import com.mimefen.lsj.bean.room_password.RoomPwBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.widget.HelperDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_paysuccess)
    TextView tvPaysuccess;
    @BindView(R.id.iv_paysuccess)
    ImageView ivPaysuccess;
    @BindView(R.id.tv_name_paysuccess)
    TextView tvNamePaysuccess;
    @BindView(R.id.tv_yy_paysuccess)
    TextView tvYyPaysuccess;
    @BindView(R.id.tv_room_paysuccess)
    TextView tvRoomPaysuccess;
    @BindView(R.id.tv_password_paysuccess)
    TextView tvPasswordPaysuccess;
    @BindView(R.id.ll_helper)
    AutoLinearLayout llHelper;
    private String type;
    private RoomPwBean bean;
    private ConnManager connManager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_success_pay;
    }

    @Override
    protected void initData() {
        tvTop.setText("下单成功");
        type = getIntent().getStringExtra("type");
        // Type "1" swaps the message text and the placeholder image; other types keep the layout's
        // defaults.
        if (type.equals("1")) {
            tvPaysuccess.setText("我在房间等你哦~");
            ivPaysuccess.setImageResource(R.mipmap.ic_beauty);
        }
        // PayDetailActivity passes roombean only after its own socket reply succeeded. The Alipay
        // and WeChat success paths pass none, so this screen then makes the request itself.
        bean = (RoomPwBean) getIntent().getSerializableExtra("roombean");
        if (bean==null){
            requestRoomPw();
        }else {
            Glide.with(this).load(bean.getPeiwan_info().getAvatar()).into(ivPaysuccess);
            tvNamePaysuccess.setText("昵称：" + bean.getPeiwan_info().getNickname());
            tvYyPaysuccess.setText("YY：" + bean.getPeiwan_info().getYy());
            tvRoomPaysuccess.setText("房间：" + bean.getPeiwan_info().getYy_room());
            tvPasswordPaysuccess.setText("密码：" + bean.getPeiwan_info().getYy_room_password());
        }
    }

    /**
     * Opens a new connection on each call and sends the request from open(), so nothing is sent
     * until the socket connects.
     */
    private void requestRoomPw() {
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("bill_orderid", AppConstants.bill_orderid);
        final JSONObject json = new JSONObject(params);
        connManager = new ConnManager(this, "203.0.113.10", 9502);
        connManager.connect();
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                // Sends the request each time the listener sees the connection open.
                connManager.sendMessage(AppConstants.getRoomPwUrl_sk, json.toString());
            }

            @Override
            public void response(String s, long heartTime) {
                // Dismissed first, on every reply, before the reply's command is checked.
                ProgressDialogUtils.getInstance().dismiss();
                Log.i("response: ", s);
                if (s != null) {
                    Gson gson = new GsonBuilder().create();
                    RoomPwBean bean = gson.fromJson(s.toString(), RoomPwBean.class);
                    // Replies for other commands are ignored apart from ending the loading
                    // indicator.
                    if (bean.getC().equals(AppConstants.getRoomPwUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            // Broadcasts the new message count, then fills the same views as the
                            // intent-bean path.
                            EventBus.getDefault().post(new MessageEvent(String.valueOf(bean.getNew_msg())));
                            Glide.with(PaySuccessActivity.this).load(bean.getPeiwan_info().getAvatar()).into(ivPaysuccess);
                            tvNamePaysuccess.setText("昵称：" + bean.getPeiwan_info().getNickname());
                            tvYyPaysuccess.setText("YY：" + bean.getPeiwan_info().getYy());
                            tvRoomPaysuccess.setText("房间：" + bean.getPeiwan_info().getYy_room());
                            tvPasswordPaysuccess.setText("密码：" + bean.getPeiwan_info().getYy_room_password());
                        } else if (bean.getCode().equals("ERRORTOKEN")) {
                            // A token error sends the user to the login screen and posts a
                            // FinishEvent to subscribers.
                            Intent intent = new Intent(PaySuccessActivity.this, LoginActivity.class);
                            startActivity(intent);
                            EventBus.getDefault().post(new FinishEvent());
                            finish();
                        } else {
                            // Any other code shows the server's message.
                            ToastUtils.toshort(PaySuccessActivity.this, bean.getMsg());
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

    @OnClick({R.id.iv_back, R.id.ll_helper})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_helper:
                //显示帮助对话框
                HelperDialog helperDialog = new HelperDialog(this,R.style.Theme_Light_Dialog);
                helperDialog.show();
                break;
        }
    }

    /**
     * Disconnects only when requestRoomPw created a connection; the intent-bean path opens none.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connManager != null) {
            connManager.disconnect();
        }
    }
}
