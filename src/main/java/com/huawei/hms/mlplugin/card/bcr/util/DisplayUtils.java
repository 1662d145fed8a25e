package com.huawei.hms.mlplugin.card.bcr.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Display helpers.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * @return true when the screen is in landscape orientation.
     */
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
