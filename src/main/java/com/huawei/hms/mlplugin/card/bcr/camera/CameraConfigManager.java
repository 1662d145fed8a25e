package com.huawei.hms.mlplugin.card.bcr.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.huawei.hms.mlplugin.card.bcr.SizeChangeListener;

import java.util.List;

/**
 * Chooses the camera's preview size for the screen and applies it to the camera.
 */
public class CameraConfigManager {
    /**
     * Largest preview that is chosen: a full HD frame is enough to read a card number.
     */
    private static final int MAX_PREVIEW_PIXELS = 1920 * 1080;

    private final Context context;

    private Point screenResolution;

    private Point cameraResolution;

    private Point previewResolution;

    public CameraConfigManager(Context context) {
        this.context = context;
    }

    /**
     * Reads the screen size, picks the supported preview size whose shape is nearest the screen's
     * (the largest of equally near ones, up to full HD), and tells the listener that size.
     */
    public void initParameters(Camera camera, SizeChangeListener sizeChangeListener) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        // Preview sizes are given with the long side as width, whatever the screen's orientation.
        float screenRatio = (float) Math.max(metrics.widthPixels, metrics.heightPixels)
                / Math.min(metrics.widthPixels, metrics.heightPixels);
        List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
        Camera.Size best = null;
        float bestDifference = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            if (size.width * size.height > MAX_PREVIEW_PIXELS) {
                continue;
            }
            float difference = Math.abs((float) size.width / size.height - screenRatio);
            if (best == null || difference < bestDifference
                    || (difference == bestDifference && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDifference = difference;
            }
        }
        if (best == null) {
            best = camera.getParameters().getPreviewSize();
        }
        previewResolution = new Point(best.width, best.height);
        if (cameraResolution == null) {
            cameraResolution = previewResolution;
        }
        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChanged(best.width, best.height);
        }
    }

    /**
     * Sets the chosen preview size and the NV21 frame format on the camera.
     */
    public void applyParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(previewResolution.x, previewResolution.y);
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
    }

    public Point getScreenResolution() {
        return screenResolution;
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public Point getPreviewResolution() {
        return previewResolution;
    }

    /**
     * Replaces the resolution the framing rectangle is sized from.
     */
    public void setManualCameraResolution(Point cameraResolution) {
        this.cameraResolution = cameraResolution;
    }
}
