/*
 * A template for reading rows from a content provider. Subclasses supply the URI, projection,
 * selection, arguments and sort order. query makes the resolver call and converts each row with
 * parseCursor into a list.
 */
package com.huawei.hms.mlplugin.card.bcr.imagepicker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * An abstract class for querying media in external storage.
 *
 * @param <T> the type of the parsed result.
 */
public abstract class MediaQueryLoader<T> {
    private Context context;

    public MediaQueryLoader(Context context) {
        this.context = context;
    }

    /**
     * Results keep the provider's row order, so getSortOrder decides the list order.
     */
    public List<T> query() {
        List<T> result = new ArrayList<>();
        Uri uri = getContentUri();
        Cursor cursor = context.getContentResolver().query(uri, getProjection(),
            getSelection(), getSelectionArgs(), getSortOrder());
        // A null cursor yields an empty list rather than an error.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                T item = parseCursor(cursor);
                result.add(item);
            }
            // Closes the cursor once every row has been read.
            cursor.close();
        }
        return result;
    }

    public abstract T parseCursor(Cursor cursor);

    public abstract String[] getProjection();

    public abstract String getSelection();

    public abstract String[] getSelectionArgs();

    public abstract String getSortOrder();

    public abstract Uri getContentUri();
}
