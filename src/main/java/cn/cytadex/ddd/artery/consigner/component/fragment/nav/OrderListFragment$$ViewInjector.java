/*
 * Binds the views of an OrderListFragment layout to the fragment's fields and attaches its four
 * click handlers, then clears those fields again. inject finds each required view by id in source,
 * casts it to the field's type, and for clickable views sets a ButterKnife debouncing listener
 * that forwards to a fragment method. reset nulls the eleven view fields. inject must run before
 * the fragment touches any of these fields, and reset undoes only the field half of that work.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.nav;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TabLayout;

public class OrderListFragment$$ViewInjector<T extends cn.cytadex.ddd.artery.consigner.component.fragment.nav.OrderListFragment> implements ButterKnife.Injector<T> {
     /**
      * ButterKnife's findRequiredView throws, with the quoted description in its message, when the
      * id is absent from source. A layout missing any one of these ids therefore stops injection
      * at that view instead of leaving the field null.
      */
     @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
          View view;
          view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
          target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
          view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
          target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
          view = finder.findRequiredView(source, R.id.srl_refresh_header, "field 'refreshHeader'");
          target.refreshHeader = finder.castView(view, R.id.srl_refresh_header, "field 'refreshHeader'");
          view = finder.findRequiredView(source, R.id.srl_refresh_empty, "field 'refreshEmpty'");
          target.refreshEmpty = finder.castView(view, R.id.srl_refresh_empty, "field 'refreshEmpty'");
          view = finder.findRequiredView(source, R.id.tl_tab, "field 'tlTab'");
          target.tlTab = finder.castView(view, R.id.tl_tab, "field 'tlTab'");
          view = finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll'");
          target.ivSelectAll = finder.castView(view, R.id.iv_select_all, "field 'ivSelectAll'");
          view = finder.findRequiredView(source, R.id.tv_select_desc, "field 'tvSelectDesc'");
          target.tvSelectDesc = finder.castView(view, R.id.tv_select_desc, "field 'tvSelectDesc'");
          view = finder.findRequiredView(source, R.id.rl_select, "field 'rlSelect'");
          target.rlSelect = finder.castView(view, R.id.rl_select, "field 'rlSelect'");
          // This one lookup serves both the btnSubmit field and the onClickPack binding, so its
          // description names both.
          view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickPack'");
          target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
          // A ButterKnife DebouncingOnClickListener ignores further clicks until the current one
          // has been dispatched, so a quick double tap calls onClickPack only once.
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override public void doClick(
                 View p0
               ) {
                 target.onClickPack();
               }
          });
          view = finder.findRequiredView(source, R.id.iv_nav, "field 'ivNav' and method 'onClick'");
          target.ivNav = finder.castView(view, R.id.iv_nav, "field 'ivNav'");
          // ivNav and btnSearch both forward to target.onClick with the clicked view p0, and the
          // fragment then switches on that view's id.
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override public void doClick(
                 View p0
               ) {
                 target.onClick(p0);
               }
          });
          view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
          target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override public void doClick(
                 View p0
               ) {
                 target.onClick(p0);
               }
          });
          // ll_select_all has no field and is looked up only to attach the doPickAll listener, so
          // reset has nothing to clear for it.
          view = finder.findRequiredView(source, R.id.ll_select_all, "method 'doPickAll'");
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override public void doClick(
                 View p0
               ) {
                 target.doPickAll();
               }
          });
     }

     /**
      * Only the field references are cleared; the listeners set in inject stay attached to the
      * views themselves.
      */
     @Override public void reset(T target) {
          target.llList = null;
          target.lvList = null;
          target.refreshHeader = null;
          target.refreshEmpty = null;
          target.tlTab = null;
          target.ivSelectAll = null;
          target.tvSelectDesc = null;
          target.rlSelect = null;
          target.btnSubmit = null;
          target.ivNav = null;
          target.btnSearch = null;
     }    
}
