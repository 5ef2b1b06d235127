/*
 * Runs a CountDownTimer that drives a TextView. On every tick it disables the view, greys its text
 * and shows the remaining whole seconds. On finish it restores the text, the original colours and
 * clickability. The colours are captured from the view when the timer is constructed.
 */
package com.mimefen.lsj.utils;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.mimefen.lsj.R;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复可点
 */
public class TimeCountUtils extends CountDownTimer {
    private TextView textView;
    /**
     * The view's full colour state list is saved so that onFinish restores every state colour, not
     * just one flat colour.
     */
    private ColorStateList textColors;
    private int countingColor;

    public TimeCountUtils(Activity activity, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        textColors = textView.getTextColors();
        // The grey used during the countdown is resolved once, from the activity's resources.
        countingColor = ContextCompat.getColor(activity, R.color.gray99);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabling is repeated on every tick, so the view stays unclickable even if something
        // re-enables it mid-count.
        textView.setEnabled(false);
        textView.setTextColor(countingColor);
        // 59500 ms 显示 60s，四舍五入到整秒
        textView.setText((millisUntilFinished + 500) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setTextColor(textColors);
        textView.setEnabled(true);
    }
}
