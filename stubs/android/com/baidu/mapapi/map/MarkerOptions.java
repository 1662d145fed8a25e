/*
 * Stand-in for the Baidu map SDK's MarkerOptions (com.baidu.mapapi.map), which Maven Central does not
 * serve: only the members this app calls. A marker's place, image and the extra data it carries.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override
    Marker createMarker() {
        if (position == null) {
            throw new IllegalArgumentException("when you add a marker, you must set the position");
        }
        return new Marker(position, icon, extraInfo);
    }
}
