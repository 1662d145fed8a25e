/*
 * Stand-in for the Baidu map SDK's CoordType (com.baidu.mapapi), which Maven Central does not serve:
 * the coordinate system named by the app.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
