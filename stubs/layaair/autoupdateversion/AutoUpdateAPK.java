// Stand-in for the LayaAir engine's APK self-update (the engine is not on Maven Central, and no
// update server exists here): it finds no newer APK and answers 1, go on.
package layaair.autoupdateversion;

import android.content.Context;
import android.util.Log;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {

    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        Log.i("LayaAutoUpdateAPK", "no update server: no newer APK");
        callback.onReceiveValue(1);
    }
}
