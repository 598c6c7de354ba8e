// Stand-in for the Baidu map SDK's older PoiDetailResult (com.baidu.mapapi.search.poi), which no
// registry serves; the stand-in's PoiSearch answers detail searches with PoiDetailSearchResult.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
