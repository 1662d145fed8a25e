package com.huawei.hms.mlplugin.card.bcr;

/**
 * size change listener interface
 *
 */
public interface SizeChangeListener {
    /**
     * size change listening method, width and height change dynamically.
     *
     * @param width width
     * @param height height
     */
    void onSizeChanged(int width, int height);
}
