// Stand-in for the Baidu map SDK's MapStatus (com.baidu.mapapi.map), which no registry serves: the
// area the map shows.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {
    public final LatLngBounds bound;

    MapStatus(LatLngBounds bound) {
        this.bound = bound;
    }
}
