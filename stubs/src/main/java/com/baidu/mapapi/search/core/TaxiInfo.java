package com.baidu.mapapi.search.core;

/** Stands in for the Baidu map SDK (not on Maven Central): the taxi fare for a route. */
public class TaxiInfo {

    private int mDistance;
    private int mDuration;
    private String mDesc;
    private float mPerKMPrice;
    private float mStartPrice;
    private float mTotalPrice;

    public int getDistance() {
        return mDistance;
    }

    public int getDuration() {
        return mDuration;
    }

    public String getDesc() {
        return mDesc;
    }

    public float getPerKMPrice() {
        return mPerKMPrice;
    }

    public float getStartPrice() {
        return mStartPrice;
    }

    public float getTotalPrice() {
        return mTotalPrice;
    }
}
