package com.baidu.mapapi.search.geocode;

/** Stands in for the Baidu map SDK (not on Maven Central): the address a geocoder looks up. */
public class GeoCodeOption {

    private String mCity;
    private String mAddress;

    public GeoCodeOption city(String city) {
        mCity = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        mAddress = address;
        return this;
    }
}
