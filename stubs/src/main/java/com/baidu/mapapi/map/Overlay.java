package com.baidu.mapapi.map;

/** Stands in for the Baidu map SDK (not on Maven Central): something drawn on a BaiduMap. */
public abstract class Overlay {
}
