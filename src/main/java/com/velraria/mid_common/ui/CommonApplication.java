/*
 * Registers ActivityManager in onCreate, before any activity exists, so the first activity's
 * creation is already recorded and exitApp can finish it.
 */
package com.velraria.mid_common.ui;

import android.app.Application;

import com.velraria.mid_common.utils.ActivityManager;

/**
 * The base of the game's application: has ActivityManager track every activity.
 */
public class CommonApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
    }
}
