/*
 * Login screen that trades a phone number, SMS verification code and nickname for a token over
 * ConnManager's socket connection. Code and login requests share one lazily created connection;
 * each replaces its listener and sends either at once or from open() after connecting. A
 * successful login stores the token, user id and profile fields in AppConstants and UserSpUtils,
 * then opens LoginSuccessActivity for new users or MainActivity otherwise. On start the screen
 * clears saved user info, asks for storage, location and phone-state permissions and starts a
 * location fix; GPS switch changes come in through GPS_Interface.
 */
package com.mimefen.lsj.ui.mine;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.mimefen.lsj.R;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.base.MyApplication;
import com.mimefen.lsj.bean.GetCodeBean;
import com.mimefen.lsj.bean.LoginBean;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.utils.ActivityManager;
import com.mimefen.lsj.utils.PermissionHelper;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.SpUtils;
import com.mimefen.lsj.utils.TimeCountUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;
import com.mimefen.lsj.utils.gps.GPS_Interface;
import com.mimefen.lsj.utils.gps.GPS_Presenter;
import com.mimefen.lsj.widget.AgreementDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements GPS_Interface {
    @BindView(R.id.et_name_login)
    EditText etNameLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.btn_login_mine)
    Button btnLoginMine;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    private PermissionHelper mHelper;
    private ConnManager connManager;
    private GPS_Presenter gps_presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        gps_presenter = new GPS_Presenter(this, this);
        addPermission();
        // Saved user info is wiped each time this screen starts, so landing here drops the
        // previous token.
        UserSpUtils.clearInfo(this);
    }

    @OnClick({R.id.tv_getCode, R.id.btn_login_mine, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                // The code request trims the phone number but login does not, so trailing spaces
                // make the login pattern check fail.
                String phone = etPhone.getText().toString().trim();
                SendCode(phone);
                break;
            case R.id.btn_login_mine:
                String gameName = etNameLogin.getText().toString();
                String login_phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                login(gameName, login_phone, code);
                break;
            case R.id.tv_agreement:
                AgreementDialog dialog = new AgreementDialog(this, R.style.Theme_Light_Dialog);
                dialog.show();
                break;
        }
    }

    private void SendCode(String phone) {
        // An empty string also fails the pattern, so it reaches the else branch and gets the
        // "enter number" toast instead of the format one.
        if (CheckPhone(phone).matches()) {
            requestCode(phone);
        } else {
            if (phone.equals("")) {
                ToastUtils.toshort(LoginActivity.this, "请输入手机号！");
            } else {
                ToastUtils.toshort(LoginActivity.this, "手机号格式不正确！");
            }
        }
    }

    private void login(String gameName, String login_phone, String code) {
        // The pattern check runs first, so an empty phone gets the format message and the
        // emptiness test only matters for nickname and code.
        if (CheckPhone(login_phone).matches()) {
            if (gameName.equals("") || login_phone.equals("") || code.equals("")) {
                ToastUtils.toshort(LoginActivity.this, "昵称、手机号、验证码、不能为空~");
            } else {
                requestLogin(gameName, login_phone, code);
            }
        } else {
            ToastUtils.toshort(LoginActivity.this, "手机号格式不正确！");
        }
    }

    private void requestCode(String phone) {
        ProgressDialogUtils.getInstance().show(LoginActivity.this, "发送中~");
        Map<String, String> params = new HashMap<>();
        params.put("account", phone);
        final JSONObject json = new JSONObject(params);
        // Created on first use and reused by requestLogin, which replaces this listener with its
        // own.
        if (connManager == null) {
            connManager = new ConnManager(LoginActivity.this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.codeUrl_sk, json.toString());
        } else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.codeUrl_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                if (json != null) {
                    GetCodeBean bean = new GsonBuilder().create().fromJson(json.toString(), GetCodeBean.class);
                    // Replies with any other command are ignored apart from dismissing the dialog.
                    if (bean.getC().equals(AppConstants.codeUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            TimeCountUtils timeCountUtils = new TimeCountUtils(LoginActivity.this, 60000, 1000, tvGetCode);//60秒倒计时，每秒刷新
                            timeCountUtils.start();
                            ToastUtils.toshort(LoginActivity.this, bean.getMsg());
                        } else if (bean.getC().equals("heartbeat")) {

                        } else if (json != null) {
                            ToastUtils.toshort(LoginActivity.this, bean.getMsg());
                        }
                    }
                    // Dismissed only for non-null replies; close also dismisses it if the
                    // connection drops.
                    ProgressDialogUtils.getInstance().dismiss();
                }
            }

            @Override
            public void close(int code, String reason) {
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    private void requestLogin(String gameName, String login_phone, String code) {
        ProgressDialogUtils.getInstance().show(LoginActivity.this, "登录中~");
        Map<String, String> params = new HashMap<>();
        params.put("account", login_phone);
        params.put("validcode", code);
        params.put("nickname", gameName);
        final JSONObject json = new JSONObject(params);

        if (connManager == null) {
            connManager = new ConnManager(LoginActivity.this, "203.0.113.10", 9502);
        }
        if (connManager.isConnect()) {
            connManager.sendMessage(AppConstants.loginUrl_sk, json.toString());
        } else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.loginUrl_sk, json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ", json);
                LoginBean loginBean = new GsonBuilder().create().fromJson(json.toString(), LoginBean.class);
                if (loginBean.getC().equals(AppConstants.loginUrl_sk)) {
                    if (TextUtils.equals(loginBean.getCode(), "200OK")) {
                        // Token and user id go both to static AppConstants for the running app and
                        // to UserSpUtils for later starts; MessageFragment reads the token from
                        // UserSpUtils.
                        AppConstants.token = loginBean.getToken();
                        AppConstants.user_id = String.valueOf(loginBean.getUser_id());
                        UserSpUtils.putString(LoginActivity.this, "token", loginBean.getToken());
                        UserSpUtils.putString(LoginActivity.this, "nickname", loginBean.getNickname());
                        UserSpUtils.putString(LoginActivity.this, "user_id", String.valueOf(loginBean.getUser_id()));
                        UserSpUtils.putInt(LoginActivity.this, "is_new", loginBean.getIs_new());
                        // gender arrives as a string and is parsed here, so a non-numeric value
                        // throws NumberFormatException before navigation.
                        UserSpUtils.putInt(LoginActivity.this, "gender", Integer.parseInt(loginBean.getGender()));
                        // is_new is read back from the value just stored: 1 leads to
                        // LoginSuccessActivity, anything else to MainActivity, and both paths
                        // finish this screen.
                        if (UserSpUtils.getInt(LoginActivity.this, "is_new") == 1) {
                            Intent intent = new Intent(LoginActivity.this, LoginSuccessActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else if (json != null) {
                        ToastUtils.toshort(LoginActivity.this, loginBean.getMsg());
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


    /**
     * 动态权限请求
     */
    private void addPermission() {
        mHelper = new PermissionHelper(this);
        mHelper.requestPermissions("权限申请", new PermissionHelper.PermissionListener() {
                    @Override
                    public void doAfterGrand(String... permission) {
                        // After the grant the shared location client restarts and a
                        // non-cancellable dialog shows for 5 s; then AppConstants.city, whatever
                        // it holds at that moment, is saved under the AppConstants.islocation key.
                        MyApplication.mLocationClient.restart();
                        final ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setMessage("定位中~");
                        progressDialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SpUtils.putString(LoginActivity.this, AppConstants.islocation, AppConstants.city);
                                progressDialog.dismiss();
                            }
                        }, 5000);
                        // Independent of the 5 s wait, a long toast warns when the GPS provider is
                        // switched off.
                        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        if (!ok) {

                            ToastUtils.toLong(LoginActivity.this, "请打开手机的位置开关并重启应用\n否则导致定位失败或定位不准");
                        }
                    }

                    @Override
                    public void doAfterDenied(String... permission) {
                        ToastUtils.toLong(LoginActivity.this, "请开启权限，否则无法正常使用应用");
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded to PermissionHelper, which then calls doAfterGrand or doAfterDenied.
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void gpsSwitchState(boolean gpsOpen) {
        if (gpsOpen) {
            ToastUtils.toshort(LoginActivity.this, "定位已打开");
            MyApplication.mLocationClient.restart();
            ProgressDialogUtils.getInstance().show(LoginActivity.this, "定位中~");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ProgressDialogUtils.getInstance().dismiss();
                }
            }, 5000);

        } else {
            ToastUtils.toshort(LoginActivity.this, " 定位已关闭\n可能导致定位失败或定位不准");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getAppManager();
        // Removes this activity from ActivityManager's list and stops the GPS presenter created in
        // initData.
        ActivityManager.removeActivity(this);
        if (gps_presenter != null) {
            gps_presenter.onDestroy();
        }
    }

    /**
     * Eleven digits, a first digit of 1 and a second digit from 3 to 8: 13800000000 matches,
     * 12800000000 fails on the second digit and 1380000000 fails with ten digits.
     */
    private Matcher CheckPhone(String phone) {
        Pattern phonenumber = Pattern.compile("^[1][3-8][0-9]{9}$");
        return phonenumber.matcher(phone);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isFlag = false;
        // Back closes every activity through ActivityManager.finishAll and returns true to consume
        // the key; other keys return false without calling super, so their default handling is
        // skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityManager.finishAll();
            isFlag = true;
        }
        return isFlag;
    }
}
