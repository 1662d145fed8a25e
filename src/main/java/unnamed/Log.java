/*
 * The app's second log helper (used by HelpActivity): print writes a debug line through
 * android.util.Log, like DebugLog.log.
 */
package unnamed;

public class Log {
    private static final String TAG = "octopus";

    public static void print(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }
}
