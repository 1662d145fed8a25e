/*
 * Stand-in for MLFrame of the Huawei ML SDK (com.huawei.hms.mlsdk), not served on Maven Central:
 * only the members the bank-card plugin calls. A frame is the picture handed to an analyzer.
 */
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

public class MLFrame {
    private final Bitmap bitmap;

    private MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static MLFrame fromBitmap(Bitmap bitmap) {
        return new MLFrame(bitmap);
    }

    public Bitmap getPreviewBitmap() {
        return bitmap;
    }
}
