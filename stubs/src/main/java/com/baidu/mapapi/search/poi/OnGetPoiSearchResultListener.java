package com.baidu.mapapi.search.poi;

/** Stands in for the Baidu map SDK (not on Maven Central): answers a place search. */
public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
