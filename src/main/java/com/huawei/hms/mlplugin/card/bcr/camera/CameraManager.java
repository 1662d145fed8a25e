package com.huawei.hms.mlplugin.card.bcr.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.huawei.hms.mlplugin.card.bcr.SizeChangeListener;
import com.huawei.hms.mlplugin.card.bcr.util.DisplayUtils;
import com.huawei.hms.mlsdk.common.internal.client.SmartLog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * Owns one Camera at a time; open() is a no-op while a camera is held, and close() must run before
 * another open() takes effect.
 */
public class CameraManager {
    private static final String TAG = "CameraManager";
    private final WeakReference<Context> contextRef;
    private final CameraConfigManager configManager;
    private final PreviewFrameCallback previewCallback;
    private final AutoFocusCallback autoFocusCallback;
    private Camera camera;
    private Rect framingRect;
    private boolean previewing;
    private boolean flashOn = false;

    public CameraManager(Context context) {
        // The context is held weakly, so methods that need it fall back (landscape, rotation 0)
        // once it has been collected.
        this.contextRef = new WeakReference<>(context);
        this.configManager = new CameraConfigManager(this.contextRef.get());
        this.previewCallback = new PreviewFrameCallback(this.configManager);
        this.autoFocusCallback = new AutoFocusCallback();
    }

    /**
     * Opens the camera driver and initializes the hardware parameters, if it is not open yet.
     *
     * @param holder The surface object which the camera will draw preview frames into.
     * @throws IOException Indicates the preview display could not be set.
     */
    public void open(SurfaceHolder holder, SizeChangeListener sizeChangeListener) throws IOException {
        if (this.camera == null) {
            // The camera must exist and have its preview surface before parameters are derived and
            // applied to it.
            this.camera = Camera.open();
            this.camera.setPreviewDisplay(holder);
            this.configManager.initParameters(this.camera, sizeChangeListener);
            this.configManager.applyParameters(this.camera);
        }
    }

    /**
     * Turns on flash.
     */
    public void turnOnFlash() {
        if (camera != null) {
            Camera.Parameters parameters = this.camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            flashOn = true;
        }
    }

    /**
     * Turns off flash.
     */
    public void turnOffFlash() {
        if (camera != null) {
            Camera.Parameters parameters = this.camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            flashOn = false;
        }
    }


    /**
     * @return <em>true</em> if flash is on.
     */
    public boolean isFlashOn() {
        return flashOn;
    }

    /**
     * Switch the state of flash.
     */
    public void toggleFlash() {
        // Toggling relies on the cached flag, not the camera state; close clears it with the camera.
        if (isFlashOn()) {
            turnOffFlash();
        } else {
            turnOnFlash();
        }
    }


    /**
     * Asks the camera hardware to begin drawing preview frames to the screen.
     */
    public void startPreview() {
        if (this.camera != null && !this.previewing) {
            this.camera.startPreview();
            this.previewing = true;
        }
    }

    /**
     * Tells the camera to stop drawing preview frames.
     */
    public void stopPreview() {
        if (this.camera != null && this.previewing) {
            // Clearing the frame callback and the autofocus handler here stops late callbacks from
            // reaching a handler after preview has stopped.
            this.camera.setPreviewCallback(null);
            this.camera.stopPreview();
            this.autoFocusCallback.setHandler(null, 0);
            this.previewing = false;
        }
    }

    /**
     * Gets the actual camera resolution
     *
     * @return Point cameraResolution
     */
    public Point getCameraResolution() {
        return this.configManager.getCameraResolution();
    }

    /**
     * Gets the width and height of the screen
     *
     * @return Point screenResolution
     */
    public Point getScreenResolution() {
        return this.configManager.getScreenResolution();
    }

    /**
     * Gets the rotation angle
     *
     * @return int getDisplayRotation
     */
    public int getDisplayRotation() {
        Context context = contextRef.get();
        if (context == null) {return 0;}
        return getCameraDisplayOrientation(context, 0);
    }

    /**
     * Calculates and returns the area where to display
     *
     * @return Rect framingRect
     */
    public Rect getFramingRect() {
        // The frame is sized from the camera resolution, which is used here as the screen size.
        Point cameraResolution = this.configManager.getCameraResolution();
        if (this.camera == null || cameraResolution == null) {
            return null;
        }
        Context context = contextRef.get();
        boolean isLandscape;
        if (context == null) {
            isLandscape = true;
        } else {
            isLandscape = DisplayUtils.isLandscape(context);
        }
        if (isLandscape) {
            // Landscape example: with y = 1080, width = 864 and height = round(864 / 0.63084) =
            // 1370, so the rectangle keeps a 0.63084 short-to-long side ratio.
            int width = Math.round(cameraResolution.y * 0.8F);
            int height = Math.round(width / 0.63084F);
            // Shifting right by one halves the spare space, which centres the rectangle; a
            // negative difference gives a negative offset.
            int leftOffset = (cameraResolution.x - height) >> 1;
            int topOffset = (cameraResolution.y - width) >> 1;
            this.framingRect = new Rect(leftOffset, topOffset, leftOffset + height, topOffset + width);
            // nearly square screen
            if (cameraResolution.x - cameraResolution.y < 350) {
                width = Math.round(cameraResolution.y * 0.4F);
                height = Math.round(width / 0.63084F);
                leftOffset = (cameraResolution.x - height) >> 1;
                topOffset = (cameraResolution.y - width) >> 1;
                this.framingRect = new Rect(leftOffset, topOffset, leftOffset + height, topOffset + width);
            }
        } else {
            // Portrait example: with x = 1080, width = 972 and height = round(972 * 0.63084) =
            // 613, placed 20% down from the top.
            int width = Math.round(cameraResolution.x * 0.9F);
            int height = Math.round(width * 0.63084F);
            int leftOffset = (cameraResolution.x - width) >> 1;
            int topOffset = Math.round(cameraResolution.y * 0.2F);
            this.framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
        }
        return this.framingRect;
    }

    public Camera getCamera() {
        return this.camera;
    }

    private boolean supportsFocusMode(Camera camera, String focusMode) {
        Camera.Parameters cameraParameters = camera.getParameters();
        List<String> supportedFocusModes = cameraParameters.getSupportedFocusModes();
        // Returns false when the list of supported modes is null or empty.
        if (supportedFocusModes == null || supportedFocusModes.isEmpty()) {
            return false;
        }
        return supportedFocusModes.contains(focusMode);
    }

    /**
     * Closes the camera driver if still in use.
     */
    public void close() {
        if (this.camera != null) {
            this.camera.release();
            this.camera = null;
            // A released camera neither previews nor lights its torch, and the next one starts so.
            this.previewing = false;
            this.flashOn = false;
        }
    }

    /**
     * Asks the camera hardware to perform an autofocus.
     *
     * @param handler The Handler to notify when the autofocus completes.
     * @param message The message to deliver.
     */
    public void requestAutoFocus(Handler handler, int message) {
        // Does nothing unless preview is running. Continuous video focus is preferred; only when
        // it is unsupported does a one-shot autofocus report to the handler.
        if (this.camera != null && this.previewing) {
            boolean isSupport = setFocusMode(this.camera, Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            if (isSupport) {
                setAutoFocusArea(this.camera);
            } else {
                this.autoFocusCallback.setHandler(handler, message);
                this.camera.autoFocus(autoFocusCallback);
            }
        }
    }

    /**
     * Asks the camera hardware to send a single preview frame.
     *
     * @param handler The handler to send the message to.
     * @param message The what field of the message to be sent.
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (this.camera != null && this.previewing) {
            this.previewCallback.setHandler(handler, message);
            // A one-shot callback delivers a single frame, so the caller has to ask again for each
            // frame it wants.
            this.camera.setOneShotPreviewCallback(this.previewCallback);
        }
    }

    private boolean setFocusMode(Camera camera, String focusMode) {
        if (!supportsFocusMode(camera, focusMode)) {
            return false;
        } else {
            Camera.Parameters cameraParameters = camera.getParameters();
            cameraParameters.setFocusMode(focusMode);
            camera.setParameters(cameraParameters);
            return true;
        }
    }


    private void setAutoFocusArea(Camera camera) {
        int maxNumFocusAreas = camera.getParameters().getMaxNumFocusAreas();
        // A maximum of zero or less means the device does not accept focus areas.
        if (maxNumFocusAreas <= 0) {
            return;
        }
        Rect frame = getFramingRect();
        Point size = this.configManager.getCameraResolution();
        // Camera.Area takes the driver's -1000..1000 space over the camera image, not pixels.
        Rect focusRect = new Rect(frame.left * 2000 / size.x - 1000, frame.top * 2000 / size.y - 1000,
                frame.right * 2000 / size.x - 1000, frame.bottom * 2000 / size.y - 1000);
        focusRect.intersect(-1000, -1000, 1000, 1000);
        // A weight of 512 is within the 1 to 1000 range that Camera.Area allows.
        Camera.Area area = new Camera.Area(focusRect, 512);
        List<Camera.Area> focusArea = Collections.singletonList(area);
        // set focus areas
        Camera.Parameters cameraParameters = camera.getParameters();
        cameraParameters.setFocusAreas(focusArea);

        // A rejected focus area is only logged, so focusing continues with the parameters already
        // in effect.
        try {
            camera.setParameters(cameraParameters);
        } catch (Exception ex) {
            SmartLog.e(TAG, "adjustAutomaticFocusArea e = " + ex.getMessage());
        }
    }

    public void setManualCameraResolution(Point cameraResolution) {
        this.configManager.setManualCameraResolution(cameraResolution);
    }


    /**
     * Configures the camera orientation based on current device orientation.
     *
     * @param activity            The Activity that is calling this method.
     * @param cameraId            Android Camera id.
     * @param androidCameraObject The camera whose display orientation is set.
     */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, android.hardware.Camera androidCameraObject) {
        int rotation = getCameraDisplayOrientation(activity, cameraId);
        if (androidCameraObject != null) {
            androidCameraObject.setDisplayOrientation(rotation);
        }
    }

    /**
     * Gets the display orientation for the camera preview.
     *
     * @param context  The Activity of the device.
     * @param cameraId Android Camera id.
     */
    public int getCameraDisplayOrientation(Context context, int cameraId) {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = 0;
        // Maps the Surface rotation constant to degrees; an unknown value is treated as 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }

        int result;
        if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera preview is mirrored, so the sum is negated modulo 360. Example:
            // orientation 270 with display at 90 gives 0, then 0.
            result = (info.orientation + degrees) % 360;
            // compensates
            result = (360 - result) % 360;
        } else {
            // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }
}
