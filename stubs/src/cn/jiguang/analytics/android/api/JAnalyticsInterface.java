// Stand-in for JAnalytics (not served): analytics calls that record nothing.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debugMode) {
    }
}
