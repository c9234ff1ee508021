/*
 * Nothing here sets these fields, so every getter gives null or 0, unlike the SDK, which fills
 * them from a found route.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

/** Stands in for the Baidu map SDK (not on Maven Central): a driving route. */
public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {

    private List<RouteNode> mWayPoints;

    public List<RouteNode> getWayPoints() {
        return mWayPoints;
    }

    public static class DrivingStep extends RouteStep {

        private int mDirection;
        private List<LatLng> mWayPoints;

        public int getDirection() {
            return mDirection;
        }

        public List<LatLng> getWayPoints() {
            return mWayPoints;
        }
    }
}
