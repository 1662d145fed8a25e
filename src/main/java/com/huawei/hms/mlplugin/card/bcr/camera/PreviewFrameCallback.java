/*
 * Passes one camera preview frame to a waiting Handler as a message carrying the preview width,
 * height and raw bytes. A caller arms it with setHandler before each frame request. After a
 * delivery the handler is cleared, so later frames are only logged until setHandler is called
 * again.
 */
package com.huawei.hms.mlplugin.card.bcr.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.huawei.hms.mlsdk.common.internal.client.SmartLog;

public class PreviewFrameCallback implements Camera.PreviewCallback {
    private static final String TAG = PreviewFrameCallback.class.getSimpleName();
    private final CameraConfigManager configManager;
    private Handler handler;
    private int handlerMessageWhat;

    public PreviewFrameCallback(CameraConfigManager configManager) {
        this.configManager = configManager;
    }

    public void setHandler(Handler handler, int message) {
        this.handler = handler;
        this.handlerMessageWhat = message;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point previewResolution = this.configManager.getPreviewResolution();
        // Reads the field once into a local, so the null check and the send use the same handler.
        Handler thePreviewHandler = this.handler;
        if (previewResolution != null && thePreviewHandler != null) {
            Message message = thePreviewHandler.obtainMessage(this.handlerMessageWhat, previewResolution.x, previewResolution.y, data);
            message.sendToTarget();
            // Clearing disarms the callback, so each setHandler call yields at most one message.
            this.handler = null;
        } else {
            SmartLog.w(TAG, "Got preview callback, but no handler or resolution available");
        }
    }
}
