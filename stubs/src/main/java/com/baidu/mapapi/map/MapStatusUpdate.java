package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/** Stands in for the Baidu map SDK (not on Maven Central): a move of the map's view, to a point or to a box. */
public class MapStatusUpdate {

    final LatLng mTarget;
    final LatLngBounds mBounds;

    MapStatusUpdate(LatLng target, LatLngBounds bounds) {
        mTarget = target;
        mBounds = bounds;
    }
}
