/*
 * Callback for a group click, given the group's position and returning a boolean.
 */
package cn.cytadex.lib.expandable_recycler.listeners;

public interface OnGroupClickListener {
    //组点击事件
    boolean onGroupClick(int position);
}
