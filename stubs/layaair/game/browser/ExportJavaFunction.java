// Stand-in for the LayaAir engine's bridge back to the game's JavaScript (the engine is not on
// Maven Central): it logs what would reach JS.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {

    public static void CallBackToJS(Class<?> clazz, String method, Object value) {
        Log.i("LayaCallBackToJS", clazz.getName() + "." + method + "(" + value + ")");
    }
}
