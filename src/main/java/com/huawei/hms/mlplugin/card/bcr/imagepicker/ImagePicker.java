/*
 * Holds picker settings on one shared instance and launches ImagePickerActivity for a result. The
 * setters return the instance so they can be chained before start.
 */
package com.huawei.hms.mlplugin.card.bcr.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureConfig;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.activity.ImagePickerActivity;

/**
 * Process-wide singleton, so the camera-tile flag and the image loader set here stay in effect
 * for every later start().
 */
public final class ImagePicker {
    private boolean showCamera;
    private MLBcrCaptureConfig.IImageLoader imageLoader;

    private ImagePicker() {
    }

    public final boolean getShowCamera() {
        return showCamera;
    }

    public final MLBcrCaptureConfig.IImageLoader getImageLoader() {
        return imageLoader;
    }

    public static final ImagePicker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final ImagePicker setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public final ImagePicker setImageLoader(MLBcrCaptureConfig.IImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Only the activity class goes into the intent, not the settings. The result comes back to the
     * calling activity's onActivityResult with this requestCode.
     */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created then.
     */
    public static final class InstanceHolder {
        public static ImagePicker INSTANCE = new ImagePicker();
    }
}
