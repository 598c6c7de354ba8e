// Stand-in for the Baidu map SDK's PoiSearch (com.baidu.mapapi.search.poi), whose search service
// cannot be had: it searches its own table of places (stubs/resources/com/baidu/mapapi/search/
// places.json) and answers on the main thread, as the SDK does.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static String placesJson;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Hits are the places whose name or tag contains the keyword and, with cityLimit, whose
     * district, city or province is the given city; a search with no hit answers RESULT_NOT_FOUND.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> hits = new ArrayList<>();
        for (PoiInfo place : places()) {
            boolean inCity = option.city.equals(place.area) || option.city.equals(place.city) || option.city.equals(place.province);
            boolean named = place.name.contains(option.keyword) || place.poiDetailInfo.tag.contains(option.keyword);
            if (named && (inCity || !option.cityLimit)) {
                if (option.scope != 2) place.poiDetailInfo = null;
                hits.add(place);
            }
        }
        int from = Math.min(hits.size(), option.pageNum * option.pageCapacity);
        PoiResult result = new PoiResult(new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + option.pageCapacity))));
        mainHandler.post(() -> {
            if (listener != null) listener.onGetPoiResult(result);
        });
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        List<PoiDetailInfo> details = new ArrayList<>();
        for (PoiInfo place : places()) {
            if (place.uid.equals(option.poiUid)) details.add(place.poiDetailInfo);
        }
        PoiDetailSearchResult result = new PoiDetailSearchResult(details);
        mainHandler.post(() -> {
            if (listener != null) listener.onGetPoiDetailResult(result);
        });
        return true;
    }

    /** Results that arrive after this are dropped. */
    public void destroy() {
        listener = null;
    }

    /** A fresh copy of the table for each search. */
    private static synchronized PoiInfo[] places() {
        if (placesJson == null) {
            try (InputStream in = PoiSearch.class.getResourceAsStream("/com/baidu/mapapi/search/places.json")) {
                placesJson = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalStateException("place table unreadable", e);
            }
        }
        return new Gson().fromJson(placesJson, PoiInfo[].class);
    }
}
