/*
 * Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map), which Maven Central does not
 * serve: only the members this app calls. A plain view instead of the SDK's map engine: it paints
 * a plain ground, the device location dot and, as child views, the markers at their places (Web
 * Mercator around the map's centre at its zoom). A tap on a marker view is a marker click (its
 * performClick() does the same); a tap elsewhere is a map click at that point.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private static final int GROUND_COLOR = Color.parseColor("#F5F1E6");
    private static final double EARTH_CIRCUMFERENCE_M = 40075016.686;

    private final BaiduMap map;
    private final FrameLayout markerLayer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastTouchX = Float.NaN;
    private float lastTouchY = Float.NaN;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        map = new BaiduMap(this);
        markerLayer = new FrameLayout(context);
        markerLayer.setOnTouchListener(this::rememberTouch);
        markerLayer.setOnClickListener(v -> map.performMapClick(touchedPoint()));
        addView(markerLayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        render();
    }

    public void onPause() {
        // Nothing runs in the background: the stand-in map redraws only when something changes.
    }

    public void onDestroy() {
        map.clear();
        markerLayer.removeAllViews();
    }

    /** Brings the marker views and the drawing up to date with the map's state. */
    void render() {
        markerLayer.removeAllViews();
        for (Marker marker : map.markers) {
            ImageView markerView = new ImageView(getContext());
            Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap();
            int width = icon == null ? 0 : icon.getWidth();
            int height = icon == null ? 0 : icon.getHeight();
            if (icon != null) {
                markerView.setImageBitmap(icon);
            }
            float[] at = toScreen(marker.position);
            // The marker's bottom centre sits on its position.
            markerView.setTranslationX(at[0] - width / 2f);
            markerView.setTranslationY(at[1] - height);
            markerView.setTag(marker);
            markerView.setOnClickListener(v -> map.performMarkerClick(marker));
            markerView.setClickable(map.hasMarkerClickListener());
            markerLayer.addView(markerView, new LayoutParams(width, height));
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::render);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map.mapType == BaiduMap.MAP_TYPE_NORMAL) {
            canvas.drawColor(GROUND_COLOR);
        }
        MyLocationData location = map.myLocationData;
        if (map.myLocationEnabled && location != null) {
            float[] at = toScreen(new LatLng(location.latitude, location.longitude));
            float radius = (float) (location.accuracy / metresPerPixel(location.latitude));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(48, 33, 150, 243));
            canvas.drawCircle(at[0], at[1], radius, paint);
            float density = getResources().getDisplayMetrics().density;
            paint.setColor(Color.WHITE);
            canvas.drawCircle(at[0], at[1], 8 * density, paint);
            paint.setColor(Color.rgb(33, 150, 243));
            canvas.drawCircle(at[0], at[1], 6 * density, paint);
        }
    }

    private boolean rememberTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
            lastTouchY = event.getY();
        }
        return false;
    }

    /** Where the last touch went down; the map's centre when the click came without a touch. */
    private LatLng touchedPoint() {
        LatLng point = Float.isNaN(lastTouchX) ? map.status.target : fromScreen(lastTouchX, lastTouchY);
        lastTouchX = Float.NaN;
        lastTouchY = Float.NaN;
        return point;
    }

    private double worldSize() {
        return 256.0 * Math.pow(2, map.status.zoom) * getResources().getDisplayMetrics().density;
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private float[] toScreen(LatLng point) {
        double world = worldSize();
        LatLng centre = map.status.target;
        double x = getWidth() / 2.0 + (mercatorX(point.longitude) - mercatorX(centre.longitude)) * world;
        double y = getHeight() / 2.0 + (mercatorY(point.latitude) - mercatorY(centre.latitude)) * world;
        return new float[]{(float) x, (float) y};
    }

    private LatLng fromScreen(float x, float y) {
        double world = worldSize();
        LatLng centre = map.status.target;
        double mx = mercatorX(centre.longitude) + (x - getWidth() / 2.0) / world;
        double my = mercatorY(centre.latitude) + (y - getHeight() / 2.0) / world;
        double longitude = mx * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, longitude);
    }

    private double metresPerPixel(double latitude) {
        return EARTH_CIRCUMFERENCE_M * Math.cos(Math.toRadians(latitude)) / worldSize();
    }
}
