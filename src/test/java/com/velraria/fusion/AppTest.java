/*
 * Before each test, the statics that Robolectric keeps are cleared; after each test, the server is
 * stopped. Results are checked through the logs ShadowLog collects, toasts and dialogs. Requests
 * answer on a real background thread, so the helpers idle the main looper and poll with waitFor.
 */
package com.velraria.fusion;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.jiaozi.sdk.union.api.JzUnionSDK;
import com.velraria.mid_common.Jao88;
import com.velraria.mid_common.config.Jao88Config;
import com.velraria.mid_common.utils.Jao88Util;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import publisher.PublisherServer;

/**
 * Starts the publisher server stand-in, points the app at it, and starts the app as Android does.
 * The app's log goes to the console.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected PublisherServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        ShadowLog.stream = System.out;
        server = new PublisherServer();
        // Set before start, so init's request and every page URL go to this test's server.
        Jao88Config.serverUrl = server.url();
        // Robolectric keeps the app's statics from test to test: each test starts a new channel
        // state, with no click before it.
        setStatic(Jao88.class, "instance", null);
        // Half of Long.MIN_VALUE keeps now minus it a large positive number, so the first click
        // passes. Long.MIN_VALUE itself would overflow to a negative and count as a fast click.
        setStatic(Jao88Util.class, "lastClickTime", Long.MIN_VALUE / 2);
        JzUnionSDK.setPaysForTest(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts MainActivity and waits until init has heard the server. */
    protected void start() {
        // Counts the init outcomes already logged, so a second start in one test waits for its own
        // init; the prefix matches both onSuccess and onFail.
        int inits = logs("Jao88", "Jao88 init on").size();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Returns only after the server has answered init, so any switches it sent are in
        // Jao88Config.
        waitFor(() -> logs("Jao88", "Jao88 init on").size() > inits);
    }

    protected static void waitFor(BooleanSupplier condition) {
        // Up to 1000 rounds of 10 ms, about ten seconds. Each round first runs what the main
        // looper has queued, which is where HttpUtil delivers results.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    protected static List<String> logs(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith(prefix)).collect(Collectors.toList());
    }

    /** The data of the game's callbacks with this code. */
    protected static List<String> callbacks(int code) {
        // The Engine lines read "sendCallback <code> <data>", and this keeps only the data. The
        // tests read code 1 after logins and code 2 after logouts.
        return logs("Engine", "sendCallback " + code + " ").stream()
                .map(msg -> msg.substring(("sendCallback " + code + " ").length())).collect(Collectors.toList());
    }

    /** Past the fast-click window. */
    protected static void later() {
        // Two seconds clears isFastClick's one-second window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    /** Types the account into the channel login dialog that is showing and confirms it. */
    protected static void enterAccount(String account) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Logs in through the game's SDKLogin and the channel dialog; answers the game's login data. */
    protected JSONObject login(String account) throws Exception {
        int logins = callbacks(1).size();
        // Without moving the clock, an SDKLogin soon after the last one could be refused as a fast
        // click.
        later();
        activity.SDKLogin();
        enterAccount(account);
        waitFor(() -> callbacks(1).size() > logins);
        // The callback at index logins is the one this call produced.
        return new JSONObject(callbacks(1).get(logins));
    }

    /** The URL that the page dialog's WebView loaded. */
    protected static String pageUrl() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // showWebPage set the WebView as the dialog's content, so it is the first child of the
        // content frame.
        ViewGroup content = dialog.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }
}
