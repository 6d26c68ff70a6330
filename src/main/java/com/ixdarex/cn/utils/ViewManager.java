/*
 * Keeps one process-wide stack of open activities. BaseActivity pushes each activity in onCreate
 * and removes it in onDestroy, so exitApp can finish every screen still registered.
 */
package com.ixdarex.cn.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/*
 * description:打开的Activity栈，由BaseActivity维护
 */
public class ViewManager {
    private static final ViewManager instance = new ViewManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private ViewManager() {
    }

    public static ViewManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Because the activity is removed first, the later removeActivity call from onDestroy finds
     * nothing; a null activity is ignored.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 退出应用：关闭所有打开的界面
     */
    public void exitApp(Context context) {
        // Finishes activities from the most recently added down to the first; activities that
        // never registered are left alone.
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }
}
