/*
 * Tests MainActivity under Robolectric through the logs that the engine and platform write, plus
 * reflection and Robolectric shadows. One group of tests covers startup and lifecycle forwarding.
 * Another covers the update check, which shows a failure dialog when there is no network; that
 * dialog leads either to the wireless settings, whose result reruns the check, or to finishing the
 * activity. A last test covers the self-managed APK update path chosen through the config.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.util.game.ThirdPlatImpl;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import layaair.game.IMarket.IPlugin;
import layaair.game.config.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new test instance for each test, so every test gets its own freshly set-up
     * activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * With no active network, checkApkUpdate shows the failure dialog; the dialog is returned so
     * that callers can press its buttons.
     */
    private AlertDialog checkWithoutNetwork() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.checkApkUpdate(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void startShowsTheEngineFullscreenAndLoadsThePlatform() throws Exception {
        // mPlugin is private, so reflection is the only way to compare the engine's view with what
        // is on screen.
        Field plugin = MainActivity.class.getDeclaredField("mPlugin");
        plugin.setAccessible(true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The engine's view must be the first child of the content frame.
        assertSame(((IPlugin) plugin.get(activity)).game_plugin_get_view(), content.getChildAt(0));
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(List.of("created", "runtime proxy demo.RuntimeProxy", "option localize=true",
                "option gameUrl=http://stand.alone.version/index.js", "init 3"), logs("LayaGameEngine").subList(0, 5));
        assertTrue(MainActivity.thirdPlat instanceof ThirdPlatImpl);
    }

    @Test
    public void lifecycleReachesTheEngineAndThePlatform() {
        ShadowLog.clear();
        // stop logs nothing on either side; pause, resume and destroy reach the engine and the
        // platform in the same order.
        controller.pause().resume().pause().stop().destroy();
        List<String> expected = List.of("onPause", "onResume", "onPause", "onDestroy");
        assertEquals(expected, logs("LayaGameEngine"));
        assertEquals(expected, logs("ThirdPlatImpl"));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key is logged under the zdjoyss tag; the test checks only that this message
        // appears.
        assertTrue(logs("zdjoyss").contains("onKeyDown"));
    }

    @Test
    public void withoutNetworkYesOpensSettingsAndTheirResultRerunsTheCheck() {
        AlertDialog dialog = checkWithoutNetwork();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        // The settings screen is opened for a result, so its return comes back to onActivityResult
        // with AR_CHECK_UPDATE.
        assertEquals(MainActivity.AR_CHECK_UPDATE, settings.requestCode);

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network lets the rerun of the check succeed.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        ShadowLog.clear();
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertTrue(logs("zdjoyss").contains("initEngine"));
        // The result both reruns initEngine and is forwarded to the platform; "1 -1" is
        // AR_CHECK_UPDATE followed by RESULT_OK.
        assertTrue(logs("ThirdPlatImpl").contains("onActivityResult 1 -1"));
    }

    @Test
    public void withoutNetworkNoFinishes() {
        AlertDialog dialog = checkWithoutNetwork();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No closes the dialog and finishes the activity instead of retrying.
        assertTrue(!dialog.isShowing() && activity.isFinishing());
    }

    @Test
    public void selfManagedUpdateAsksAutoUpdateApk() {
        // Replaces the shared config, turning on self-handled APK update and turning off the
        // network check.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1\nCheckNetwork=0".getBytes()));
        List<Integer> answers = new ArrayList<>();
        activity.checkApkUpdate(activity, answers::add);
        // The answer 1 is delivered synchronously through the callback overload, so the list
        // already holds it when checkApkUpdate returns.
        assertEquals(List.of(1), answers);
        assertEquals(List.of("no update server: no newer APK"), logs("LayaAutoUpdateAPK"));
    }
}
