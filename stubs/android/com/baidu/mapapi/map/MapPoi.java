/*
 * Stand-in for the Baidu map SDK's MapPoi (com.baidu.mapapi.map), which Maven Central does not serve.
 * It names the type of the map-click listener's point-of-interest callback; the stand-in map draws
 * no points of interest, so none is ever made.
 */
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
