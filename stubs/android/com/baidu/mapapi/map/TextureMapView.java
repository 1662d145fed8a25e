/*
 * Stand-in for the Baidu map SDK's TextureMapView (com.baidu.mapapi.map), which Maven Central does not
 * serve: only the members this app calls. The same stand-in map as MapView (the SDK draws this one on
 * a TextureView, which matters only to its engine).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showScaleControl(boolean show) {
        // The stand-in map draws no scale bar, so there is nothing to show or hide.
    }

    public void showZoomControls(boolean show) {
        // The stand-in map draws no zoom buttons, so there is nothing to show or hide.
    }
}
