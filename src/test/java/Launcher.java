/*
 * Runs as a JUnit test so that Robolectric can supply the Android environment. The single test
 * builds the named activity and prints it. It then optionally makes one reflective call and
 * finally drains the main looper.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: launches an activity under Robolectric as Android launches it
 * (-Dactivity=NAME, demo.MainActivity by default), with the app's log on the terminal.
 * -Dcall=CLASS.METHOD -Darg=VALUE then makes one static call with a String, as the engine does
 * for the game's JavaScript.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        String name = System.getProperty("activity", "demo.MainActivity");
        // setup() drives create, start, resume and visible as a real launch does; the unchecked
        // cast holds only when NAME is an Activity subclass.
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name)).setup().get();
        System.out.println("started " + activity.getComponentName().getClassName());
        String call = System.getProperty("call");
        if (call != null) {
            // Splits at the last dot, so com.evreren.laya.JSBridge.showVideo gives the class
            // com.evreren.laya.JSBridge and the method showVideo; the method must be public,
            // static and take one String, and without -Darg it gets null.
            int dot = call.lastIndexOf('.');
            Class.forName(call.substring(0, dot)).getMethod(call.substring(dot + 1), String.class)
                    .invoke(null, System.getProperty("arg"));
        }
        // Runs whatever the activity or the call posted to the main looper, such as callbacks to
        // JS, before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
