package com.baidu.mapapi.search.core;

/** Stands in for the Baidu map SDK (not on Maven Central): a city suggested by a search. */
public class CityInfo {
}
