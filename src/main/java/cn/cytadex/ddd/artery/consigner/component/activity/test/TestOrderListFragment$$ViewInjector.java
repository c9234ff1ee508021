/*
 * Binds the four views of TestOrderListFragment to its fields by resource id, and sends clicks on
 * the nav icon and the search button to the fragment's onClick. It follows ButterKnife's Injector
 * contract: inject fills the fields once the view hierarchy exists, and reset clears the same
 * fields.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TabLayout;

public class TestOrderListFragment$$ViewInjector<T extends TestOrderListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the text names the field in
    // that error. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_nav, "field 'ivNav' and method 'onClick'");
    target.ivNav = finder.castView(view, R.id.iv_nav, "field 'ivNav'");
    // Both buttons share target.onClick, which tells them apart by view id. The debouncing
    // listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field that inject set, so the target keeps no reference to the old views.
   */
  @Override public void reset(T target) {
    target.mTab = null;
    target.mViewPager = null;
    target.ivNav = null;
    target.btnSearch = null;
  }
}
