package com.teldano.app.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities, in the order they were created (MVPBaseActivity reports each).
 */
public class AppAgreementHelper {

    private static final List<Activity> sActivities = new ArrayList<>();

    public static void onActivityCreated(Activity activity) {
        sActivities.add(activity);
    }

    public static void onActivityDestroyed(Activity activity) {
        sActivities.remove(activity);
    }
}
