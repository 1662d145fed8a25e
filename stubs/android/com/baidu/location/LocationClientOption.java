/*
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location), which Maven
 * Central does not serve: only the members this app calls. The stand-in client uses the GPS switch
 * (for the fix's type) and the scan span (one fix, or one every span); the coordinate type, the
 * Wi-Fi cache time and the address and description wishes change nothing for a fixed position
 * without a geocoder.
 */
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    int scanSpan;
    String coorType = "gcj02";
    int wifiCacheTimeOut;
    boolean needAddress;
    boolean needLocationDescribe;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** 0: a single fix for each start(); 1000 ms or more: a fix every span until stop(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setWifiCacheTimeOut(int wifiCacheTimeOut) {
        this.wifiCacheTimeOut = wifiCacheTimeOut;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }
}
