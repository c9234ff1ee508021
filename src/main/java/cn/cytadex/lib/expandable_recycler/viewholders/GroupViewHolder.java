package cn.cytadex.lib.expandable_recycler.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of a group row; a tap on the row expands or collapses the group.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {

    /**
     * Only hands the group row's view to RecyclerView.ViewHolder.
     */
    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
