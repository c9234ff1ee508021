package cn.cytadex.lib.expandable_recycler.models;

/**
 * A row of the flattened list: its group, its child index within the group (-1 for the group
 * row itself), its index in the flat list and whether it is a group or a child row.
 */
public class ExpandableListPosition {

    /**
     * Neither type is 0, so a position made with the empty constructor is neither CHILD nor GROUP
     * until type is set.
     */
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    public int groupPos;
    public int childPos;
    public int flatListPos;
    public int type;

    /**
     * Leaves every field 0, including childPos, which the group row marks with -1 instead.
     */
    public ExpandableListPosition() {
    }

    public ExpandableListPosition(int type, int groupPos, int childPos, int flatListPos) {
        this.type = type;
        this.groupPos = groupPos;
        this.childPos = childPos;
        this.flatListPos = flatListPos;
    }
}
