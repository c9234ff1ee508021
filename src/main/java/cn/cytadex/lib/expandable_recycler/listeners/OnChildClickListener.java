/*
 * Callback that receives the position of a clicked child item.
 */
package cn.cytadex.lib.expandable_recycler.listeners;

public interface OnChildClickListener {
    void onChildClick(int position);
}
