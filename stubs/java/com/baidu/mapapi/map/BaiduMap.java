// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map), which no registry serves: the
// map model behind a MapView. It keeps its overlays, the shown area and the info windows, which its
// MapView draws; a tap on a marker goes to the marker click listener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        /** True when the tap was handled. */
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    final List<Overlay> overlays = new ArrayList<>();
    final List<InfoWindow> infoWindows = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private MapStatus mapStatus;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    /** Removes every overlay and info window. */
    public void clear() {
        overlays.clear();
        for (InfoWindow window : new ArrayList<>(infoWindows)) hideInfoWindow(window);
        view.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** isSingle true hides the info windows shown before. */
    public void showInfoWindow(InfoWindow window, boolean isSingle) {
        if (isSingle) {
            for (InfoWindow shown : new ArrayList<>(infoWindows)) hideInfoWindow(shown);
        }
        infoWindows.add(window);
        view.addInfoWindow(window);
    }

    public void hideInfoWindow(InfoWindow window) {
        if (window != null && infoWindows.remove(window)) view.removeView(window.view);
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = new MapStatus(update.bounds);
        view.requestLayout();
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && bounds.contains(((Marker) overlay).position)) markers.add((Marker) overlay);
        }
        return markers;
    }

    /** Stands for a tap on the marker's icon (the stand-in's MapView draws no touch targets). */
    public boolean performMarkerClick(Marker marker) {
        return overlays.contains(marker) && markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
