package com.baidu.mapapi.search.core;

import java.util.List;

/** Stands in for the Baidu map SDK (not on Maven Central): a route found by a route search, step by step. */
public class RouteLine<T extends RouteStep> {

    private String mTitle;
    private int mDistance;
    private int mDuration;
    private List<T> mSteps;

    public String getTitle() {
        return mTitle;
    }

    public int getDistance() {
        return mDistance;
    }

    public int getDuration() {
        return mDuration;
    }

    public List<T> getAllStep() {
        return mSteps;
    }
}
