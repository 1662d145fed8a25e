/*
 * Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), which Maven Central does not
 * serve: only the members this app calls. One location fix. The stand-in has no reverse geocoder, so
 * the address parts are null, as the SDK gives them when it has no address.
 */
package com.baidu.location;

public class BDLocation {

    /** Location type of a fix from satellites. */
    public static final int TypeGpsLocation = 61;
    /** Location type of a fix from the network (cell or Wi-Fi). */
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final int locType;

    BDLocation(double latitude, double longitude, float radius, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    /** Heading in degrees; the stand-in device does not move, so it is unknown (-1). */
    public float getDirection() {
        return -1f;
    }

    public int getLocType() {
        return locType;
    }

    public String getCountry() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getAddrStr() {
        return null;
    }
}
