/*
 * Logs at error level under tag Jao88, the tag that AppTest's checks filter on.
 */
package com.velraria.mid_common.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "Jao88";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
