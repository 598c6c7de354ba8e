// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map), which no registry serves: the map
// renderer is not rebuilt. This view holds a BaiduMap, draws a plain background with each marker's
// icon inside the shown area, and shows info windows as child views above their points.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#E8EEF2"));
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Releases the map: its overlays and info windows are gone. */
    public void onDestroy() {
        map.clear();
    }

    void addInfoWindow(InfoWindow window) {
        addView(window.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        window.view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            float[] point = project(window.position);
            v.setX(point[0] - v.getWidth() / 2f);
            v.setY(point[1] + window.yOffset - v.getHeight());
        });
    }

    /** Screen position of a point inside the shown area, with a tenth of the view as margin. */
    private float[] project(LatLng point) {
        MapStatus status = map.getMapStatus();
        if (status == null) return new float[] {getWidth() / 2f, getHeight() / 2f};
        LatLngBounds bounds = status.bound;
        double width = bounds.northeast.longitude - bounds.southwest.longitude;
        double height = bounds.northeast.latitude - bounds.southwest.latitude;
        double x = width == 0 ? 0.5 : (point.longitude - bounds.southwest.longitude) / width;
        double y = height == 0 ? 0.5 : (bounds.northeast.latitude - point.latitude) / height;
        return new float[] {(float) (getWidth() * (0.1 + 0.8 * x)), (float) (getHeight() * (0.1 + 0.8 * y))};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MapStatus status = map.getMapStatus();
        if (status == null) return;
        int half = (int) (12 * getResources().getDisplayMetrics().density);
        for (Marker marker : map.getMarkersInBounds(status.bound)) {
            float[] point = project(marker.position);
            Drawable icon = getContext().getDrawable(marker.icon.resourceId);
            icon.setBounds((int) point[0] - half, (int) point[1] - 2 * half, (int) point[0] + half, (int) point[1]);
            icon.draw(canvas);
        }
    }
}
