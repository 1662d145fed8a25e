package com.huawei.hms.mlplugin.card.bcr.imagepicker.model;

import java.util.List;

/**
 * A folder (media store bucket) of images; id -1 is the folder of all images.
 */
public class ImageFolder {
    private final int id;

    private final String name;

    private final String coverPath;

    private final List<ImageItem> images;

    public ImageFolder(int id, String name, String coverPath, List<ImageItem> images) {
        this.id = id;
        this.name = name;
        this.coverPath = coverPath;
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /**
     * @return the folder's list itself, which callers add to.
     */
    public List<ImageItem> getImages() {
        return images;
    }
}
