/*
 * form builds a URL-encoded body from name and value pairs, and post sends it to serverUrl plus
 * the request's name on a new thread per call. The answer must be JSON with an integer code, and
 * its data object is copied into a Bundle of strings. The thread ends by posting one result to the
 * main looper, so callbacks may touch views.
 */
package com.velraria.mid_common.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velraria.mid_common.callback.MidCallback;
import com.velraria.mid_common.config.Jao88Config;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

/**
 * Posts a form to the publisher's server off the UI thread. An answer of code 0 reaches the
 * callback on the main looper as a Bundle of its data; any other code, or a failed request, as
 * onFail.
 */
public class HttpUtil {

    /**
     * Pairs are read two at a time, name then value, and only values are encoded. Example: ("gid",
     * "1000101", "role_name", "a b") gives "gid=1000101&role_name=a+b". A null value becomes
     * "null", and an odd count ends in IllegalStateException.
     */
    public static String form(String... pairs) {
        StringBuilder form = new StringBuilder();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                if (i > 0) {
                    form.append('&');
                }
                form.append(pairs[i]).append('=').append(URLEncoder.encode(String.valueOf(pairs[i + 1]), "UTF-8"));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return form.toString();
    }

    public static void post(final String name, final String body, final MidCallback callback) {
        // Made on the calling thread but bound to the main looper, so results reach the UI thread
        // whichever thread calls post.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                final Bundle data = new Bundle();
                try {
                    // Connecting and reading may each wait up to 10 seconds; setDoOutput makes the
                    // request a POST.
                    HttpURLConnection conn = (HttpURLConnection) new URL(Jao88Config.serverUrl + name).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.getBytes("UTF-8"));
                    }
                    ByteArrayOutputStream answer = new ByteArrayOutputStream();
                    // An error status makes getInputStream throw, which the catch below reports as
                    // code -1.
                    try (InputStream in = conn.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            answer.write(buffer, 0, n);
                        }
                    }
                    JSONObject json = new JSONObject(answer.toString("UTF-8"));
                    // A missing or non-numeric code throws and is reported as -1; msg defaults to
                    // an empty string.
                    code = json.getInt("code");
                    msg = json.optString("msg");
                    JSONObject fields = json.optJSONObject("data");
                    if (fields != null) {
                        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            data.putString(key, fields.getString(key));
                        }
                    }
                } catch (Exception e) {
                    // Any failure, from connecting to parsing, becomes code -1 with the
                    // exception's text as its message.
                    code = -1;
                    msg = String.valueOf(e);
                }
                LogUtil.e("Jao88 " + name + " answered " + code + " " + msg);
                final int resultCode = code;
                final String resultMsg = msg;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only code 0 counts as success; the server's other codes reach onFail
                        // unchanged.
                        if (resultCode == 0) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFail(resultCode, resultMsg);
                        }
                    }
                });
            }
        }).start();
    }
}
