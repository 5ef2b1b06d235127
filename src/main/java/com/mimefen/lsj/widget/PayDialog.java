/*
 * Shows a centred dialog, 80% of the screen wide, that cannot be dismissed by tapping outside it.
 * Clicks on its two option views are forwarded unchanged to a listener set by the caller. The
 * dialog itself never calls dismiss, so closing it is left to that listener.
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
 * 支付确认：调起支付后让用户选择“已完成支付”（tv_paysuccess）或“支付遇到问题”（tv_payfail），
 * 点击交给监听者处理，对话框不自行关闭
 */
public class PayDialog extends Dialog implements View.OnClickListener {
    private Context context;

    public PayDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay, null);
        view.findViewById(R.id.tv_paysuccess).setOnClickListener(this);
        view.findViewById(R.id.tv_payfail).setOnClickListener(this);
        // Outside taps are blocked so the user must pick one of the two options. The back key is
        // not changed here.
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        // For example, a screen 1080 px wide gives a dialog 864 px wide.
        p.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(p);
        this.setContentView(view);
    }

    @Override
    public void onClick(View v) {
        // 监听者在 show() 之后才设置，所以在点击时读取
        listener.onItemClick(v);
    }

    /**
     * This field is public, so it can be assigned directly as well as through the setter.
     */
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * v 是被点击的 tv_paysuccess 或 tv_payfail
         */
        void onItemClick(View v);
    }
}
