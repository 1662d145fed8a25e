/*
 * Stand-in for AndroidAutoSize's AutoSizeLog (me.jessyan:autosize), which Maven Central does not
 * serve: a debug line in the log under the library's tag.
 */
package me.jessyan.autosize.utils;

import android.util.Log;

public final class AutoSizeLog {

    private static final String TAG = "AndroidAutoSize";

    private AutoSizeLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
