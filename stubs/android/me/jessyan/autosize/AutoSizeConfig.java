/*
 * Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan:autosize), which Maven Central does not
 * serve: only the members this app calls. It holds the adapt listener; this stand-in changes no
 * screen densities, so it has no adaptation to report to it.
 */
package me.jessyan.autosize;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private onAdaptListener onAdaptListener;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }
}
