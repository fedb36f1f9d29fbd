// Stand-in for the LayaAir engine (an engine, not rebuilt here): it logs what it is told, and its
// view is a plain coloured view in place of the game's canvas.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {

    private static final String TAG = "LayaGameEngine";
    private final View mView;

    public GameEngine(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(Color.rgb(30, 60, 120));
        Log.i(TAG, "created");
    }

    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        Log.i(TAG, "runtime proxy " + proxy.getClass().getName());
    }

    public void game_plugin_set_option(String key, String value) {
        Log.i(TAG, "option " + key + "=" + value);
    }

    public void game_plugin_init(int threadMode) {
        Log.i(TAG, "init " + threadMode);
    }

    public View game_plugin_get_view() {
        return mView;
    }

    public void game_plugin_onPause() {
        Log.i(TAG, "onPause");
    }

    public void game_plugin_onResume() {
        Log.i(TAG, "onResume");
    }

    public void game_plugin_onDestory() {
        Log.i(TAG, "onDestroy");
    }
}
