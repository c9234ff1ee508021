package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the Baidu map SDK's route planner (not on Maven Central): the service can't be had,
 * so every search answers on the main thread that no route was found.
 */
public class RoutePlanSearch {

    private OnGetRoutePlanResultListener mListener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    /**
     * Ignores the option; the SDK plans between its ends.
     */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onGetDrivingRouteResult(new DrivingRouteResult());
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
