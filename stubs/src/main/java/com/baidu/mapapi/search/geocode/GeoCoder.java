package com.baidu.mapapi.search.geocode;

/**
 * Stands in for the Baidu map SDK's geocoder (not on Maven Central): the service can't be had, and
 * its listener takes no answers, so a look-up finds nothing and says nothing.
 */
public class GeoCoder {

    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
