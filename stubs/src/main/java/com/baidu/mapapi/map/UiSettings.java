package com.baidu.mapapi.map;

/** Stands in for the Baidu map SDK (not on Maven Central): the gesture settings of a BaiduMap; the stand-in map takes no gestures. */
public class UiSettings {

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
