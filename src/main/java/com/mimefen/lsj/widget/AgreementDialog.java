/*
 * Shows a centred dialog with the agreement layout. Its window width is set to 85% of the screen
 * width, and a tap on the close view dismisses it.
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
 * 用户协议
 */
public class AgreementDialog extends Dialog implements View.OnClickListener {
    private Context context;

    public AgreementDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating with a null root means the layout's own root layout parameters are not
        // applied. The width is set on the window below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null);
        view.findViewById(R.id.tv_agreement_close).setOnClickListener(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // Zeroing the decor padding makes the window width set below the real content width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        // For example, a 1080 px wide screen gives (int) (1080 × 0.85) = 918 px.
        p.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        window.setAttributes(p);
        this.setContentView(view);
    }

    @Override
    public void onClick(View v) {
        // Only the close view has this listener, so any click that reaches here closes the dialog.
        dismiss();
    }
}
