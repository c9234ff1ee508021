/*
 * Tracks which positions of a caller's list are selected, keeping a summary state of none, part or
 * all. Each selected item is stored in a map under its list index. The list itself is never held,
 * so callers pass the same list to every call. Each selection method updates the map and state,
 * then reports the state to an optional listener.
 */
package cn.cytadex.ddd.artery.consigner.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ListChecked<T> {

    public static final int SELECT_ALL = 1;
    public static final int SELECT_PART = 2;
    public static final int SELECT_NONE = 3;
    /**
     * Starts as none; setType changes it without touching the map or notifying the listener.
     */
    private int type = SELECT_NONE;
    private HashMap<Integer, T> map = new HashMap<Integer, T>();
    private OnChoiceListener mOnChoiceListener;

    public interface OnChoiceListener {
        void onChoice(int type);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T get(int position) {
        return map.get(position);
    }

    /**
     * Toggles one position: it adds list.get(position) if absent and removes it otherwise, so
     * position must be a valid index.
     */
    public void setSelectPart(int position, ArrayList<T> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (map.get(position) == null) { // 选择
            map.put(position, list.get(position));
        } else {  // 取消
            map.remove(position);
        }
        // With a 3-item list, selecting 0 gives size 1, so part; selecting 1 and 2 as well gives
        // 3, so all; clearing them all gives none.
        int size = map.size();
        if (size == 0) {
            type = SELECT_NONE;
        } else if (size == list.size()) {
            type = SELECT_ALL;
        } else {
            type = SELECT_PART;
        }
        if (mOnChoiceListener != null) {
            mOnChoiceListener.onChoice(type);
        }
    }

    public void setSelectAll(ArrayList<T> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Clearing first drops entries left from an earlier, longer list; the keys become 0 to
        // size-1.
        map.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            T t = list.get(i);
            map.put(i, t);
        }
        type = SELECT_ALL;
        if (mOnChoiceListener != null) {
            mOnChoiceListener.onChoice(type);
        }
    }

    public void setSelectNone() {
        type = SELECT_NONE;
        map.clear();
        if (mOnChoiceListener != null) {
            mOnChoiceListener.onChoice(type);
        }
    }

    /**
     * Reselects every item of the new list only while the state is all; the listener fires twice,
     * once inside setSelectAll and once here.
     */
    public void keepType(ArrayList<T> list) {
        if (type == SELECT_ALL) {
            setSelectAll(list);
            if (mOnChoiceListener != null) {
                mOnChoiceListener.onChoice(type);
            }
        }
    }

    // 重置状态：列表变长且已有选中项时变成部分选择
    public void resetType(ArrayList<T> list) {

        if (list == null || list.size() == 0) {
            return;
        }

        int size = map.size();
        int newSize = list.size();
        // If 3 items are selected and the list grows to 5, the state becomes part. The map is
        // untouched, and nothing changes when the selection is empty or the list did not grow.
        if (size != 0) {
            if (newSize > size) {
                type = SELECT_PART;
                if (mOnChoiceListener != null) {
                    mOnChoiceListener.onChoice(type);
                }
            }
        }

    }

    public boolean isSelect() {
        return type != SELECT_NONE;
    }

    public boolean isSelectAll() {
        return type == SELECT_ALL;
    }

    /**
     * Items come back in HashMap iteration order, not list order.
     */
    public ArrayList<T> getData() {
        ArrayList<T> list = new ArrayList<T>();
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry)iter.next();
            T val = (T)entry.getValue();
            list.add(val);
        }
        return list;
    }

    public ListChecked setOnChoiceListener(OnChoiceListener l) {
        this.mOnChoiceListener = l;
        return ListChecked.this;
    }
}
