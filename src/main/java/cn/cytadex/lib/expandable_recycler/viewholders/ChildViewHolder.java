/*
 * Wraps a child row's view; it only hands that view on to RecyclerView.ViewHolder.
 */
package cn.cytadex.lib.expandable_recycler.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of a child row.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
