/*
 * Stand-in for SmartLog of the Huawei ML SDK (com.huawei.hms.mlsdk), not served on Maven Central:
 * only the members the bank-card plugin calls. Writes to android.util.Log.
 */
package com.huawei.hms.mlsdk.common.internal.client;

import android.util.Log;

public final class SmartLog {
    private SmartLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
