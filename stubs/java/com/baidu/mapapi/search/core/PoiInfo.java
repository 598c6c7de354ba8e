// Stand-in for the Baidu map SDK's PoiInfo (com.baidu.mapapi.search.core), which no registry serves:
// one place found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String uid;
    public String name;
    public String address;
    public String province;
    public String city;
    public String area;
    public String phoneNum;
    public LatLng location;
    /** Filled only by searches asking for detail (scope 2). */
    public PoiDetailInfo poiDetailInfo;

    @Override
    public String toString() {
        return "PoiInfo(" + uid + ", " + name + ", " + location + ")";
    }
}
