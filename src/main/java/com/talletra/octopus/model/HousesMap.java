package com.talletra.octopus.model;

/**
 * 功能描述:地图找房的楼盘点 (JSON fields id, houseName, latitude, longitude). The coordinates are
 * BD09LL decimal strings and may be null when a house has no position.
 */
public class HousesMap {
    private int id;
    private String houseName;
    private String latitude;
    private String longitude;

    public int getId() {
        return id;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
