package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.CityInfo;

import java.util.List;

/** Stands in for the Baidu map SDK (not on Maven Central): places suggested when a route's ends are ambiguous. */
public class SuggestAddrInfo {

    private List<CityInfo> mSuggestStartCity;

    public List<CityInfo> getSuggestStartCity() {
        return mSuggestStartCity;
    }
}
