package com.velraria.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.velraria.mid_common.config.ChannelConfig;
import com.velraria.mid_common.config.Jao88Config;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class StartTest extends AppTest {

    @Test
    public void startAsksServerForSwitches() {
        // Only is_pay is closed, so the assertions can tell the two switches apart: is_login keeps
        // the server default of 1.
        server.switches.put("is_pay", "0");
        start();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertEquals("banma", ChannelConfig.appChannel);
        Map<String, String> init = server.asked("init").get(0);
        assertEquals("1000101", init.get("gid"));
        assertEquals("banma", init.get("channel"));
        assertEquals("1", Jao88Config.is_login);
        assertEquals("0", Jao88Config.is_pay);
        assertFalse(logs("JzUnionSDK", "agreePrivacy").isEmpty());
        assertFalse(logs("JzUnionSDK", "onCreate").isEmpty());
    }

    @Test
    public void lifecycleReachesChannelSdk() {
        start();
        controller.pause().stop().restart().start().resume().newIntent(new Intent("again"));
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        activity.onRequestPermissionsResult(8, new String[]{"android.permission.CAMERA"}, new int[]{0});
        activity.onBackPressed();
        controller.pause().stop().destroy();

        // Each entry need only be part of a logged line. The Intent's text goes on past act=again,
        // RESULT_OK logs as -1, and a grant result of 0 is PERMISSION_GRANTED.
        for (String call : new String[]{"onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy",
                "onNewIntent Intent { act=again", "onActivityResult 7 -1",
                "onRequestPermissionsResult 8 [android.permission.CAMERA] [0]", "onBackPressed"}) {
            // The call text is the failure message, so a failure names the call that never
            // arrived.
            assertFalse(call, logs("JzUnionSDK", call).isEmpty());
        }
    }
}
