/*
 * A FileProvider whose authority, built by getAuthority, is the package name plus ".provider".
 */
package com.huawei.hms.mlplugin.card.bcr.imagepicker;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * 路径提供器
 *
 */
public class ImagePickerProvider extends FileProvider {
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".provider";
    }
}
