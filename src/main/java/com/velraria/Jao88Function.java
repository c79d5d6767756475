/*
 * Jao88Function adapts the Jao88SDKInterface base to JzUnionSDK. It forwards Activity lifecycle
 * events, runs channel login, payment, role reporting and exit through the SDK, and reports
 * results to the game through mUserListener and MidCallback objects. Login has two stages: the SDK
 * returns a user id and token, then sendLogin has ChannelLoginUtil verify them and builds a
 * Jao88UserInfo. The pf_uid saved by that verification is copied into each PayInfo by recharge, so
 * payment depends on an earlier successful login. Role calls keep the last reported RoleInfo in
 * gameInfo, and the back-key exit flow sends it to the SDK.
 */
package com.velraria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.velraria.mid_common.Jao88SDKInterface;
import com.velraria.mid_common.bean.Jao88UserInfo;
import com.velraria.mid_common.bean.LoginUserInfo;
import com.velraria.mid_common.callback.LoginVerifyCallback;
import com.velraria.mid_common.callback.MidCallback;
import com.velraria.mid_common.config.ChannelConfig;
import com.velraria.mid_common.config.PayInfo;
import com.velraria.mid_common.utils.ActivityManager;
import com.velraria.mid_common.utils.ChannelLoginUtil;
import com.velraria.mid_common.utils.ChannelPayUtil;
import com.jiaozi.sdk.union.api.JzUnionSDK;
import com.jiaozi.sdk.union.api.OnExitListener;
import com.jiaozi.sdk.union.api.OnLoginListener;
import com.jiaozi.sdk.union.api.OnLogoutListener;
import com.jiaozi.sdk.union.api.OnPayListener;
import com.jiaozi.sdk.union.api.OnTrumpetSwitchListener;
import com.jiaozi.sdk.union.api.RoleInfo;

public class Jao88Function extends Jao88SDKInterface {

    private String pf_uid = "";

    /**
     * The trumpet-switch callback sets this together with bundleXiaoHao. The next login() clears
     * it and skips the SDK login screen.
     */
    private boolean isXiaoHaoLogin = false;

    private Bundle bundleXiaoHao = null;

    /**
     * Holds the last role data sent to JzUnionSDK.reportRoleInfo. It starts as a freshly
     * constructed RoleInfo, so an exit before any role call passes that object.
     */
    private RoleInfo gameInfo = new RoleInfo();//上报需要的参数;

    /**
     * After base initialization, registers the SDK's logout and trumpet-switch listeners. Both
     * answer by calling mUserListener.logout(). The switch listener first stores the SDK's Bundle
     * so the next login() can verify that account directly.
     */
    @Override
    public void init(final Activity activity, MidCallback callback) {
        super.init(activity, callback);
        JzUnionSDK.agreePrivacy();
        //退出登录回调;
        JzUnionSDK.setOnSdkLogoutListener(new OnLogoutListener() {
            @Override
            public void onLogout(Bundle data) {
                mUserListener.logout();
            }
        });
        //小号切换回调;
        JzUnionSDK.setOnTrumpetSwitchListener(new OnTrumpetSwitchListener() {
            @Override
            public void onTrumpetSwitch(Bundle data) {
                bundleXiaoHao = data;
                isXiaoHaoLogin = true;
                mUserListener.logout();

            }
        });
    }

    @Override
    public void onCreate(final Activity activity, Bundle savedInstanceState) {
        // Unlike the other lifecycle hooks, JzUnionSDK.onCreate is posted to the UI thread with
        // runOnUiThread instead of being called directly.
        super.onCreate(activity, savedInstanceState);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JzUnionSDK.onCreate(activity);
            }
        });
    }

    /**
     * Each lifecycle hook here calls the base implementation first, then passes the same arguments
     * on to the matching JzUnionSDK method.
     */
    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        JzUnionSDK.onStart(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        JzUnionSDK.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        JzUnionSDK.onStop(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        JzUnionSDK.onRestart(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        JzUnionSDK.onDestroy(activity);
    }

    @Override
    public void onBackPressed(Activity context) {
        super.onBackPressed(context);
        JzUnionSDK.onBackPressed(context);
    }

    @Override
    public void onNewIntent(Activity context, Intent intent) {
        super.onNewIntent(context, intent);
        JzUnionSDK.onNewIntent(context, intent);
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(context, requestCode, resultCode, data);
        JzUnionSDK.onActivityResult(context, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(context, requestCode, permissions, grantResults);
        JzUnionSDK.onRequestPermissionsResult(context, requestCode, permissions, grantResults);
    }


    /**
     * 初始化登录;
     *
     * @param activity
     */
    @Override
    public void login(final Activity activity) {

        // This path needs both the flag and a stored Bundle. The stored id and token are verified
        // without showing the SDK login, and both fields are reset so later logins go through
        // JzUnionSDK.login again.
        if (isXiaoHaoLogin && bundleXiaoHao != null) {//小号切换回调
            sendLogin(activity, bundleXiaoHao.getString("key_user_id"), bundleXiaoHao.getString("key_token"));
            isXiaoHaoLogin = false;
            bundleXiaoHao = null;
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JzUnionSDK.login(activity, new OnLoginListener() {
                    @Override
                    public void onLoginSuccess(Bundle data) {
                        // Both this path and the trumpet-switch path read the key_user_id and
                        // key_token Bundle keys, so both login routes hand sendLogin the same
                        // pair.
                        String uid = data.getString("key_user_id");
                        String token = data.getString("key_token");
                        sendLogin(activity, uid, token);
                    }

                    @Override
                    public void onLoginFailed(String error) {
                        // SDK login failures are reported with code -1 and the SDK's error text.
                        mUserListener.loginFail(-1, error);
                    }
                });
            }
        });
    }


    /**
     * 渠道登录成功。请求签名服务器。
     *
     * @param uid
     * @param token
     */
    public void sendLogin(final Activity activity, String uid, String token) {
        // Builds the fragment the verifier receives. For uid "42" and token "abc" it is
        // "&bm_uid=42&token=abc".
        StringBuilder data = new StringBuilder().append("&bm_uid=" + uid).append("&token=" + token);
        ChannelLoginUtil.loginVerify(activity, ChannelConfig.appChannel, data, new LoginVerifyCallback() {
            @Override
            public void onSuccess(LoginUserInfo data) {
                //数据解析;
                // Kept for recharge(), which copies it into sdkUid. It stays "" until a login
                // verify succeeds.
                pf_uid = data.pf_uid;
                // Builds the user record from the verified jauid, token and overtime, with the
                // other fields fixed to "" or "0". It is stored in the inherited userInfo before
                // success is reported.
                userInfo = new Jao88UserInfo(data.jauid, "", "0", "", data.token, data.overtime);
                mUserListener.loginSuccess(userInfo);
            }

            @Override
            public void onFail(int code, String msg) {
                // A verify failure is shown as a short toast and also passed on as loginFail(-1,
                // msg).
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                mUserListener.loginFail(-1, msg);
            }
        });
    }

    @Override
    public void logout(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JzUnionSDK.logout(activity);
            }
        });
    }

    /**
     * Receives the SDK payment result. Each recharge() overwrites it, so results go to the
     * callback of the most recent call.
     */
    private MidCallback payCallback;

    @Override
    public void recharge(final Activity activity, final PayInfo payInfo, final MidCallback callback) {
        super.recharge(activity, payInfo, callback);
        payCallback = callback;
        // Tags the order with the verified pf_uid before ChannelPayUtil creates it.
        payInfo.sdkUid = pf_uid;
        // Payment takes two steps. ChannelPayUtil first creates the order and returns its orderId
        // in the Bundle. Only after that succeeds is JzUnionSDK.pay opened, with the amount and
        // role fields copied from payInfo.
        ChannelPayUtil.getInstance().startPay(activity, payInfo, new MidCallback() {
            @Override
            public void onSuccess(Bundle data) {
                //请求成功的回参数据   需要拉起支付时，所需的参数；
                String orderId = data.getString("orderId");
                int pMoney = 0;
                try {
                    // money arrives as a String, so "30" parses to 30. Text that is not a whole
                    // number prints its exception and leaves the amount at 0.
                    pMoney = Integer.parseInt(payInfo.money);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final com.jiaozi.sdk.union.api.PayInfo chPayInfo = new com.jiaozi.sdk.union.api.PayInfo();
                chPayInfo.setMoney(pMoney);
                chPayInfo.setOrderId(orderId);
                chPayInfo.setServerId(payInfo.serverId);
                chPayInfo.setServerName(payInfo.serverName);
                chPayInfo.setRoleId(payInfo.roleId);
                chPayInfo.setRoleName(payInfo.roleName);
                chPayInfo.setRoleLevel(payInfo.roleLevel);
                chPayInfo.setExt(payInfo.extra1);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JzUnionSDK.pay(activity, chPayInfo, new OnPayListener() {
                            @Override
                            public void onPaySuccess(Bundle data) {
                                // Success is reported with a new Bundle whose only entry is "msg";
                                // the SDK's own data Bundle is not passed on.
                                Bundle bundle = new Bundle();
                                bundle.putString("msg", "支付成功");
                                payCallback.onSuccess(bundle);
                            }

                            @Override
                            public void onPayFailed(String error) {
                                payCallback.onFail(-1, error);
                            }

                            @Override
                            public void onPayCancel() {

                            }
                        });
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {//请求失败，不会拉起支付
                // When order creation fails, the error goes to the callback passed into this call,
                // and the SDK payment is never started.
                callback.onFail(code, msg);
            }
        });
    }

    @Override
    public void createRoleInfo(Activity activity, com.velraria.mid_common.config.RoleInfo roleInfo) {
        super.createRoleInfo(activity, roleInfo);
        // Each role call rebuilds gameInfo from the given role and reports it at once. Each sets
        // its own type value: 1 here, 2 on load, 3 on upgrade.
        gameInfo = getGameInfo(roleInfo);
        gameInfo.setType(1);
        JzUnionSDK.reportRoleInfo(gameInfo);
    }

    @Override
    public void loadGameInfo(Activity activity, com.velraria.mid_common.config.RoleInfo roleInfo) {
        super.loadGameInfo(activity, roleInfo);
        gameInfo = getGameInfo(roleInfo);
        gameInfo.setType(2);
        JzUnionSDK.reportRoleInfo(gameInfo);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        JzUnionSDK.onResume(activity);
    }

    @Override
    public void upgradeRoleInfo(Activity activity, com.velraria.mid_common.config.RoleInfo roleInfo) {
        super.upgradeRoleInfo(activity, roleInfo);
        gameInfo = getGameInfo(roleInfo);
        gameInfo.setType(3);
        JzUnionSDK.reportRoleInfo(gameInfo);
    }

    @Override
    public boolean onKeyDown(final Activity activity, int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled, and it is consumed by returning true.
        // Every other key or action returns false so the caller can treat it normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //退出游戏
                    gameInfo.setType(5);
                    JzUnionSDK.exitSdk(activity, gameInfo, new OnExitListener() {
                        @Override
                        public void onSdkExit() {
                            // Once the SDK confirms exit, the activity is finished,
                            // ActivityManager.exitApp() is called, and System.exit(0) ends the
                            // process.
                            activity.finish();
                            ActivityManager.getInstance().exitApp();
                            System.exit(0);
                        }
                    });
                }
            });
            return true;
        } else {
            return false;
        }
    }


    /**
     * Copies role id, name, level, server id and server name into a new SDK RoleInfo. The caller
     * sets the type.
     */
    public RoleInfo getGameInfo(com.velraria.mid_common.config.RoleInfo roleInfo) {
        RoleInfo gameInfo = new RoleInfo();
        gameInfo.setRoleId(roleInfo.roleId);
        gameInfo.setRoleName(roleInfo.roleName);
        gameInfo.setRoleLevel(roleInfo.level);
        gameInfo.setServerId(roleInfo.serverId);
        gameInfo.setServerName(roleInfo.serverName);
        return gameInfo;
    }
}
