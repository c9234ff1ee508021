package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the Baidu map SDK's place search (not on Maven Central): the service can't be had,
 * so every search answers on the main thread that no place was found.
 */
public class PoiSearch {

    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onGetPoiResult(new PoiResult());
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
