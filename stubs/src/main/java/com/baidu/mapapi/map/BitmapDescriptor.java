package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** Stands in for the Baidu map SDK (not on Maven Central): an icon for the map. */
public class BitmapDescriptor {

    private final Bitmap mBitmap;

    BitmapDescriptor(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
