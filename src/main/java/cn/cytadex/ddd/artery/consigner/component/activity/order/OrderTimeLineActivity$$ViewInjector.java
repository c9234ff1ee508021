/*
 * Binds the timeline RecyclerView through ButterKnife: inject finds time_list and casts it into
 * timeList, and reset sets that field back to null.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class OrderTimeLineActivity$$ViewInjector<T extends OrderTimeLineActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_list, "field 'timeList'");
    target.timeList = finder.castView(view, R.id.time_list, "field 'timeList'");
  }

  @Override public void reset(T target) {
    target.timeList = null;
  }
}
