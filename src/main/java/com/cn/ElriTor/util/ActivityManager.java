/*
 * Keeps one shared, process-wide list of live activities. Activities add and remove themselves, so
 * any code can later finish every open instance of a given activity class.
 */
package com.cn.ElriTor.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开着的 Activity（BaseActivity 创建时加入、销毁时移除），便于从别处关闭某个页面
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** 关闭该类的所有实例 */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy so that removals from the list during the loop cannot disturb it.
        // Only exact class matches are finished, not subclasses.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }
}
