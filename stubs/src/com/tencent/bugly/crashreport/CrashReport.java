// Stand-in for com.tencent.bugly.crashreport.CrashReport (Tencent Bugly SDK, not served by any reachable
// registry). The real one sends crash data to servers outside this machine; this one sends nothing
// and only logs that it was started.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    /**
     * Bugly uses isDebug as debug mode; ignored here.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reporting is local only, app id " + appId);
    }
}
