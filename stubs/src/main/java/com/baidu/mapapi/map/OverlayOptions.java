package com.baidu.mapapi.map;

/** Stands in for the Baidu map SDK (not on Maven Central): describes an overlay to add to a BaiduMap. */
public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
