package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.TaxiInfo;

import java.util.List;

/** Stands in for the Baidu map SDK (not on Maven Central): the result of a driving route search; the stand-in's has no routes. */
public class DrivingRouteResult extends SearchResult {

    private SuggestAddrInfo mSuggestAddrInfo;
    private List<DrivingRouteLine> mRouteLines;
    private TaxiInfo mTaxiInfo;

    public SuggestAddrInfo getSuggestAddrInfo() {
        return mSuggestAddrInfo;
    }

    public List<DrivingRouteLine> getRouteLines() {
        return mRouteLines;
    }

    public TaxiInfo getTaxiInfo() {
        return mTaxiInfo;
    }
}
