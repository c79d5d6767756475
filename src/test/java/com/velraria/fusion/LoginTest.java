/*
 * Checks the login flow against the server. It covers what the login request carries and how the
 * answer reaches the game, the toasts a user sees on errors, an account switch made inside the
 * channel, and logout.
 */
package com.velraria.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jiaozi.sdk.union.api.JzUnionSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class LoginTest extends AppTest {

    @Test
    public void loginGivesGameTheServersUser() throws Exception {
        start();
        JSONObject alice = login("alice");

        // Each recorded request maps form names to values, with the JSON the server sent back
        // under "answer".
        Map<String, String> asked = server.asked("login").get(0);
        assertEquals("banma", asked.get("channel"));
        assertEquals("1000101", asked.get("gid"));
        assertEquals("alice", asked.get("bm_uid"));
        JSONObject answer = new JSONObject(asked.get("answer")).getJSONObject("data");
        assertEquals(answer.getString("jauid"), alice.getString("userId"));
        assertEquals(answer.getString("token"), alice.getString("token"));
        assertEquals("banma", alice.getString("channel"));
        assertEquals("1000101", alice.getString("gid"));
        // The same account must give the same userId again, and a different account a different
        // one.
        assertEquals(alice.getString("userId"), login("alice").getString("userId"));
        assertNotEquals(alice.getString("userId"), login("bob").getString("userId"));
    }

    @Test
    public void loginErrors() {
        start();
        activity.SDKLogin();
        // The second call falls within the fast-click window, so the channel's login is asked for
        // only once.
        activity.SDKLogin();
        assertEquals(1, logs("JzUnionSDK", "login").size());
        // An empty account fails with one toast.
        enterAccount("");
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

        // After a switch to an account with a null token, the next SDKLogin shows two toasts
        // without opening the login dialog, and the game hears no login callback.
        JzUnionSDK.switchAccount("carol", null);
        later();
        activity.SDKLogin();
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertTrue(ShadowToast.showedToast("用户验证失败"));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), callbacks(1));

        ShadowAlertDialog.reset();
        // With is_login at "0", a fresh start stores the closed switch, and SDKLogin shows only a
        // toast. The earlier reset lets the null check prove no login dialog opened.
        server.switches.put("is_login", "0");
        start();
        later();
        activity.SDKLogin();
        waitFor(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("该游戏已限制登陆了，谢谢！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void accountSwitchLogsInTheNewAccount() throws Exception {
        start();
        String alice = login("alice").getString("userId");
        JzUnionSDK.switchAccount("dave", "dave-token");
        // The switch alone tells the game of a logout, with empty data.
        assertEquals(List.of(""), callbacks(2));

        later();
        activity.SDKLogin();
        waitFor(() -> callbacks(1).size() == 2);
        // The switched account is verified with its own token without opening the channel's login
        // again; the login after that does open it.
        assertEquals(1, logs("JzUnionSDK", "login").size());
        assertEquals("dave-token", server.asked("login").get(1).get("token"));
        String dave = new JSONObject(callbacks(1).get(1)).getString("userId");
        assertNotEquals(alice, dave);

        login("erin");
        assertEquals(2, logs("JzUnionSDK", "login").size());
    }

    @Test
    public void logoutTellsGame() {
        start();
        activity.SDKLogout();
        assertEquals(1, logs("JzUnionSDK", "logout").size());
        assertEquals(List.of(""), callbacks(2));
    }
}
