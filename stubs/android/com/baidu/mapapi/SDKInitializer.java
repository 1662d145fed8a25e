/*
 * Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), which Maven Central does not
 * serve: only the members this app calls. The stand-in map needs no native engine, key check or
 * coordinate conversion, so there is nothing to start here.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        // Nothing to load: the stand-in map draws with plain views.
    }

    public static void setCoordType(CoordType coordType) {
        // Coordinates are taken and reported as given; the stand-in converts none.
    }
}
