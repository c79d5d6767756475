/*
 * Throttles repeated taps with one timestamp shared by all callers.
 */
package com.velraria.mid_common.utils;

import android.os.SystemClock;

public class Jao88Util {

    private static final long FAST_CLICK_MILLIS = 1000;

    private static long lastClickTime;

    /**
     * True when called again within a second of the last call that was let through.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < FAST_CLICK_MILLIS) {
            return true;
        }
        // Only a call that is let through moves the window. Let through at 5000 ms, a call at 5600
        // is refused and one at 6100 is let through.
        lastClickTime = now;
        return false;
    }
}
