package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** Stands in for the Baidu map SDK (not on Maven Central): the places a search in a city found; the stand-in's has none. */
public class PoiResult extends SearchResult {

    private List<PoiInfo> mPois;

    public List<PoiInfo> getAllPoi() {
        return mPois;
    }
}
