/*
 * Sends a channel's login to the server's login request and turns the answer's data into a
 * LoginUserInfo. Failures pass through with their code and message, on the main looper.
 */
package com.velraria.mid_common.utils;

import android.app.Activity;
import android.os.Bundle;

import com.velraria.mid_common.bean.LoginUserInfo;
import com.velraria.mid_common.callback.LoginVerifyCallback;
import com.velraria.mid_common.callback.MidCallback;
import com.velraria.mid_common.config.Jao88Config;

public class ChannelLoginUtil {

    /**
     * Has the server verify a channel login; data holds the channel's pairs, each starting with '&'.
     */
    public static void loginVerify(Activity activity, String channel, StringBuilder data, final LoginVerifyCallback callback) {
        // Example: channel "c", gid "1" and data "&token=t" give "channel=c&gid=1&token=t". data
        // is appended raw, so its values must already be URL-encoded.
        String body = HttpUtil.form("channel", channel, "gid", Jao88Config.gameId) + data;
        HttpUtil.post("login", body, new MidCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                // Only these four keys are read; any others in the answer are dropped.
                LoginUserInfo info = new LoginUserInfo();
                info.jauid = bundle.getString("jauid");
                info.pf_uid = bundle.getString("pf_uid");
                info.token = bundle.getString("token");
                info.overtime = bundle.getString("overtime");
                callback.onSuccess(info);
            }

            @Override
            public void onFail(int errCode, String message) {
                callback.onFail(errCode, message);
            }
        });
    }
}
