// Stand-in for the LayaAir engine's config (the engine is not on Maven Central): it parses the
// key=value lines of the config.ini that it is given. CheckNetwork=1 turns the network check on.
package layaair.game.config;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class config extends Properties {

    private static final config sInstance = new config();

    public boolean m_bCheckNetwork = false;

    public static config GetInstance() {
        return sInstance;
    }

    public void init(InputStream input) {
        clear();
        try (InputStreamReader reader = new InputStreamReader(input, StandardCharsets.UTF_8)) {
            load(reader);
        } catch (IOException e) {
            Log.e("LayaConfig", "config.ini not read", e);
        }
        m_bCheckNetwork = "1".equals(getProperty("CheckNetwork"));
        Log.i("LayaConfig", "loaded " + this);
    }
}
