package com.huawei.hms.mlplugin.card.bcr;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.huawei.hms.ml.common.annotation.KeepOriginal;

/**
 * Bcr main control class, used to control the bcr plugin process, including startup, result return, and interface change
 */
public final class MLBcrCapture {
    private static final String TAG = "MLBcrCapture";

    private Callback callback;

    private MLBcrCaptureResult result;

    private int errorCode = -1;

    private int state;

    private MLBcrCaptureConfig config = new MLBcrCaptureConfig.Factory().create();

    /**
     * Holder of the single instance
     */
    public static class MLBcrCaptureHolder {
        private static MLBcrCapture instance = new MLBcrCapture();

        public static MLBcrCapture getInstance() {
            return instance;
        }
    }

    /**
     * Returns the shared instance.
     *
     * @return returns a callback interface for plugin control
     */
    public static synchronized MLBcrCapture getInstance() {
        return MLBcrCaptureHolder.getInstance();
    }

    /**
     * The return interface for capturing the card number
     */
    @KeepOriginal
    public interface Callback {
        /**
         * Called when recognition fails.
         *
         * @param errorCode error code
         * @param originalBitmap original picture, may be null
         */
        void onFailure(int errorCode, Bitmap originalBitmap);

        /**
         * Called with the recognition result.
         *
         * @param ret recognition result
         */
        void onSuccess(MLBcrCaptureResult ret);

        /**
         * Cancel action
         *
         */
        void onCanceled();

        /**
         * Called when the camera cannot be used.
         */
        void onDenied();
    }

    /**
     * Check if the device's camera is open
     *
     * @return Can open device true: success false: fail
     */
    private boolean checkCameraAvailable() {
        // Opening and setting parameters is a probe; any exception counts as unavailable.
        Camera camera = null;
        boolean result = true;
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            camera.setParameters(parameters);
        } catch (Exception e) {
            result = false;
        }
        // If open threw, there is no camera to release.
        if (camera == null) {
            return false;
        }
        // A camera that opened is released, also when setParameters failed.
        camera.release();
        return result;
    }

    /**
     * Get configuration data
     *
     * @return getConfig request configuration to get data
     */
    public MLBcrCaptureConfig getConfig() {
        return this.config;
    }

    /**
     * Dispatch result method, delivers the current state to the callback and resets it.
     */
    public void dispatchResult() {
        if (callback != null) {
            switch (this.state) {
                case -1:
                    // State -1 is also the reset value, so a dispatch with no state update reports
                    // failure with errorCode -1.
                    this.callback.onFailure(this.errorCode, this.result == null ? null : this.result.getOriginalBitmap());
                    break;
                case -2:
                    this.callback.onCanceled();
                    break;
                case 0:
                    this.callback.onSuccess(this.result);
                    break;
                default:
                    break;
            }
            // Release the callback
            this.callback = null;
        }
        this.result = null;
        // Resets to the failure state, ready for the next capture.
        this.setState(-1);
    }

    private MLBcrCapture() {
    }

    /**
     * Application Interface
     *
     * @param context application environment
     * @param callback returns the callback interface
     */
    @KeepOriginal
    public void captureFrame(Context context, Callback callback) {
        if (!hasPermissions(context)) {
            // Without both permissions nothing is stored and no callback fires; only the toast is
            // shown.
            Toast.makeText(context, R.string.mlkit_bcr_permission_tip, Toast.LENGTH_LONG).show();
            return;
        }
        // Callback and result are reset before the camera check so onDenied goes to this caller.
        this.callback = callback;
        this.result = null;
        // Starts pessimistic, so the activity must set 0 or -2 before dispatchResult for success
        // or cancel.
        this.state = -1;
        // At this time, the camera cannot be opened if there is no permission
        if (checkCameraAvailable()) {
            Intent intent = new Intent(context, CaptureActivity.class);
            context.startActivity(intent);
        } else {
            this.callback.onDenied();
        }
    }

    /**
     * setting method
     *
     * @param config data configuration settings
     */
    public void setConfig(MLBcrCaptureConfig config) {
        this.config = config;
    }

    /**
     * set result
     *
     * @param result card number identification result
     */
    public void setResult(MLBcrCaptureResult result) {
        this.result = result;
    }

    /**
     * set state
     *
     * @param state interface state
     */
    public void setState(int state) {
        this.state = state;
    }

    private boolean hasPermissions(Context context) {
        // Runtime permissions exist from Android M on; older versions granted them at install.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Both storage read and camera access must be granted; one missing permission fails the
        // check.
        String[] permissions = new String[] {"android.permission.READ_EXTERNAL_STORAGE",
                                             "android.permission.CAMERA"};
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
