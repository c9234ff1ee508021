package android.support.v7.widget;

import android.content.Context;

/** Stands in for the support library's GridLayoutManager: the RecyclerView stand-in shows its items in one column. */
public class GridLayoutManager extends LinearLayoutManager {

    /**
     * spanCount is ignored here; GridLayoutManager lays items out in that many columns.
     */
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
    }
}
