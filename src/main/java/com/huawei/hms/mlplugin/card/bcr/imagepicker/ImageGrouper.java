/*
 * Groups media images into folders for the picker. The input list is sorted newest first in place.
 * Every item then goes into a synthetic all-images folder and into the folder for its bucket id.
 * The folders are finally ordered by image count, largest first.
 */
package com.huawei.hms.mlplugin.card.bcr.imagepicker;

import android.content.Context;

import com.huawei.hms.mlplugin.card.bcr.R;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.model.ImageFolder;
import com.huawei.hms.mlplugin.card.bcr.imagepicker.model.ImageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is a image grouper.
 *
 */

public class ImageGrouper {

    /**
     * group image by folder.
     *
     * @param context Function context.
     * @param items Input list.
     * @return Returns the grouped list.
     */
    public static List<ImageFolder> groupByFolder(Context context, List<ImageItem> items) {
        // Null or empty input returns an empty list; the items.get(0) below would otherwise fail.
        if (ImageUtils.isEmpty(items)) {
            return new ArrayList<>();
        }
        Map<Integer, ImageFolder> folderMap = new HashMap<>();
        // Sorts the caller's own list by date taken, descending. This makes items.get(0) the
        // newest image, which becomes the all-images cover.
        Collections.sort(items, new Comparator<ImageItem>() {
            @Override
            public int compare(ImageItem o1, ImageItem o2) {
                return Long.compare(o2.getDateTaken(), o1.getDateTaken());
            }
        });
        // folder id -1 holds all images
        ImageFolder allFolder = new ImageFolder(-1,
            context.getString(R.string.mlkit_bcr_all_media), items.get(0).getPath(), items);
        folderMap.put(-1, allFolder);
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ImageItem item = items.get(i);
            int key = item.getBucketId();
            ImageFolder folder = folderMap.get(key);
            if (folder == null) {
                // The first item seen for a bucket is its newest after the sort, and its path
                // becomes the folder's cover.
                folder = new ImageFolder(key, item.getBucketName(), item.getPath(), new ArrayList<ImageItem>());
            }
            folder.getImages().add(item);
            folderMap.put(key, folder);
        }
        List<ImageFolder> result = new ArrayList<>(folderMap.values());
        Collections.sort(result, new Comparator<ImageFolder>() {
            @Override
            public int compare(ImageFolder o1, ImageFolder o2) {
                // Subtracting sizes orders folders by descending count. For example, sizes 12 and
                // 5 give 5 - 12 = -7, so the 12-image folder comes first. Sizes are non-negative,
                // so the difference cannot overflow.
                return o2.getImages().size() - o1.getImages().size();
            }
        });
        return result;
    }

}
