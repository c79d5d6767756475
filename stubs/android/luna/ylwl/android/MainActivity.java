/*
 * Stand-in for the game engine's base activity, which the engine's own build supplies. It declares
 * the SDK hooks the game calls, and sendCallback only logs what the game would receive.
 */
package luna.ylwl.android;

import android.app.Activity;
import android.util.Log;

public abstract class MainActivity extends Activity {

    public void sendCallback(int code, String data) {
        Log.i("Engine", "sendCallback " + code + " " + data);
    }

    public abstract String SDKChannelId();

    public abstract void SDKLogin();

    public abstract void SDKLogout();

    public abstract void SDKPay(int price, String gameUid, String roleName, String priceId, String priceName, String roleId, String serverId, String payOrderId, String callbackUrl, String extra1, String extra2, String serverName, String roleLevel, String loginToken, String product_num, int coins, int origin_money);

    public abstract void SDKLoginGame(String uid, String serverId, String roleId, String roleName, String serverName, String level, String sociatyId, String sociatyName, String vip, String createRoleTime, String balance);

    public abstract void SDKCreateRole(String uid, String serverId, String roleId, String roleName, String serverName, String level, String sociatyId, String sociatyName, String vip, String createRoleTime, String balance);

    public abstract void SDKPlayerInfo(String uid, String serverId, String roleId, String roleName, String serverName, String level, String sociatyId, String sociatyName, String vip, String createRoleTime, String balance);

    public abstract void showUserAgrement();

    public abstract void SDKShowCancelAccount();

    public abstract void helpService(String uid, String serverId, String roleName, String roleId);
}
