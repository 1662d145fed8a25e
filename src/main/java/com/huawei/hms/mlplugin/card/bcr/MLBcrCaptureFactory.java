package com.huawei.hms.mlplugin.card.bcr;

import com.huawei.hms.ml.common.annotation.KeepOriginal;

/**
 * Plug-in control class, the so-called factory, is responsible for obtaining the plug-in MLBcrCapture
 *
 */
public final class MLBcrCaptureFactory {
    /**
     * Creates a factory.
     *
     * @return Provide factory creation methods
     */
    @KeepOriginal
    public static MLBcrCaptureFactory getInstance() {
        // A new factory each call; it holds no state.
        return new MLBcrCaptureFactory();
    }

    /**
     * get bcr plugin
     *
     * @param config Number identification configuration data
     * @return bcr initialize interface
     */
    @KeepOriginal
    public MLBcrCapture getBcrCapture(MLBcrCaptureConfig config) {
        // All factories share one capture instance, so each call replaces the config for every
        // caller.
        MLBcrCapture capture = MLBcrCapture.getInstance();
        capture.setConfig(config);
        return capture;
    }
}
