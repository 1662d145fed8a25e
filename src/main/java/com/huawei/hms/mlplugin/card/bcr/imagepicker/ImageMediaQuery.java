/*
 * Supplies the MediaStore query that MediaQueryLoader uses to list external-storage images. It
 * names the columns to read, limits rows to JPEG and PNG MIME types, orders them newest first, and
 * turns each cursor row into an ImageItem. The generic loader calls these getters to build its
 * resolver query, then calls parseCursor once per row.
 */
package com.huawei.hms.mlplugin.card.bcr.imagepicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.huawei.hms.mlplugin.card.bcr.imagepicker.model.ImageItem;

/**
 * An image loader for query images from external storage.
 *
 */

public class ImageMediaQuery extends MediaQueryLoader<ImageItem> {

    /**
     * Constructor method
     *
     * @param context the context used to access the content resolver.
     */
    public ImageMediaQuery(Context context) {
        super(context);
    }

    @Override
    public ImageItem parseCursor(Cursor cursor) {
        return parseImage(cursor);
    }

    @Override
    public String[] getProjection() {
        return new String[]{
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_TAKEN
        };
    }

    @Override
    public String getSelection() {
        // The two placeholders are joined with or and bind in order to the two values from
        // getSelectionArgs, so both methods must change together.
        return MediaStore.Images.Media.MIME_TYPE + "=? or "
            + MediaStore.Images.Media.MIME_TYPE + "=?";
    }

    @Override
    public String[] getSelectionArgs() {
        // The order matches the two placeholders in getSelection.
        return new String[]{"image/jpeg", "image/png"};
    }

    @Override
    public String getSortOrder() {
        // Sorts by date taken, newest first; ImageGrouper later sorts again on the same field.
        return MediaStore.Images.Media.DATE_TAKEN + " desc";
    }

    @Override
    public Uri getContentUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    public ImageItem parseImage(Cursor cursor) {
        // Each column is found by name, so every column read here must appear in getProjection;
        // getColumnIndex returns -1 for a column not in the cursor.
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
        // Boxed to Integer for setBucketId; ImageGrouper keys its folders by this id.
        Integer bucketId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID));
        String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
        long dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN));
        ImageItem item = new ImageItem();
        item.setPath(path);
        item.setMimeType(mimeType);
        item.setBucketId(bucketId);
        item.setBucketName(bucketName);
        item.setDateTaken(dateTaken);
        return item;
    }
}
