package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/** Stands in for the Baidu map SDK (not on Maven Central): the point a reverse geocoder looks up. */
public class ReverseGeoCodeOption {

    private LatLng mLocation;

    public ReverseGeoCodeOption location(LatLng location) {
        mLocation = location;
        return this;
    }
}
