// Stand-in for the Baidu map SDK's PoiDetailSearchResult (com.baidu.mapapi.search.poi), which no
// registry serves.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiDetailSearchResult extends SearchResult {
    private final List<PoiDetailInfo> poiDetailInfoList;

    PoiDetailSearchResult(List<PoiDetailInfo> poiDetailInfoList) {
        this.poiDetailInfoList = poiDetailInfoList;
        if (poiDetailInfoList.isEmpty()) error = ERRORNO.RESULT_NOT_FOUND;
    }

    public List<PoiDetailInfo> getPoiDetailInfoList() {
        return poiDetailInfoList;
    }
}
