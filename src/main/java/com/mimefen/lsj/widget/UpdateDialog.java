/*
 * Shows the download address of a new version in a dialog that the back key and outside taps
 * cannot close. The update button opens that address with ACTION_VIEW. A static reference to the
 * last dialog shown lets showDialog skip a second call while that dialog is still up and its
 * activity is alive.
 */
package com.mimefen.lsj.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mimefen.lsj.R;

/**
 * 强制更新提示：显示新版本的下载地址，点“立即更新”用浏览器打开；不能取消，同一时间只显示一个
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {
    /**
     * This holds the last dialog shown, which showDialog uses to skip duplicates.
     */
    private static UpdateDialog dialog;
    private Context context;
    private String androidUrl;

    private UpdateDialog(Context context, int theme, String androidUrl) {
        super(context, theme);
        this.context = context;
        this.androidUrl = androidUrl;
    }

    public static void showDialog(Context context, String androidUrl) {
        // A new dialog replaces the old one only when the old one is not showing or its activity
        // was destroyed.
        if (dialog != null && dialog.isShowing() && !dialog.isOwnerDestroyed()) {
            return;
        }
        dialog = new UpdateDialog(context, R.style.Theme_Light_Dialog, androidUrl);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        TextView tvUrl = (TextView) view.findViewById(R.id.tv_update_url);
        tvUrl.setText(androidUrl);
        view.findViewById(R.id.tv_update).setOnClickListener(this);
        // With both cancel paths off and no dismiss in onClick, the dialog stays up even after the
        // browser has been opened.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(p);
        this.setContentView(view);
    }

    @Override
    public void onClick(View v) {
        // An empty or null address does nothing, so no intent is ever built from it.
        if (v.getId() == R.id.tv_update && !TextUtils.isEmpty(androidUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(androidUrl));
            context.startActivity(intent);
        }
    }

    /**
     * 所在的 activity 已销毁时这个对话框已不在屏幕上
     */
    private boolean isOwnerDestroyed() {
        // Contexts that are not activities always count as alive here.
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }
}
