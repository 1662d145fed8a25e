/*
 * Stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi.map), which Maven Central does
 * not serve: a change of the map's centre and/or zoom.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    private final MapStatus change;

    MapStatusUpdate(MapStatus change) {
        this.change = change;
    }

    /** The status after this change; what the change leaves unset is kept from current. */
    MapStatus applyTo(MapStatus current) {
        return new MapStatus(change.target != null ? change.target : current.target,
                Float.isNaN(change.zoom) ? current.zoom : change.zoom);
    }
}
