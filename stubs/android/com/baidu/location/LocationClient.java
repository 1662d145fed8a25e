/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which Maven Central does
 * not serve: only the members this app calls. The device position comes from the system property
 * octopus.location, "latitude,longitude" (default 34.753725,113.665269); start() reports it to the
 * registered listeners on the main thread, once or every scan span until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    static final String LOCATION_PROPERTY = "octopus.location";
    private static final String DEFAULT_LOCATION = "34.753725,113.665269";
    private static final int MIN_SCAN_SPAN_MS = 1000;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        mainThread.post(this::report);
    }

    public void stop() {
        started = false;
        mainThread.removeCallbacksAndMessages(null);
    }

    private void report() {
        if (!started) {
            return;
        }
        BDLocation location = readLocation();
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
        if (option.scanSpan >= MIN_SCAN_SPAN_MS) {
            mainThread.postDelayed(this::report, option.scanSpan);
        }
    }

    private BDLocation readLocation() {
        String[] parts = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",");
        double latitude = Double.parseDouble(parts[0].trim());
        double longitude = Double.parseDouble(parts[1].trim());
        return option.openGps
                ? new BDLocation(latitude, longitude, 10f, BDLocation.TypeGpsLocation)
                : new BDLocation(latitude, longitude, 40f, BDLocation.TypeNetWorkLocation);
    }
}
