/*
 * A Runnable that queries external-storage images, groups them into folders and passes the folders
 * to the callback. All of this, including the callback, runs on whichever thread calls run.
 */
package com.huawei.hms.mlplugin.card.bcr.imagepicker;

import android.content.Context;

import com.huawei.hms.mlplugin.card.bcr.imagepicker.model.ImageFolder;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.model.ImageItem;

import java.util.List;

public class MediaLoadTask implements Runnable {
    private ImageListCallback callback;
    private Context context;

    private ImageMediaQuery loader;

    public MediaLoadTask(Context context, ImageListCallback callback) {
        this.context = context;
        this.callback = callback;
        this.loader = new ImageMediaQuery(context);
    }

    @Override
    public void run() {
        // The query returns a list that may be empty, and groupByFolder turns an empty list into
        // an empty folder list.
        List<ImageItem> list = loader.query();
        List<ImageFolder> grouping = ImageGrouper.groupByFolder(context, list);
        callback.onImagesLoaded(grouping);
    }
}
