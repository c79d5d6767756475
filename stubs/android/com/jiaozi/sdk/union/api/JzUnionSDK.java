/*
 * Stand-in for the channel's SDK. It logs every call with its values (tag "JzUnionSDK"). Login asks
 * for an account in a dialog; pay answers unpaid unless a test has called setPaysForTest(true).
 */
package com.jiaozi.sdk.union.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import java.util.Arrays;
import java.util.UUID;

public class JzUnionSDK {

    private static final String TAG = "JzUnionSDK";

    private static OnLogoutListener logoutListener;
    private static OnTrumpetSwitchListener trumpetSwitchListener;
    private static boolean paysForTest;

    private static void log(String call) {
        Log.i(TAG, call);
    }

    public static void setPaysForTest(boolean pays) {
        paysForTest = pays;
    }

    public static void agreePrivacy() {
        log("agreePrivacy");
    }

    public static void setOnSdkLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    public static void setOnTrumpetSwitchListener(OnTrumpetSwitchListener listener) {
        trumpetSwitchListener = listener;
    }

    public static void onCreate(Activity activity) {
        log("onCreate");
    }

    public static void onStart(Activity activity) {
        log("onStart");
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    public static void onStop(Activity activity) {
        log("onStop");
    }

    public static void onRestart(Activity activity) {
        log("onRestart");
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public static void onBackPressed(Activity activity) {
        log("onBackPressed");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        log("onNewIntent " + intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }

    /** Asks for an account: an empty one fails, any other logs in with a fresh token. */
    public static void login(Activity activity, final OnLoginListener listener) {
        log("login");
        final EditText account = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle("Login")
                .setView(account)
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String userId = account.getText().toString().trim();
                        if (TextUtils.isEmpty(userId)) {
                            log("onLoginFailed");
                            listener.onLoginFailed("no account");
                            return;
                        }
                        log("onLoginSuccess " + userId);
                        listener.onLoginSuccess(user(userId, UUID.randomUUID().toString()));
                    }
                })
                .show();
    }

    /** The SDK menu's switch to another account, which hands over that account's id and token. */
    public static void switchAccount(String userId, String token) {
        log("switchAccount " + userId);
        trumpetSwitchListener.onTrumpetSwitch(user(userId, token));
    }

    private static Bundle user(String userId, String token) {
        Bundle data = new Bundle();
        data.putString("key_user_id", userId);
        data.putString("key_token", token);
        return data;
    }

    public static void logout(Activity activity) {
        log("logout");
        logoutListener.onLogout(new Bundle());
    }

    public static void pay(Activity activity, PayInfo payInfo, OnPayListener listener) {
        log("pay " + payInfo);
        if (paysForTest) {
            listener.onPaySuccess(new Bundle());
        } else {
            listener.onPayFailed("unpaid");
        }
    }

    public static void reportRoleInfo(RoleInfo roleInfo) {
        log("reportRoleInfo " + roleInfo);
    }

    public static void exitSdk(final Activity activity, RoleInfo roleInfo, final OnExitListener listener) {
        log("exitSdk " + roleInfo);
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSdkExit();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
