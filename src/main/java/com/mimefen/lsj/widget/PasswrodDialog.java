/*
 * Centred notice dialog shown after a game entry. Depending on game_info it tells the user to
 * contact the network administrator for the match password, or shows the ticket date, game name
 * and entry details. Pressing confirm notifies the registered OnItemClickListener; the dialog does
 * not dismiss itself.
 */
package com.mimefen.lsj.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.bean.game_enter.Game_info;

public class PasswrodDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private Activity activity;
    private TextView tvPassword;
    private TextView tvConfirm;
    private Game_info game_info;

    public PasswrodDialog(@NonNull Context context, @StyleRes int theme,Game_info game_info) {
        super(context, theme);
        this.context=context;
        this.game_info=game_info;
        // The context must be an Activity, because onCreate uses its WindowManager to measure the
        // display; any other Context makes this cast throw.
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_password, null);
        tvPassword=(TextView)view.findViewById(R.id.tv_password);
        // A game_online value of "2" gets the contact-for-password message; every other value gets
        // the ticket text.
        if(game_info.getGame_online().equals("2")){
            tvPassword.setText("你已报名成功\n请及时联系网管索取比赛密码");
        }else {
            // Month and day are read by position, assuming characters 5–6 and 8–9 of a
            // yyyy-MM-dd-style start time; a shorter string throws
            // StringIndexOutOfBoundsException.
            String month=game_info.getGame_starttime().substring(5,7);
            String day=game_info.getGame_starttime().substring(8,10);
            tvPassword.setText("您获得"+month+"月"+day+"日"+game_info.getGame_name()+"门票，"+game_info.getEnter_info()+"，请准时参加！");
        }
        tvConfirm=(TextView)view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog takes 80% of the display width, e.g. 864 pixels on a 1080-pixel-wide screen.
        p.width = (int) (d.getWidth() * 0.8);
        window.setAttributes(p);
        this.setContentView(view);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                listener.onItemClick();
                break;
        }
    }

    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
