/*
 * Edits the user's nickname and gender. initData fills the form from user prefs. A gender tap
 * sends a request at once, while the done button sends a nickname only if it was changed. Both
 * requests use the same ConnManager pattern: send now or connect and send on open(), then handle
 * the reply in response(). The reply is filtered by its c field and branches on its code. "200OK"
 * updates prefs, and for gender the views. "ERRORTOKEN" clears the stored user info, opens
 * LoginActivity and posts a FinishEvent. Any other code toasts the server's message. The token
 * sent is AppConstants.token, not the value kept in prefs.
 */
package com.mimefen.lsj.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.mimefen.lsj.bean.NameBean;
import com.mimefen.lsj.bean.SexBean;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;
import com.mimefen.lsj.widget.CircleImageView;
import com.mimefen.lsj.widget.UpdateDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ModifyInfoActivity extends BaseActivity
{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    @BindView(R.id.ll_woman)
    AutoLinearLayout llWoman;
    @BindView(R.id.ll_man)
    AutoLinearLayout llMan;
    @BindView(R.id.tv_over)
    TextView tvOver;

    @Override
    protected int getContentViewId ()
    {
        return R.layout.activity_modify_info;
    }

    /**
     * Gender 2 shows the woman avatar and check mark. Any other value shows the man's. Only the
     * selected check mark is set here; the other keeps its layout image. The stored nickname is
     * used both as the text and as the hint, so the hint shows once the field is cleared.
     */
    @Override
    protected void initData ()
    {
        etName.setText( UserSpUtils.getString( this,"nickname" ));
        int gender = UserSpUtils.getInt( this, "gender" );
        if ( gender == 2 )
        {
            ivHead.setImageResource( R.mipmap.ic_wowan );
            etName.setHint( UserSpUtils.getString( this,"nickname" ) );
            ivWoman.setImageResource( R.mipmap.ic_yes );
        }
        else
        {
            ivHead.setImageResource( R.mipmap.ic_man );
            etName.setHint( UserSpUtils.getString( this,"nickname") );
            ivMan.setImageResource( R.mipmap.ic_yes );
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_over, R.id.ll_woman, R.id.ll_man})
    public void onViewClicked (View view)
    {
        switch ( view.getId() )
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_over:
                // A name equal to the stored nickname, or an empty one, closes the screen with no
                // request. Example: with "abc" stored, typing "abc" or "" finishes, while "abd"
                // reaches requestName.
                final String name = etName.getText().toString();
                if ( name.equals( UserSpUtils.getString( this,"nickname" ) ) || name.equals( "" ) )
                {
                    finish();
                } else {
                    if ( !name.equals( UserSpUtils.getString( this,"nickname" ) ) && !name.equals( "" ) )
                    {
                        requestName( name );
                    }
                }
                break;
            // No local state changes on tap. Prefs and images are updated only after the server
            // confirms.
            case R.id.ll_woman:
                requestSex( AppConstants.token, "2" );
                break;
            case R.id.ll_man:
                requestSex( AppConstants.token, "1" );
                break;
        }
    }

    /**
     * Sends {"token", "gender"} under sexUrl_sk. Unlike the login flow, it stays on this screen
     * and swaps the selection images on success.
     */
    private void requestSex (String token, final String gender)
    {
        ProgressDialogUtils.getInstance().show(this,"正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put( "token", token );
        params.put( "gender", gender );
        final JSONObject json = new JSONObject( params );
        final ConnManager connManager =
                new ConnManager(this,"203.0.113.10",9502);

        // If the connection is not yet open, the message is sent from open() after connect()
        // succeeds.
        if (connManager.isConnect()){
            connManager.sendMessage(AppConstants.sexUrl_sk,json.toString());
        }else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.sexUrl_sk,json.toString());
            }

            @Override
            public void response(String msg, long ID) {
                Log.i("response: ",msg);
                if (msg != null) {
                    SexBean bean = new GsonBuilder().create().fromJson(msg.toString(), SexBean.class);
                    // Replies for other commands are ignored apart from the dismissal below.
                    if (bean.getC().equals(AppConstants.sexUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            // An is_force value of 1 shows the update dialog with android_url. The
                            // gender update below still runs.
                            if (bean.getIs_force() == 1){
                                UpdateDialog.showDialog(ModifyInfoActivity.this,bean.getAndroid_url());
                            }
                            Log.i("onSuccess",msg.toString());
                            // The chosen option gets the check mark and the other goes back to the
                            // gray outline, so exactly one appears selected.
                            if ( gender.equals( "1" ) )
                            {
                                UserSpUtils.putInt(ModifyInfoActivity.this,"gender",1);
                                ivMan.setImageResource( R.mipmap.ic_yes );
                                ivHead.setImageResource( R.mipmap.ic_man );
                                ivWoman.setImageResource( R.drawable.stroke_round_gray );
                            }
                            else if ( gender.equals( "2" ) )
                            {
                                UserSpUtils.putInt(ModifyInfoActivity.this,"gender",2);
                                ivWoman.setImageResource( R.mipmap.ic_yes );
                                ivHead.setImageResource( R.mipmap.ic_wowan );
                                ivMan.setImageResource( R.drawable.stroke_round_gray );
                            }
                            ToastUtils.toshort( ModifyInfoActivity.this,"已修改" );
                        }else if(bean.getCode().equals("ERRORTOKEN")){
                            // The stored user info is cleared before LoginActivity starts. The
                            // FinishEvent tells subscribers to close their screens.
                            UserSpUtils.clearInfo(ModifyInfoActivity.this);
                            startActivity(new Intent(ModifyInfoActivity.this,LoginActivity.class));
                            EventBus.getDefault().post(new FinishEvent());
                        } else {
                            ToastUtils.toshort( ModifyInfoActivity.this,bean.getMsg() );
                        }
                    }
                }
                // Reached for every reply, matched or not, so the dialog does not outlive the
                // request.
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ",code+"|"+reason);
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

    /**
     * Sends {"token", "nickname"} under modify_nicknameUrl_sk. The nickname is written to prefs
     * only after a "200OK" reply, then the screen finishes and MineFragment shows the new name in
     * onResume.
     */
    private void requestName (final String name)
    {
        ProgressDialogUtils.getInstance().show(this,"正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put( "token",AppConstants.token);
        params.put( "nickname", name );
        final JSONObject json = new JSONObject( params );
        final ConnManager connManager =
                new ConnManager(this,"203.0.113.10",9502);

        if (connManager.isConnect()){
            connManager.sendMessage(AppConstants.modify_nicknameUrl_sk,json.toString());
        }else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.modify_nicknameUrl_sk,json.toString());
            }

            @Override
            public void response(String msg, long ID) {
                Log.i("response: ",msg);
                if (msg != null) {
                    NameBean bean = new GsonBuilder().create().fromJson(msg.toString(), NameBean.class);
                    // The same c-field filter as requestSex, with the nickname command.
                    if (bean.getC().equals(AppConstants.modify_nicknameUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            Log.i("onSuccess",msg.toString());
                            UserSpUtils.putString( ModifyInfoActivity.this, "nickname", name );
                            finish();
                        } else if(bean.getCode().equals("ERRORTOKEN")){
                            UserSpUtils.clearInfo(ModifyInfoActivity.this);
                            startActivity(new Intent(ModifyInfoActivity.this,LoginActivity.class));
                            EventBus.getDefault().post(new FinishEvent());
                        }else {
                            ToastUtils.toshort(ModifyInfoActivity.this,bean.getMsg());
                        }
                    }
                }
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ",code+"|"+reason);
                // Closing the connection also dismisses the dialog, so a dropped request does not
                // block the screen.
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }

}
