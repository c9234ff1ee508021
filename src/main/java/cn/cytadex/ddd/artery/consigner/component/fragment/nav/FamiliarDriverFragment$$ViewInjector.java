/*
 * Binds the nav icon, the add button, the refresh layout and the list into FamiliarDriverFragment,
 * and routes clicks on the icon and the button to its onClick. Each view is looked up by id and
 * cast to its field type, and the finder fails at once if a view is missing or of the wrong type.
 * reset clears all four fields.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.nav;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class FamiliarDriverFragment$$ViewInjector<T extends cn.cytadex.ddd.artery.consigner.component.fragment.nav.FamiliarDriverFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_nav, "field 'ivNav' and method 'onClick'");
    target.ivNav = (ImageView) finder.castView(view, R.id.iv_nav, "field 'ivNav'");
    // DebouncingOnClickListener drops extra taps that arrive right after a click, so a double tap
    // does not start the add screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = (Button) finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = (View) finder.findRequiredView(source, R.id.fd_list, "field 'lvList'");
    target.lvList = (ListView) finder.castView(view, R.id.fd_list, "field 'lvList'");
  }

  @Override public void reset(T target) {
    target.ivNav = null;
    target.btnAdd = null;
    target.srlRefresh = null;
    target.lvList = null;
  }
}
