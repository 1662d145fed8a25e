/*
 * Holds what the media store gives for one image: its path, MIME type, bucket id and name, and
 * date taken, each filled through a setter; the image picker returns the path of the image tapped.
 */
package com.huawei.hms.mlplugin.card.bcr.imagepicker.model;

/**
 * One image of the device's media store.
 */
public class ImageItem {
    private String path;

    private String mimeType;

    /**
     * Bucket id and name identify the media store folder the image is in.
     */
    private int bucketId;

    private String bucketName;

    private long dateTaken;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getBucketId() {
        return bucketId;
    }

    public void setBucketId(int bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }
}
