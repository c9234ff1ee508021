/*
 * Base for list adapters. It holds the rows in an ArrayList and reports the count and items from
 * it. getView inflates the subclass's getLayoutId layout only when no recycled row is offered,
 * then calls getItemView to fill the row. ViewHolder.get lets getItemView find row children
 * through a per-row cache kept in the view's tag.
 */
package cn.cytadex.ddd.artery.consigner.component.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * 列表适配器基类：子类给出行布局并在 getItemView 中填充行
 */
public abstract class BasicAdapter<T> extends BaseAdapter {

    protected Context mContext;

    /**
     * Held by reference, not copied, so changes made through getDataList show only after
     * notifyDataSetChanged. A null list counts as zero rows.
     */
    private ArrayList<T> mDataList;

    public BasicAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BasicAdapter(Context context, ArrayList<T> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    /**
     * 行布局
     */
    public abstract int getLayoutId();

    /**
     * 填充第 position 行，控件用 ViewHolder.get 取
     */
    public abstract void getItemView(int position, View convertView);

    public ArrayList<T> getDataList() {
        return mDataList;
    }

    /**
     * 替换数据并刷新
     */
    public void setDataList(ArrayList<T> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row keeps whatever getItemView wrote for its previous position, so
            // getItemView has to set every child it uses.
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        }
        getItemView(position, convertView);
        return convertView;
    }

    /**
     * 行内控件缓存，存在行视图的 tag 里
     */
    public static class ViewHolder {

        @SuppressWarnings("unchecked")
        public static <V extends View> V get(View convertView, int id) {
            // The row's tag is reserved for this cache, and any other object stored there makes
            // this cast fail. After the first lookup for a row, a child is returned from the
            // SparseArray without another findViewById.
            SparseArray<View> views = (SparseArray<View>) convertView.getTag();
            if (views == null) {
                views = new SparseArray<>();
                convertView.setTag(views);
            }
            View view = views.get(id);
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
