/*
 * Maps between RecyclerView's flat positions and group/child pairs by walking the groups and their
 * expanded flags on every call. getItemCount, getItemViewType and onBindViewHolder all rest on the
 * same walk, and toggling a flag calls notifyDataSetChanged so every row is re-bound. Subclasses
 * supply the view holders and the binding; the flags can be saved to and restored from a Bundle.
 */
package cn.cytadex.lib.expandable_recycler;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.cytadex.lib.expandable_recycler.models.ExpandableGroup;
import cn.cytadex.lib.expandable_recycler.models.ExpandableListPosition;
import cn.cytadex.lib.expandable_recycler.viewholders.ChildViewHolder;
import cn.cytadex.lib.expandable_recycler.viewholders.GroupViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * Shows the groups with the children of each expanded group under it, as one flat list. All
 * groups start expanded; tapping a group row toggles it, tapping a child row calls
 * onChildItemClick.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Bundle key under which the expansion flags are saved.
     */
    private static final String EXPAND_STATE_KEY = "expandable_recycler_expand_state";

    private List<? extends ExpandableGroup> mGroups;
    /**
     * One flag per group, indexed like mGroups; it is sized once in the constructor, so it matches
     * only while the group list keeps its size.
     */
    private boolean[] mExpanded;

    /**
     * The selected child row; subclasses read it when binding.
     */
    protected ExpandableListPosition mExpandableListPosition = new ExpandableListPosition();

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        mGroups = groups;
        mExpanded = new boolean[groups.size()];
        // All true, so every group starts expanded.
        Arrays.fill(mExpanded, true);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, int groupPosition,
                                               ExpandableGroup group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, int groupPosition,
                                               int childPosition, ExpandableGroup group);

    /**
     * Called when a child row is tapped.
     */
    public void onChildItemClick(ExpandableListPosition expandableListPosition) {
    }

    public List<? extends ExpandableGroup> getGroups() {
        return mGroups;
    }

    public ExpandableListPosition getExpandableListPosition() {
        return mExpandableListPosition;
    }

    public void setExpandableListPosition(ExpandableListPosition expandableListPosition) {
        mExpandableListPosition = expandableListPosition;
    }

    private void toggleGroup(int groupPos) {
        // A full notifyDataSetChanged is used because every row after the toggled group changes
        // position.
        mExpanded[groupPos] = !mExpanded[groupPos];
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < mGroups.size(); i++) {
            // Each group counts one row for itself plus its children when expanded: sizes 2 and 3,
            // both expanded, give 3 + 4 = 7; with the first collapsed, 1 + 4 = 5.
            count += 1 + (mExpanded[i] ? mGroups.get(i).getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the GROUP or CHILD constant, which onCreateViewHolder uses to choose
        // the holder kind.
        return getUnflattenedPosition(position).type;
    }

    /**
     * Maps a flat list index to its group and child.
     */
    private ExpandableListPosition getUnflattenedPosition(int flatPos) {
        // start is the flat index of the current group's own row.
        int start = 0;
        for (int i = 0; i < mGroups.size(); i++) {
            if (flatPos == start) {
                // Group rows carry child position -1.
                return new ExpandableListPosition(ExpandableListPosition.GROUP, i, -1, flatPos);
            }
            int children = mExpanded[i] ? mGroups.get(i).getItemCount() : 0;
            // Rows start+1 to start+children are this group's children. With sizes 2 and 3
            // expanded, flat 2 gives child 1 of group 0, while flat 3 moves start to 3 and returns
            // group 1.
            if (flatPos <= start + children) {
                return new ExpandableListPosition(ExpandableListPosition.CHILD, i, flatPos - start - 1, flatPos);
            }
            start += 1 + children;
        }
        // Reached for a flat position at or beyond getItemCount.
        throw new IndexOutOfBoundsException("flat position " + flatPos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ExpandableListPosition.GROUP) {
            return onCreateGroupViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is recomputed on each bind with the same walk.
        final ExpandableListPosition listPos = getUnflattenedPosition(position);
        ExpandableGroup group = mGroups.get(listPos.groupPos);
        if (listPos.type == ExpandableListPosition.GROUP) {
            onBindGroupViewHolder((GVH) holder, position, listPos.groupPos, group);
            // A new listener is set on every bind and captures this bind's position; since
            // toggling re-binds every row, the captured groupPos stays current.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleGroup(listPos.groupPos);
                }
            });
        } else {
            onBindChildViewHolder((CVH) holder, position, listPos.groupPos, listPos.childPos, group);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChildItemClick(listPos);
                }
            });
        }
    }

    /**
     * Keeps which groups are expanded.
     */
    public void onSaveInstanceState(Bundle outState) {
        // Only the expansion flags are saved, not the groups.
        outState.putBooleanArray(EXPAND_STATE_KEY, mExpanded);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        boolean[] expanded = savedInstanceState.getBooleanArray(EXPAND_STATE_KEY);
        // A saved array of another length, e.g. after the group count changed, is ignored and the
        // current flags are kept.
        if (expanded != null && expanded.length == mExpanded.length) {
            mExpanded = expanded;
            notifyDataSetChanged();
        }
    }
}
