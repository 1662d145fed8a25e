package com.huawei.hms.mlplugin.card.bcr.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Tells the handler, a while after a one-shot autofocus ends, that the next autofocus is due. Like
 * PreviewFrameCallback, each setHandler call yields at most one message.
 */
public class AutoFocusCallback implements Camera.AutoFocusCallback {
    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    private Handler handler;

    private int handlerMessageWhat;

    public void setHandler(Handler handler, int message) {
        this.handler = handler;
        this.handlerMessageWhat = message;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Handler theHandler = this.handler;
        if (theHandler != null) {
            theHandler.sendMessageDelayed(theHandler.obtainMessage(handlerMessageWhat, success), AUTO_FOCUS_INTERVAL_MS);
            this.handler = null;
        }
    }
}
