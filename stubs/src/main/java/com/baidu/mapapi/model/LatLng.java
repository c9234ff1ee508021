package com.baidu.mapapi.model;

/** Stands in for the Baidu map SDK (not on Maven Central): a latitude/longitude pair. */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
