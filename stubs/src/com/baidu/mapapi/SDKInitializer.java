// Stand-in for com.baidu.mapapi.SDKInitializer (Baidu Map SDK and its native code, not served by any
// reachable registry): keeps the context and coordinate type; there is no map engine to start.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context sContext;
    private static CoordType sCoordType = CoordType.BD09LL;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        sCoordType = type;
    }
}
