package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/** Stands in for the Baidu map SDK (not on Maven Central): the result of a route search. */
public class BikingRouteResult extends SearchResult {
}
