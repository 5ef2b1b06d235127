/*
 * Shows the quick-join screen, where the user enters a match number to search for and join a match
 * over a websocket. initData opens a ConnManager connection and asks for the notice text, which is
 * shown when the reply arrives. The confirm button checks the input and calls requestSp, which
 * reuses that same connection and replaces its single listener, so later replies are read as
 * search results. One result is stored in the static AppConstants fields before opening the match
 * detail screen, while several are handed to FastMatchActivity. The connection is closed in
 * onDestroy.
 */
package com.mimefen.lsj.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.mimefen.lsj.R;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.FinishEvent;
import com.mimefen.lsj.bean.GonggaoBean;
import com.mimefen.lsj.bean.fastsignup.FastSignupBean;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.ui.mine.LoginActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * description :快速参赛页面
 */

public class FastSignupActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_gonggao)
    TextView tvGonggao;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Shared by initData and requestSp; it holds one RequestListener at a time, so whichever
     * method called SetRequestListener last decides how replies are parsed.
     */
    private ConnManager connManager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fast_signup;
    }

    @Override
    protected void initData() {
        tvTop.setText("快速参赛");
        // The dialog opened here is dismissed in both response() and close(), so it goes away
        // whether the reply arrives or the socket closes.
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        // Final so the anonymous listener can capture it; the token JSON is only sent once open()
        // reports the connection is up.
        final JSONObject json = new JSONObject(params);
        connManager = new ConnManager(this, "203.0.113.10", 9502);
        connManager.connect();
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                //请求公告信息
                connManager.sendMessage(AppConstants.get_notice_sk, json.toString());
            }

            @Override
            public void response(String msg, long millis) {
                Log.i("response: ", msg);
                if (msg != null) {
                    GonggaoBean bean = new GsonBuilder().create().fromJson(msg.toString(), GonggaoBean.class);
                    // A reply for another command, or a code other than "200OK", leaves the notice
                    // text unchanged, but the dialog below is still dismissed.
                    if (bean.getC().equals(AppConstants.get_notice_sk) && TextUtils.equals(bean.getCode(), "200OK")) {
                        if (!TextUtils.isEmpty(bean.getNotice())) {
                            tvGonggao.setText(bean.getNotice());
                        } else {
                            // A null or empty notice falls back to the default string resource
                            // instead of blanking the view.
                            tvGonggao.setText(R.string.gonggao);
                        }
                    }
                }
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ", code + "|" + reason);
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }


    @OnClick({R.id.btn_confirm, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Exactly one character is rejected with the same message as an empty result. ""
                // reaches the empty check below, while "7" gets this toast and "123" goes on to
                // requestSp.
                if (etCode.getText().length() == 1) {
                    ToastUtils.toshort(FastSignupActivity.this, "请输入正确赛事编号");
                } else {
                    if (!TextUtils.isEmpty(etCode.getText().toString())) {
                        requestSp(etCode.getText().toString());
                    } else {
                        ToastUtils.toshort(FastSignupActivity.this, "赛事编号不能为空~");
                    }
                }
                break;
            case R.id.iv_back:
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etCode.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
                break;
        }
    }

    //根据赛事编号搜索赛事
    private void requestSp(String search_key) {
        ProgressDialogUtils.getInstance().show(FastSignupActivity.this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("token", AppConstants.token);
        params.put("search_key", search_key);
        // Only the first page of matches is requested; the search key is sent as typed.
        params.put("page", "1");
        final JSONObject json = new JSONObject(params);
        if (connManager == null) {
            connManager = new ConnManager(this, "203.0.113.10", 9502);
        }
        // If the socket is already open, the request goes out at once. Otherwise connect() is
        // called and the open() callback below sends it.
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.keyword_searchUrl_sk, json.toString());
        } else {
            connManager.connect();
        }
        // This replaces the notice listener from initData, and from here on only replies tagged
        // keyword_searchUrl_sk are acted on.
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.keyword_searchUrl_sk, json.toString());
                Log.i("response_open: ", "ws://203.0.113.10:9502");
            }

            @Override
            public void response(String msg, long millis) {
                Log.i("response: ", msg);
                if (msg != null) {
                    FastSignupBean bean = new GsonBuilder().create().fromJson(msg.toString(), FastSignupBean.class);
                    if (bean.getC().equals(AppConstants.keyword_searchUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            // Routing depends on the size of the list. Zero gives a toast, one
                            // opens the detail screen directly, and two or more open a list
                            // screen.
                            if (bean.getGame_list().size() == 0) {
                                ToastUtils.toshort(FastSignupActivity.this, "请输入正确赛事编号");
                            } else if (bean.getGame_list().size() == 1) {
                                // The single match is passed through static AppConstants fields,
                                // not Intent extras, so MatchDetailActivity reads type, game_id
                                // and netcafe_id from there.
                                AppConstants.type = bean.getGame_list().get(0).getGame_online();
                                AppConstants.game_id = bean.getGame_list().get(0).getGame_id();
                                AppConstants.netcafe_id = bean.getGame_list().get(0).getNetcafe_id();
                                startActivity(new Intent(FastSignupActivity.this, MatchDetailActivity.class));
                            } else {
                                Intent intent = new Intent(FastSignupActivity.this, FastMatchActivity.class);
                                // The whole result bean and the typed code go to FastMatchActivity
                                // so it can show every match that was found.
                                intent.putExtra("gamelist", bean);
                                intent.putExtra("code", search_key);
                                startActivity(intent);
                            }
                        } else if (bean.getCode().equals("ERRORTOKEN")) {
                            //token过期
                            startActivity(new Intent(FastSignupActivity.this, LoginActivity.class));
                            // After opening the login screen, a FinishEvent is posted so EventBus
                            // subscribers can close themselves, and then this screen finishes.
                            EventBus.getDefault().post(new FinishEvent());
                            finish();
                        } else {
                            // Any other code shows the server's msg text as a toast.
                            ToastUtils.toshort(FastSignupActivity.this, bean.getMsg());
                        }
                    }
                }
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                Log.i("response_close: ", code + "|" + reason);
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the one connection used by both the notice and the search requests.
        connManager.disconnect();
    }
}
