/*
 * Shows the helper layout in a centred dialog. Its window is 80% of the screen width, and a tap on
 * the close view dismisses it.
 */
package com.mimefen.lsj.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mimefen.lsj.R;

/**
 * 下单后的帮助：怎样用订单里的 YY 号、房间和密码找到助教
 */
public class HelperDialog extends Dialog implements View.OnClickListener {
    private Context context;

    public HelperDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated without a root, so its width comes from the window attributes set
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_helper, null);
        view.findViewById(R.id.tv_helper_close).setOnClickListener(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // Removing the decor padding lets the window width set below match the content width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        // For example, a screen 1080 px wide gives (int) (1080 × 0.8) = 864 px.
        p.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(p);
        this.setContentView(view);
    }

    @Override
    public void onClick(View v) {
        // Only the close view is wired to this listener, so every click here closes the dialog.
        dismiss();
    }
}
