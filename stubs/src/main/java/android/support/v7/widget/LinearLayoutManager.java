package android.support.v7.widget;

import android.content.Context;

/** Stands in for the support library's LinearLayoutManager: the RecyclerView stand-in lays its items out in one column anyway. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
