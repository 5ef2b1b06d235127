/*
 * Shows the free-team room the user has joined. On load it posts device details plus
 * AppConstants.token and room_id to the enter-room endpoint, then fills the room name, two YY
 * labels and a teammate list from the reply. Leaving posts the same fields to the quit-room
 * endpoint. Both requests work the same way: show the loading dialog, post, close the dialog in
 * every callback, then branch on the reply code. "200OK" applies the result, "ERRORTOKEN" opens
 * login and posts a FinishEvent, and any other code shows the server's message as a toast.
 */
package com.mimefen.lsj.ui.team.free;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.TeammateAdapter;
import com.mimefen.lsj.api.service.HttpListener;
import com.mimefen.lsj.api.service.HttpUtils;
import com.mimefen.lsj.api.service.Utils;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.QuitRoomBean;
import com.mimefen.lsj.bean.enter_room.EnterRoomBean;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Screen for a joined free-team room. Entering happens on load and leaving only through the back
 * control or the system back key, both keyed by the shared token and room_id.
 */
public class RoomActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_name_room)
    TextView tvNameRoom;
    @BindView(R.id.iv_head_room)
    CircleImageView ivHeadRoom;
    @BindView(R.id.rv_teammate)
    RecyclerView rvTeammate;
    @BindView(R.id.tv_yy)
    TextView tvYy;
    @BindView(R.id.tv_yy_room)
    TextView tvYyRoom;

    /**
     * Created only when an enter reply succeeds, so it stays null after a failed load; each
     * successful reply builds a new adapter instead of updating the old one.
     */
    private TeammateAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_free_room;
    }

    @Override
    protected void initData() {
        // A RecyclerView lays out nothing without a layout manager; setting it before the request
        // lets the adapter attached in the asynchronous reply show rows at once.
        rvTeammate.setLayoutManager(new LinearLayoutManager(this));
        requestEnterRoom();
    }


    /**
     * 进入房间
     */
    private void requestEnterRoom() {
        // Every one of the three callbacks dismisses this dialog, so each outcome of the post
        // closes it.
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        //创建请求参数
        Map<String, String> params = new HashMap<>();
        // imei, net_type, mode (the device model) and mac go with every request on this screen;
        // the quit request builds the identical map.
        params.put("imei", Utils.getIMEI(this));
        params.put("net_type", Utils.getNetType(this));
        params.put("mode", Build.MODEL);
        params.put("mac", Utils.getMac(this));
        params.put("token", AppConstants.token);
        params.put("room_id",AppConstants.room_id);

        HttpUtils.post(AppConstants.enterRoomUrl, params, new HttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject, String msg) {
                super.onSuccess(jsonObject, msg);
                ProgressDialogUtils.getInstance().dismiss();
                // The reply object is turned back into a string and parsed into EnterRoomBean so
                // that code and room_info can be read through typed getters.
                EnterRoomBean enterRoomBean = new GsonBuilder().create().fromJson(jsonObject.toString(), EnterRoomBean.class);
                if (TextUtils.equals(enterRoomBean.getCode(), "200OK")) {
                    Log.i("onSuccess_ra", jsonObject.toString());
                    // Room name and both YY values come from room_info; the two YY labels get
                    // fixed caption prefixes.
                    tvNameRoom.setText(enterRoomBean.getRoom_info().getRoom_name());
                    tvYy.setText("开黑YY："+enterRoomBean.getRoom_info().getRoom_yy_channel());
                    tvYyRoom.setText("YY房间："+enterRoomBean.getRoom_info().getRoom_yy());
                    // The teammate rows come from room_info's member_list, and this adapter
                    // replaces any earlier one.
                    mAdapter=new TeammateAdapter(enterRoomBean.getRoom_info().getMember_list());
                    rvTeammate.setAdapter(mAdapter);

                } else if (enterRoomBean.getCode().equals("ERRORTOKEN")) {
                    // Login opens and a FinishEvent goes out on the default EventBus for its
                    // subscribers; this method does not call finish itself.
                    startActivity(new Intent(RoomActivity.this, LoginActivity.class));
                    EventBus.getDefault().post(new FinishEvent());
                } else {
                    // The toast shows msg, the message passed to onSuccess, not a field read from
                    // the bean.
                    ToastUtils.toshort(RoomActivity.this, msg);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                // The code and message are logged, the dialog is closed and the message is
                // toasted; the room views stay unfilled.
                super.onFailure(code, errorMsg);
                Log.i("onFailure_ra", code + " " + errorMsg);
                ProgressDialogUtils.getInstance().dismiss();
                ToastUtils.toshort(RoomActivity.this, errorMsg);
            }

            @Override
            public void onExcetion(String errorMsg) {
                super.onExcetion(errorMsg);
                Log.i("onExcetion_ra", errorMsg);
                ProgressDialogUtils.getInstance().dismiss();
                ToastUtils.toshort(RoomActivity.this, errorMsg);
            }
        });
    }


    /**
     * Back does not finish directly; the screen closes only after the server answers the quit with
     * "200OK". The system back key does the same.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        // Only ll_back is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.ll_back://退出组队
                requestQuitRoom();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the key never closes the screen on its own.
        requestQuitRoom();
    }

    /**
     * 退出房间
     */
    private void requestQuitRoom() {
        // Sends the same parameters as the enter request, but to quitRoomUrl.
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        //创建请求参数
        Map<String, String> params = new HashMap<>();
        params.put("imei", Utils.getIMEI(this));
        params.put("net_type", Utils.getNetType(this));
        params.put("mode", Build.MODEL);
        params.put("mac", Utils.getMac(this));
        params.put("token", AppConstants.token);
        params.put("room_id",AppConstants.room_id);

        HttpUtils.post(AppConstants.quitRoomUrl, params, new HttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject, String msg) {
                super.onSuccess(jsonObject, msg);
                ProgressDialogUtils.getInstance().dismiss();
                QuitRoomBean quitRoomBean = new GsonBuilder().create().fromJson(jsonObject.toString(), QuitRoomBean.class);
                if (TextUtils.equals(quitRoomBean.getCode(), "200OK")) {
                    Log.i("onSuccess_qra", jsonObject.toString());
                    // A "200OK" quit reply is the only path on which this activity finishes
                    // itself.
                    RoomActivity.this.finish();

                } else if (quitRoomBean.getCode().equals("ERRORTOKEN")) {
                    startActivity(new Intent(RoomActivity.this, LoginActivity.class));
                    EventBus.getDefault().post(new FinishEvent());
                } else {
                    ToastUtils.toshort(RoomActivity.this, msg);
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                Log.i("onFailure_qra", code + " " + errorMsg);
                ProgressDialogUtils.getInstance().dismiss();
                // After a failed quit the user stays in the room and can press back again to
                // retry.
                ToastUtils.toshort(RoomActivity.this, errorMsg);
            }

            @Override
            public void onExcetion(String errorMsg) {
                super.onExcetion(errorMsg);
                Log.i("onExcetion_qra", errorMsg);
                ProgressDialogUtils.getInstance().dismiss();
                ToastUtils.toshort(RoomActivity.this, errorMsg);
            }
        });
    }
}
