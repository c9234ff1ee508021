package com.baidu.mapapi.search.core;

/** Stands in for the Baidu map SDK (not on Maven Central): the outcome of a search; the stand-in's searches find nothing. */
public class SearchResult {

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_ROURE_ADDR
    }
}
