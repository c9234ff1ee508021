package cn.cytadex.lib.expandable_recycler.models;

import java.util.List;

/**
 * A group row with a title and its child items.
 */
public class ExpandableGroup<T> {

    private String title;
    private List<T> items;

    /**
     * Keeps the given list itself, not a copy. A null list is allowed and counts as no children.
     */
    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Number of children, 0 when there are none.
     */
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
