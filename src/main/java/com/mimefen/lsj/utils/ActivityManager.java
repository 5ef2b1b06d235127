/*
 * Keeps one static list of open activities behind a singleton. addActivity skips duplicates, and
 * removeActivity is static and tolerates repeats. finishAll finishes every listed activity that
 * isn't already finishing, then empties the list.
 */
package com.mimefen.lsj.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的 activity 堆栈：BaseActivity 创建时加入、销毁时移除，finishAll 关闭全部
 */
public class ActivityManager {
    private static final List<Activity> activityStack = new ArrayList<>();
    private static final ActivityManager instance = new ActivityManager();

    private ActivityManager() {
    }

    public static ActivityManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 已经移除过的 activity 再移除时什么也不做
     */
    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public static void finishAll() {
        // 先复制再关闭：finish 之后 onDestroy 会回来移除自己
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared here because onDestroy runs later than finish; the removeActivity
        // calls that follow it then find nothing to remove.
        activityStack.clear();
    }
}
