package com.baidu.mapapi.search.core;

/** Stands in for the Baidu map SDK (not on Maven Central): one step of a route. */
public class RouteStep {
}
