/*
 * Runs Android runtime permission requests for one activity, with one stored listener at a time.
 * requestPermissions keeps only the permissions not yet granted. It then reports success at once,
 * asks the system directly, or first shows a non-cancelable explanation dialog when any of them
 * needs a rationale. handleRequestPermissionsResult splits the system's answer into granted or
 * denied for the stored listener.
 */
package com.mimefen.lsj.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已全部授予时直接回调 doAfterGrand，否则向系统申请，
 * 结果由 activity 的 onRequestPermissionsResult 交给 handleRequestPermissionsResult
 */
public class PermissionHelper {
    /**
     * Results with any other request code are ignored, so the activity's own requests must not use
     * 100.
     */
    private static final int REQUEST_CODE = 100;
    private Activity activity;
    private PermissionListener listener;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param title 用户曾拒绝过时，再次申请前说明对话框的标题
     */
    public void requestPermissions(String title, PermissionListener listener, final String... permissions) {
        // A second call before the first result arrives replaces this listener, so the earlier
        // caller never hears back.
        this.listener = listener;
        final String[] denied = getDenied(permissions);
        if (denied.length == 0) {
            // Passes the full original list, not the empty denied array.
            listener.doAfterGrand(permissions);
            return;
        }
        boolean rationale = false;
        for (String permission : denied) {
            // One permission that needs a rationale is enough to show the dialog for the whole
            // denied set.
            rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (!rationale) {
            ActivityCompat.requestPermissions(activity, denied, REQUEST_CODE);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("需要这些权限才能正常使用应用，请在接下来的提示中允许")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, denied, REQUEST_CODE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel reports the denied set without asking the system.
                        PermissionHelper.this.listener.doAfterDenied(denied);
                    }
                })
                .show();
    }

    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // Assumes grantResults has an entry for each permission, in the same order as the
            // permissions array.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // 申请被打断时 permissions 为空，按拒绝处理
        if (permissions.length > 0 && denied.isEmpty()) {
            listener.doAfterGrand(permissions);
        } else {
            listener.doAfterDenied(denied.toArray(new String[denied.size()]));
        }
    }

    private String[] getDenied(String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[denied.size()]);
    }

    public interface PermissionListener {
        void doAfterGrand(String... permission);

        void doAfterDenied(String... permission);
    }
}
