package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** Stands in for the Baidu map SDK (not on Maven Central): a named point on a route. */
public class RouteNode {

    private String mTitle;
    private LatLng mLocation;

    public String getTitle() {
        return mTitle;
    }

    public LatLng getLocation() {
        return mLocation;
    }
}
