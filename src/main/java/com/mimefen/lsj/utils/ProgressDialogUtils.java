/*
 * Keeps one loading dialog for the whole app in a lazily created singleton. show first dismisses
 * any dialog already held, then creates and shows a new one for the given context, so at most one
 * is tracked at a time. dismiss closes the dialog only when it is still showing and its activity
 * is not destroyed. It then drops both references, so a second dismiss does nothing.
 */
package com.mimefen.lsj.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局唯一的加载对话框；每次 show 替换上一个，dismiss 在没有对话框时什么也不做
 */
public class ProgressDialogUtils {
    private static ProgressDialogUtils instance;
    private ProgressDialog dialog;
    private Context context;

    private ProgressDialogUtils() {
    }

    public static ProgressDialogUtils getInstance() {
        // The instance is created on the first call and reused after that, so every caller shares
        // the same dialog and context fields.
        if (instance == null) {
            instance = new ProgressDialogUtils();
        }
        return instance;
    }

    public void show(Context context, String msg) {
        // Closes and forgets the previous dialog before a new one replaces it. Without this, the
        // old dialog would stay on screen with no reference left to close it.
        dismiss();
        this.context = context;
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // Only outside taps are blocked. Cancelability is not changed here, so the back key can
        // still close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            // 所在的 activity 已销毁时窗口已随之移除，不能再 dismiss
            if (dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
                dialog.dismiss();
            }
            // The references are cleared even when the window was already gone, so a later show or
            // dismiss starts from an empty state.
            dialog = null;
            context = null;
        }
    }
}
