/*
 * Forwards the game's calls, one to one, to a single channel object held by a lazily made
 * singleton, so every caller shares one channel state. Lifecycle hooks pass straight through. init
 * and recharge have their callback wrapped so that each outcome is logged before the game hears
 * it, and init, login, logout and recharge also log the call itself. Only init fetches the
 * server's login and pay switches; until it answers, those switches keep their open defaults.
 */
package com.velraria.mid_common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.velraria.Jao88Function;
import com.velraria.mid_common.callback.MidCallback;
import com.velraria.mid_common.callback.UserListener;
import com.velraria.mid_common.config.PayInfo;
import com.velraria.mid_common.config.RoleInfo;
import com.velraria.mid_common.utils.LogUtil;

/**
 * The one entry point of the shell: forwards every call to this channel's implementation.
 */
public class Jao88 {

    /**
     * Created on the first getInstance call. AppTest resets it by reflection, so renaming this
     * field breaks the tests.
     */
    private static Jao88 instance;

    /**
     * Each Jao88 makes its own channel object, so replacing instance also drops the logged-in user
     * and the listener held in it.
     */
    private final Jao88SDKInterface sdk = new Jao88Function();

    /**
     * Synchronized so that two threads calling it first cannot each build a Jao88 with a separate
     * channel.
     */
    public static synchronized Jao88 getInstance() {
        if (instance == null) {
            instance = new Jao88();
        }
        return instance;
    }

    /**
     * Logs the outcome of a request before the caller hears it.
     */
    private static MidCallback logged(final String name, final MidCallback callback) {
        // The wrapper logs "Jao88 <name> onSuccess" or "Jao88 <name> onFail" lines. AppTest.start
        // waits for the "Jao88 init on" prefix, so changing this text breaks it. The callback
        // passed in must not be null, or the outcome throws when it arrives.
        return new MidCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                LogUtil.e("Jao88 " + name + " onSuccess " + bundle);
                callback.onSuccess(bundle);
            }

            @Override
            public void onFail(int errCode, String message) {
                LogUtil.e("Jao88 " + name + " onFail " + errCode + " " + message);
                callback.onFail(errCode, message);
            }
        };
    }

    public void initApplication(Application application) {
        sdk.initApplication(application);
    }

    public void attachBaseContext(Application application, Context base) {
        sdk.attachBaseContext(application, base);
    }

    public void onConfigurationChanged(Context context, Configuration newConfig) {
        sdk.onConfigurationChanged(context, newConfig);
    }

    public void setUserListener(UserListener listener) {
        // Written straight into the channel's public field: a later listener replaces the earlier
        // one, and null clears it.
        sdk.mUserListener = listener;
    }

    public void init(Activity activity, MidCallback callback) {
        LogUtil.e("Jao88 init");
        // Logged before the request starts; the wrapper logs the outcome again.
        sdk.init(activity, logged("init", callback));
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        sdk.onCreate(activity, savedInstanceState);
    }

    public void onStart(Activity activity) {
        sdk.onStart(activity);
    }

    public void onResume(Activity activity) {
        sdk.onResume(activity);
    }

    public void onPause(Activity activity) {
        sdk.onPause(activity);
    }

    public void onStop(Activity activity) {
        sdk.onStop(activity);
    }

    public void onRestart(Activity activity) {
        sdk.onRestart(activity);
    }

    public void onDestroy(Activity activity) {
        sdk.onDestroy(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        sdk.onNewIntent(activity, intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        sdk.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        sdk.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        sdk.onWindowFocusChanged(activity, hasFocus);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        sdk.onSaveInstanceState(activity, outState);
    }

    public void onBackPressed(Activity activity) {
        sdk.onBackPressed(activity);
    }

    public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        return sdk.onKeyDown(activity, keyCode, event);
    }

    public void login(Activity activity) {
        LogUtil.e("Jao88 login");
        sdk.login(activity);
    }

    public void logout(Activity activity) {
        LogUtil.e("Jao88 logout");
        sdk.logout(activity);
    }

    public void recharge(Activity activity, PayInfo payInfo, MidCallback callback) {
        // Reads payInfo before forwarding, so a null payInfo throws here rather than in the
        // channel.
        LogUtil.e("Jao88 recharge money=" + payInfo.money + " productId=" + payInfo.productId);
        sdk.recharge(activity, payInfo, logged("recharge", callback));
    }

    public void loadGameInfo(Activity activity, RoleInfo roleInfo) {
        sdk.loadGameInfo(activity, roleInfo);
    }

    public void createRoleInfo(Activity activity, RoleInfo roleInfo) {
        sdk.createRoleInfo(activity, roleInfo);
    }

    public void upgradeRoleInfo(Activity activity, RoleInfo roleInfo) {
        sdk.upgradeRoleInfo(activity, roleInfo);
    }

    public void showUserAgrement(Activity activity) {
        sdk.showUserAgrement(activity);
    }

    public void SDKShowCancelAccount(Activity activity) {
        sdk.SDKShowCancelAccount(activity);
    }

    public void showHelpService(String uid, String serverId, String roleName, String roleId, Activity activity) {
        // The arguments reach the channel with the activity moved first; uid, serverId, roleName
        // and roleId keep their order.
        sdk.showHelpService(activity, uid, serverId, roleName, roleId);
    }
}
