/*
 * Helper routines for the picker: screen size, null-safe collection checks, a relative date label,
 * and bitmap decoding and scaling. decodeSampledBitmap reads an image's bounds first and picks a
 * sample size from them. scaleBitmap then shrinks a bitmap so its shorter side fits a target.
 */
package com.huawei.hms.mlplugin.card.bcr.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.huawei.hms.mlplugin.card.bcr.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

/**
 * tool methods.
 *
 */

public class ImageUtils {

    /**
     * get the width and height of screen.
     *
     * @param context function context.
     * @return width and height same of screen.
     */
    public static int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(
            Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return new int[]{outMetrics.widthPixels, outMetrics.heightPixels};
    }

    public static final boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Treats null the same as an empty collection.
     */
    public static final boolean isEmpty(java.util.Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String formatDateLabel(Context context, long firstStamp) {
        Calendar target = Calendar.getInstance();
        Date currentDate = new Date();
        target.setTime(currentDate);

        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(firstStamp);
        String dateLabel;

        // The checks run from narrowest to widest, so a stamp from today is labelled today, not
        // this week. Each check also compares the year, so the same day, week or month number in
        // another year does not match. The week number depends on the default locale's first day
        // of the week.
        if (target.get(Calendar.DAY_OF_YEAR) == first.get(Calendar.DAY_OF_YEAR)
            && target.get(Calendar.YEAR) == first.get(Calendar.YEAR)) {
            dateLabel = context.getString(R.string.mlkit_bcr_today);
        } else if (target.get(Calendar.WEEK_OF_YEAR) == first.get(Calendar.WEEK_OF_YEAR)
            && target.get(Calendar.YEAR) == first.get(Calendar.YEAR)) {
            dateLabel = context.getString(R.string.mlkit_bcr_this_week);
        } else if (target.get(Calendar.MONTH) == first.get(Calendar.MONTH)
            && target.get(Calendar.YEAR) == first.get(Calendar.YEAR)) {
            dateLabel = context.getString(R.string.mlkit_bcr_this_month);
        } else {
            Date date = new Date(firstStamp);
            // Older stamps fall back to a four-digit year, a slash and a two-digit month,
            // formatted with the default locale.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM");
            dateLabel = sf.format(date);
        }
        return dateLabel;
    }

    /**
     * localize the file to bitmap with required size.
     *
     * @param path      bitmap file path.
     * @param reqWidth  the required width
     * @param reqHeight the required height
     * @return the bitmap file.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        // Uses two passes. The first pass, with inJustDecodeBounds set, only fills outWidth and
        // outHeight and allocates no pixels. The second pass decodes with the chosen sample size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Takes the larger of the rounded height and width ratios. For example, 4000x3000 against
     * 1000x1000 gives ratios 3 and 4, so 4, which decodes to about 1000x750. Rounding can keep a
     * side above the request: a width of 1400 against 1000 gives 1.4, which rounds to 1, so there
     * is no subsampling.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? widthRatio : heightRatio;
        }
        return inSampleSize;
    }

    /**
     * Zoom the bitmap to a specified size.
     *
     * @param bitmap     input the file of bitmap.
     * @param targetSize output result image size.
     * @return the scaled bitmap, or null if the input bitmap is null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int targetSize) {
        // Null input returns null rather than failing.
        if (bitmap == null) {
            return null;
        }
        final int maxSize = targetSize;
        int outWidth = bitmap.getWidth();
        int outHeight = bitmap.getHeight();
        float rate = 1.0f;

        // Only shrinks. When the shorter side is already at most targetSize, the rate stays 1 and
        // the result keeps the same size. For example, 4000x3000 with a target of 1080 gives a
        // rate of 1080/3000, about 0.36.
        if (Math.min(outWidth, outHeight) > maxSize) {
            rate = maxSize * 1.0f / Math.min(outWidth, outHeight);
        }
        // The compound multiply casts the float product back to int by truncation, so the
        // 4000x3000 example ends at about 1440x1080 and can lose a pixel.
        outWidth *= rate;
        outHeight *= rate;
        return Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true);
    }
}
