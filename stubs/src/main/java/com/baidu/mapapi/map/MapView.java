package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stands in for the Baidu map SDK's MapView (not on Maven Central): draws no map. Like the real
 * one it starts with two children, the map surface and the logo (child 1, which screens remove),
 * and its BaiduMap keeps the overlays added to it.
 */
public class MapView extends FrameLayout {

    private final BaiduMap mMap = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context));
        addView(new View(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /** The stand-in shows no scale control. */
    public void showScaleControl(boolean show) {
    }

    /** The stand-in shows no zoom controls. */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
