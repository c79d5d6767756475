/*
 * Stand-in for the publisher's Soul library: answers the system's user agent and logs the rest.
 */
package com.ys.soul;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;

public class Soul {

    public static String getUserAgent(Application application) {
        return WebSettings.getDefaultUserAgent(application);
    }

    public static void litBonfire(Context context, boolean debug) {
        Log.i("Soul", "litBonfire " + debug);
    }
}
