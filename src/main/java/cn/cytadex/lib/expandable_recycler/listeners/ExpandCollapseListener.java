package cn.cytadex.lib.expandable_recycler.listeners;

/**
 * A listener that can be attached to a {@link ExpandableRecyclerAdapter} so controllers may receive
 * callbacks for when a group is either expanded or collapsed.
 */
public interface ExpandCollapseListener {

    /**
     * Called when a group is expanded.
     *
     * @param positionStart The index of the group expanded.
     * @param itemCount     The number of children of the expanded group.
     */
    void onGroupExpanded(int positionStart, int itemCount);

    /**
     * Called when a group is collapsed.
     *
     * @param positionStart The index of the group collapsed.
     * @param itemCount     The number of children of the collapsed group.
     */
    void onGroupCollapsed(int positionStart, int itemCount);
}
