/*
 * Stand-in for Tiny's FileWithBitmapCallback (com.zxy.android:tiny), which Maven Central does not
 * serve: the result of compressing into a file, called on the main thread.
 */
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface FileWithBitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
