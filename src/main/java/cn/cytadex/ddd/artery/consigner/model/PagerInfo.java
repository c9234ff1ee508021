package cn.cytadex.ddd.artery.consigner.model;

import android.view.View;

import cn.cytadex.ddd.artery.consigner.component.adapter.BasicAdapter;

/**
 * One page of a pager: its view and the adapter of the list it shows.
 */
public class PagerInfo<T> {

    /**
     * Both fields start null until set. T fixes the item type of the adapter's list.
     */
    private View view;
    private BasicAdapter<T> adapter;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public BasicAdapter<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(BasicAdapter<T> adapter) {
        this.adapter = adapter;
    }
}
