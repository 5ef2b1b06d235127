/*
 * Shows the outcome of a WeChat payment. The launching intent, and any later one, goes to the
 * WeChat SDK, which calls back onResp with an error code. onResp shows the success or failure
 * panel and stores the code in pay. Tapping the cancel area closes the screen and posts that code
 * on EventBus for other screens.
 */
package com.mimefen.lsj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimefen.lsj.R;
import com.mimefen.lsj.bean.wechat.PaySuccessEvent;
import com.mimefen.lsj.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;

	@BindView(R.id.ll_success)
	AutoLinearLayout llSuccess;
	@BindView(R.id.ll_fail)
	AutoLinearLayout llFail;
	@BindView(R.id.rl_cancel)
	AutoRelativeLayout rlCancel;
	/**
	 * Result code set by onResp: 0 for success, -1 for failure, -2 for cancelled. It is posted
	 * when the screen closes.
	 */
	private int pay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		ButterKnife.bind(this);

		// The API object must exist before handleIntent is called, and onNewIntent reuses it.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(this.getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent pointing at the newest callback when the activity is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
        ToastUtils.toshort(getApplicationContext(),"onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
        Log.i("onResp: ",String.valueOf(resp.errCode));
		int code=resp.errCode;
		if(code==0){
			//成功
            ToastUtils.toshort(getApplicationContext(),"支付成功");
            llSuccess.setVisibility(View.VISIBLE);
			pay=0;
        }
        if(code==-1){
			//失败
            ToastUtils.toshort(getApplicationContext(),"支付失败");
            llFail.setVisibility(View.VISIBLE);
			pay=-1;
        }
        // A cancellation shares the failure panel but keeps its own code, -2, for subscribers.
        if(code==-2){
			//取消支付
            ToastUtils.toshort(getApplicationContext(), "取消支付");
            llFail.setVisibility(View.VISIBLE);
			pay=-2;
        }
    }

	@OnClick(R.id.rl_cancel)
	public void onViewClicked() {
		WXPayEntryActivity.this.finish();
		// Posting after finish still delivers the stored code to PaySuccessEvent subscribers.
		EventBus.getDefault().post(new PaySuccessEvent(pay));
	}

}
