/*
 * Checks that role reports and the back key reach the channel. It also checks that each web page
 * opens with the expected URL, with the cancel page opening only after a login.
 */
package com.velraria.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.velraria.mid_common.utils.ActivityManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class PagesTest extends AppTest {

    /**
     * The role part the channel logs, built from the arguments the tests pass: roleId r1, level
     * 12, server s1 named S1.
     */
    private static final String ROLE = "roleId=r1 roleName=勇者 roleLevel=12 serverId=s1 serverName=S1";

    @Test
    public void roleReportsReachChannel() {
        start();
        activity.SDKLoginGame("u1", "s1", "r1", "勇者", "S1", "12", "g", "guild", "0", "100", "5");
        activity.SDKCreateRole("u1", "s1", "r1", "勇者", "S1", "12", "g", "guild", "0", "100", "5");
        activity.SDKPlayerInfo("u1", "s1", "r1", "勇者", "S1", "12", "g", "guild", "0", "100", "5");
        // Game login, role creation and player info report types 2, 1 and 3, in call order.
        assertEquals(List.of("reportRoleInfo type=2 " + ROLE, "reportRoleInfo type=1 " + ROLE, "reportRoleInfo type=3 " + ROLE),
                logs("JzUnionSDK", "reportRoleInfo"));
    }

    @Test
    public void backOpensChannelExit() {
        start();
        activity.SDKLoginGame("u1", "s1", "r1", "勇者", "S1", "12", "g", "guild", "0", "100", "5");
        // Only back is consumed. Menu returns false and opens nothing, while back opens the exit
        // dialog and reports the last role as type 5.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(List.of("exitSdk type=5 " + ROLE), logs("JzUnionSDK", "exitSdk"));
        // Confirming would end the JVM; what it does before that: every tracked activity finishes.
        ActivityManager.getInstance().exitApp();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementPage() {
        start();
        activity.showUserAgrement();
        // 1000101 is the gameId the app under test uses.
        assertEquals(server.url() + "agreement?gid=1000101", pageUrl());
    }

    @Test
    public void cancelAccountPageIsForTheLoggedInUser() throws Exception {
        start();
        activity.SDKShowCancelAccount();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        // Before login there is no uid or token, so only the toast shows.
        assertNull(ShadowDialog.getLatestDialog());

        JSONObject user = login("alice");
        activity.SDKShowCancelAccount();
        assertEquals(server.url() + "cancel?uid=" + user.getString("userId") + "&token=" + user.getString("token"), pageUrl());
    }

    @Test
    public void helpPage() {
        start();
        activity.helpService("u1", "s1", "勇者", "r1");
        // Only the role name needs encoding and goes as UTF-8 percent escapes, while the names
        // stay as written.
        assertEquals(server.url() + "help?gid=1000101&uid=u1&sid=s1&role_name=%E5%8B%87%E8%80%85&role_id=r1", pageUrl());
    }
}
