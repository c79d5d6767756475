/*
 * Base class of a channel. The lifecycle, role and pay hooks are empty, so a channel overrides
 * only what it needs, while each channel must write its own login and logout. init, the three web
 * pages and the shared user state live here. init posts the game and channel ids, then stores the
 * server's is_login and is_pay switches in Jao88Config before passing the answer on. The pages are
 * built from Jao88Config.serverUrl and opened in a dialog.
 */
package com.velraria.mid_common;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Toast;

import com.velraria.mid_common.bean.Jao88UserInfo;
import com.velraria.mid_common.callback.MidCallback;
import com.velraria.mid_common.callback.UserListener;
import com.velraria.mid_common.config.ChannelConfig;
import com.velraria.mid_common.config.Jao88Config;
import com.velraria.mid_common.config.PayInfo;
import com.velraria.mid_common.config.RoleInfo;
import com.velraria.mid_common.utils.HttpUtil;
import com.velraria.mid_common.utils.LogUtil;

/**
 * What every channel implements. The hooks a channel may override do nothing here; init and the
 * web pages are shared by all channels.
 */
public abstract class Jao88SDKInterface {

    /**
     * Set by Jao88.setUserListener and null until the game sets one; nothing in this class calls
     * it.
     */
    public UserListener mUserListener;

    /** The logged-in user, set by the channel when its login is verified. */
    public Jao88UserInfo userInfo;

    public void initApplication(Application application) {
    }

    public void attachBaseContext(Application application, Context base) {
    }

    public void onConfigurationChanged(Context context, Configuration newConfig) {
    }

    /**
     * Asks the server for the game's login and pay switches.
     */
    public void init(Activity activity, final MidCallback callback) {
        // The body is gid=<gameId>&channel=<appChannel>; a gameId still null goes as the text
        // "null".
        HttpUtil.post("init", HttpUtil.form("gid", Jao88Config.gameId, "channel", ChannelConfig.appChannel), new MidCallback() {
            @Override
            public void onSuccess(Bundle data) {
                // Stored as strings. An answer without these keys sets them to null, not back to
                // "1".
                Jao88Config.is_login = data.getString("is_login");
                Jao88Config.is_pay = data.getString("is_pay");
                // The switches are stored before the game's callback runs, so the game already
                // sees them updated.
                callback.onSuccess(data);
            }

            @Override
            public void onFail(int errCode, String message) {
                callback.onFail(errCode, message);
            }
        });
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onBackPressed(Activity activity) {
    }

    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        // False means the key is not consumed, so the Activity's own handling goes on.
        return false;
    }

    public abstract void login(Activity activity);

    public abstract void logout(Activity activity);

    public void recharge(Activity activity, PayInfo payInfo, MidCallback callback) {
    }

    public void loadGameInfo(Activity activity, RoleInfo roleInfo) {
    }

    public void createRoleInfo(Activity activity, RoleInfo roleInfo) {
    }

    public void upgradeRoleInfo(Activity activity, RoleInfo roleInfo) {
    }

    public void showUserAgrement(Activity activity) {
        showWebPage(activity, "agreement", "gid", Jao88Config.gameId);
    }

    public void SDKShowCancelAccount(Activity activity) {
        // Without a verified login there is no uid or token to put in the page, so only a short
        // toast shows and no dialog opens.
        if (userInfo == null) {
            Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        showWebPage(activity, "cancel", "uid", userInfo.id, "token", userInfo.token);
    }

    public void showHelpService(Activity activity, String uid, String serverId, String roleName, String roleId) {
        showWebPage(activity, "help", "gid", Jao88Config.gameId, "uid", uid, "sid", serverId, "role_name", roleName, "role_id", roleId);
    }

    /**
     * Opens a page of the server in a dialog; pairs are the query's names and values.
     */
    protected void showWebPage(Activity activity, String page, String... pairs) {
        // Values are URL-encoded but names are not. For example, page "agreement" with gid 1000101
        // gives serverUrl + "agreement?gid=1000101".
        String url = Jao88Config.serverUrl + page + "?" + HttpUtil.form(pairs);
        LogUtil.e("Jao88 open " + url);
        WebView webView = new WebView(activity);
        webView.loadUrl(url);
        // Builds views, so it must run on the main thread. Each call opens a new dialog and leaves
        // earlier ones as they are.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(webView);
        dialog.show();
    }
}
