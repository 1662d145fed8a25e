/*
 * Stand-in for the Baidu map SDK's OverlayOptions (com.baidu.mapapi.map), which Maven Central does
 * not serve: what describes something to add to the map. The app adds markers only.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    OverlayOptions() {
    }

    abstract Marker createMarker();
}
