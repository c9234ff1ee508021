package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** Stands in for the Baidu map SDK (not on Maven Central): the result of a place search. */
public class PoiDetailResult extends SearchResult {
}
