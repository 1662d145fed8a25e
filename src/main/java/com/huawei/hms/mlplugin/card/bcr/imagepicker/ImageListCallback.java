package com.huawei.hms.mlplugin.card.bcr.imagepicker;

import com.huawei.hms.mlplugin.card.bcr.imagepicker.model.ImageFolder;

import java.util.List;

/**
 * Callback invoked when the image list has been loaded.
 *
 */

public interface ImageListCallback {
    /**
     * image callback.
     *
     * @param list image folder list.
     */
    void onImagesLoaded(List<ImageFolder> list);
}
