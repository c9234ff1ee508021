/*
 * Small static helpers: one returns the agent constant, the other scans running tasks for a
 * package.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.app.ActivityManager;
import android.content.Context;

import cn.cytadex.ddd.artery.consigner.common.Constant;

import java.util.List;

/**
 * App信息
 */
public class AppUtil {

    public static String getAgent() {
        return Constant.AGENT;
    }

    /**
     * 是否有该包名的任务(Activity栈)在运行
     */
    public static boolean isRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 tasks are asked for; a match beyond them is missed and gives false.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            // Matches on the base Activity's package, so a task started by this package counts
            // even if its top Activity belongs to another app.
            if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
