/*
 * Keeps a list fed by the lifecycle callbacks: creation adds an activity, destruction removes it,
 * and exitApp finishes whatever is still listed. The list is unsynchronized and relies on these
 * calls running on the main thread.
 */
package com.velraria.mid_common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's live activities, so that exiting can finish them all.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Made eagerly, so every caller shares the one list that CommonApplication registers.
     */
    private static final ActivityManager instance = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void exitApp() {
        // Loops over a copy so that a removal by onActivityDestroyed during finish cannot disturb
        // the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared now, so a later destroy callback simply finds nothing to remove.
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
