package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/** Stands in for the Baidu map SDK (not on Maven Central): an end of a route to plan. */
public class PlanNode {

    private final LatLng mLocation;

    private PlanNode(LatLng location) {
        mLocation = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }
}
