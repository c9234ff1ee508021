/*
 * Drives a two-level navigation list. Group rows show the NavGroup's name, and child rows show the
 * name of each UserPermission item. The base class's mExpandableListPosition marks at most one
 * child as selected, and every child bind recomputes whether that row is the one.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.adapter.viewholder.NavChildViewHolder;
import cn.cytadex.ddd.artery.consigner.component.adapter.viewholder.NavGroup;
import cn.cytadex.ddd.artery.consigner.component.adapter.viewholder.NavGroupViewHolder;
import cn.cytadex.ddd.artery.consigner.model.UserPermission;
import cn.cytadex.lib.expandable_recycler.ExpandableRecyclerViewAdapter;
import cn.cytadex.lib.expandable_recycler.models.ExpandableGroup;

import java.util.List;

/**
 * 二级列表 导航栏
 * */
public class ExpandableAdapter extends ExpandableRecyclerViewAdapter<NavGroupViewHolder, NavChildViewHolder> {

    public ExpandableAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public NavGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_nav_group, parent, false);
        return new NavGroupViewHolder(v);
    }

    @Override
    public NavChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_nav_child, parent, false);
        return new NavChildViewHolder(v);
    }

    @Override
    public void onBindGroupViewHolder(NavGroupViewHolder holder, int flatPosition,
                                      int groupPosition, ExpandableGroup group) {
        // Every group passed to the constructor must be a NavGroup, or this cast throws.
        holder.setName((NavGroup) group);
    }

    @Override
    public void onBindChildViewHolder(final NavChildViewHolder holder, int flatPosition,
                                      int groupPosition, int childPosition, ExpandableGroup group) {
        // Child items are cast to UserPermission, so other item types fail with
        // ClassCastException.
        final Object userPermission = ((NavGroup) group).getItems().get(childPosition);
        String name = ((UserPermission) userPermission).getName();
        holder.setText(name);
        // The highlight is cleared first because holders are recycled. Without this, a reused
        // holder would keep an earlier highlight.
        holder.setSelect(false);
        // A null position means nothing is selected. Otherwise only the exact pair is highlighted:
        // with groupPos 1 and childPos 2, only the third child of the second group is highlighted.
        if (mExpandableListPosition != null) {
            int _groupPos = mExpandableListPosition.groupPos;
            int _childPos = mExpandableListPosition.childPos;
            if (groupPosition == _groupPos && childPosition == _childPos) {
                holder.setSelect(true);
            }
        }
    }
}
