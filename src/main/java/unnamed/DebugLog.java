/*
 * The app's log helper: a thin wrapper over android.util.Log under one fixed tag, or under the
 * caller's tag with logTagged.
 */
package unnamed;

public class DebugLog {
    private static final String TAG = "octopus";

    public static void log(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }

    public static void logTagged(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }
}
