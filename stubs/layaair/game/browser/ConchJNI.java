// Stand-in for the LayaAir engine's ConchJNI: the engine is not here, so each script that would
// run in the game is written to the log under the tag ConchJNI.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
