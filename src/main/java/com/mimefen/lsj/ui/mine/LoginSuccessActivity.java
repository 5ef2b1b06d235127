/*
 * Lets a newly logged-in user pick a gender before the app continues to MainActivity. Tapping
 * either head layout first posts a SexEvent on EventBus, then sends the stored token and a gender
 * code to the server over a ConnManager socket. The reply arrives in the listener's response(). On
 * success the choice is saved in user prefs, MainActivity is started and this screen finishes; on
 * failure the server message is toasted. The back key is swallowed, so the screen can only be left
 * through a successful choice.
 */
package com.mimefen.lsj.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.mimefen.lsj.R;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.SexBean;
import com.mimefen.lsj.bean.SexEvent;
import com.mimefen.lsj.ui.MainActivity;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;
import com.mimefen.lsj.utils.UserSpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginSuccessActivity extends BaseActivity
{

    @BindView(R.id.ll_head_man)
    LinearLayout llHeadMan;
    @BindView(R.id.ll_head_woman)
    LinearLayout llHeadWoman;
    /**
     * Read once in initData from user prefs and passed unchanged to every gender request.
     */
    private String token;

    @Override
    protected int getContentViewId ()
    {
        return R.layout.activity_login_success;
    }

    @Override
    protected void initData ()
    {
        token = UserSpUtils.getString( this,"token" );
    }


    @OnClick({  R.id.ll_head_man, R.id.ll_head_woman })
    public void onViewClicked (View view)
    {
        // "man" is sent as "1" and "woman" as "2". The SexEvent is posted before any server reply,
        // so subscribers such as MineFragment update even if the request later fails.
        switch ( view.getId() )
        {
            case R.id.ll_head_man:
                EventBus.getDefault().post( new SexEvent( "man" ) );
                requestSex( token, "1" );
                break;
            case R.id.ll_head_woman:
                EventBus.getDefault().post( new SexEvent( "woman" ) );
                requestSex( token, "2" );
                break;
        }
    }


    /**
     * Shows a progress dialog, builds {"token", "gender"} as JSON and sends it under the command
     * AppConstants.sexUrl_sk on a new ConnManager.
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


        // An open connection gets the message at once. Otherwise connect() is called and the same
        // message is sent later from open().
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
                // Replies whose c field is not sexUrl_sk fall through untouched, but the dialog is
                // still dismissed below.
                if (msg != null) {
                    SexBean bean = new GsonBuilder().create().fromJson(msg.toString(), SexBean.class);
                    if (bean.getC().equals(AppConstants.sexUrl_sk)) {
                        if (TextUtils.equals(bean.getCode(), "200OK")) {
                            Log.i("onSuccess",msg.toString());
                            // The string code becomes the int stored under "gender", which
                            // MineFragment and ModifyInfoActivity read back: 1 is man, 2 is woman.
                            if ( gender.equals( "1" ) )
                            {
                                UserSpUtils.putInt(LoginSuccessActivity.this,"gender",1);
                            } else if ( gender.equals( "2" ) )
                            {
                                UserSpUtils.putInt(LoginSuccessActivity.this,"gender",2);
                            }
                            Intent intent = new Intent( LoginSuccessActivity.this, MainActivity.class );
                            startActivity( intent );
                            finish();
                        }else {
                            ToastUtils.toshort(LoginSuccessActivity.this,bean.getMsg());
                        }
                    }
                }
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ",code+"|"+reason);
                // Also dismissed here, so the dialog does not stay up if the connection closes
                // before a reply arrives.
                ProgressDialogUtils.getInstance().dismiss();
            }
        });
    }


    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event)
    {
        if ( keyCode == KeyEvent.KEYCODE_BACK )
        {
            // Returning true consumes the back press, so the user cannot leave without choosing.
            return true;
        }
        return super.onKeyDown( keyCode, event );
    }
}
