// Stand-in for the Baidu map SDK's PoiDetailSearchOption (com.baidu.mapapi.search.poi), which no
// registry serves.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    String poiUid = "";

    public PoiDetailSearchOption poiUid(String poiUid) {
        this.poiUid = poiUid;
        return this;
    }
}
