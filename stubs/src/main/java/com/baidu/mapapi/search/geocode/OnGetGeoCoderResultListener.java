package com.baidu.mapapi.search.geocode;

/** Stands in for the Baidu map SDK (not on Maven Central): answers a geocoder; no code of the app takes its answers, so it declares none. */
public interface OnGetGeoCoderResultListener {
}
