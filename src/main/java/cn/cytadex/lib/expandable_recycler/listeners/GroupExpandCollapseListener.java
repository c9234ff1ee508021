package cn.cytadex.lib.expandable_recycler.listeners;

import cn.cytadex.lib.expandable_recycler.models.ExpandableGroup;

/**
 * A listener that can be attached to a {@link ExpandableRecyclerAdapter} so controllers may receive
 * callbacks for when a group is either expanded or collapsed.
 */
public interface GroupExpandCollapseListener {

    /**
     * Called when a group is expanded.
     * @param group - group that is now expanded.
     */
    void onGroupExpanded(ExpandableGroup group);

    /**
     * @param group - group that is now collapsed.
     */
    void onGroupCollapsed(ExpandableGroup group);
}
