/*
 * Stand-in for the Baidu location SDK's BDAbstractLocationListener (com.baidu.location), which Maven
 * Central does not serve: receives each location fix.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
