// Stand-in for the Baidu map SDK's PoiDetailInfo (com.baidu.mapapi.search.core), which no registry
// serves: the details of a place.
package com.baidu.mapapi.search.core;

public class PoiDetailInfo {
    public String tag;
    public String shopHours;
}
