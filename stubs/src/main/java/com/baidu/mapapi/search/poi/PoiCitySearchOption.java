package com.baidu.mapapi.search.poi;

/** Stands in for the Baidu map SDK (not on Maven Central): what a place search in a city asks for. */
public class PoiCitySearchOption {

    private String mCity;
    private String mKeyword;
    private int mPageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        mCity = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        mPageCapacity = pageCapacity;
        return this;
    }
}
