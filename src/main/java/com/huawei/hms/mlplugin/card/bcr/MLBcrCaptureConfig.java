package com.huawei.hms.mlplugin.card.bcr;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huawei.hms.mlplugin.card.bcr.imagepicker.ImageUtils;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.TaskExecutor;

/**
 * Configuration of a bank card capture: the screen orientation of the capture screen and the loader
 * that draws the image picker's thumbnails.
 */
public class MLBcrCaptureConfig {
    /**
     * The capture screen follows the device.
     */
    public static final int ORIENTATION_AUTO = 0;

    public static final int ORIENTATION_LANDSCAPE = 1;

    public static final int ORIENTATION_PORTRAIT = 2;

    private final int orientation;

    private final IImageLoader imageLoader;

    private MLBcrCaptureConfig(int orientation, IImageLoader imageLoader) {
        this.orientation = orientation;
        this.imageLoader = imageLoader;
    }

    public int getOrientation() {
        return orientation;
    }

    public IImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Draws the image at path into view.
     */
    public interface IImageLoader {
        void loadImage(ImageView view, String path);
    }

    /**
     * Builds a configuration; the default orientation is ORIENTATION_AUTO.
     */
    public static class Factory {
        private int orientation = ORIENTATION_AUTO;

        public Factory setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public MLBcrCaptureConfig create() {
            return new MLBcrCaptureConfig(orientation, new ThumbnailLoader());
        }
    }

    /**
     * Decodes a small copy of the image off the main thread. The view remembers the last path asked
     * for, so a recycled view does not show an image that was asked for earlier.
     */
    private static final class ThumbnailLoader implements IImageLoader {
        private static final int THUMBNAIL_SIZE = 240;

        @Override
        public void loadImage(final ImageView view, final String path) {
            view.setTag(path);
            view.setImageDrawable(null);
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = ImageUtils.decodeSampledBitmap(path, THUMBNAIL_SIZE, THUMBNAIL_SIZE);
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            if (path.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            });
        }
    }
}
