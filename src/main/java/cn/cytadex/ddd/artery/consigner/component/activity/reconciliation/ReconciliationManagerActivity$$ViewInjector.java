/*
 * Connects the reconciliation manager screen's layout views to its fields and click handlers.
 * inject looks up each view id in the source, casts it to the field's declared type and stores it
 * on the target, then attaches click listeners that call target.onClickPack and target.doPickAll.
 * reset clears the same fields so the target no longer holds the views. inject must run after the
 * layout is set, because every lookup is required.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.reconciliation;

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
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;

public class ReconciliationManagerActivity$$ViewInjector<T extends ReconciliationManagerActivity> implements ButterKnife.Injector<T> {

  /**
   * Each findRequiredView/castView pair fails when the id is missing or the view has another type,
   * and the quoted text names the field or method in that error. A layout change that drops or
   * retypes one of these ids therefore breaks here rather than later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.c_title, "field 'cTitle'");
    target.cTitle = (TitleView) finder.castView(view, R.id.c_title, "field 'cTitle'");
    view = (View) finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
    target.llList = (LinearLayout) finder.castView(view, R.id.ll_list, "field 'llList'");
    view = (View) finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = (ListView) finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = (View) finder.findRequiredView(source, R.id.srl_refresh_header, "field 'refreshHeader'");
    target.refreshHeader = (SwipeRefreshLayout) finder.castView(view, R.id.srl_refresh_header, "field 'refreshHeader'");
    view = (View) finder.findRequiredView(source, R.id.srl_refresh_empty, "field 'refreshEmpty'");
    target.refreshEmpty = (SwipeRefreshLayout) finder.castView(view, R.id.srl_refresh_empty, "field 'refreshEmpty'");
    view = (View) finder.findRequiredView(source, R.id.tl_tab, "field 'tlTab'");
    target.tlTab = (TabLayout) finder.castView(view, R.id.tl_tab, "field 'tlTab'");
    view = (View) finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll'");
    target.ivSelectAll = (ImageView) finder.castView(view, R.id.iv_select_all, "field 'ivSelectAll'");
    view = (View) finder.findRequiredView(source, R.id.tv_select_desc, "field 'tvSelectDesc'");
    target.tvSelectDesc = (TextView) finder.castView(view, R.id.tv_select_desc, "field 'tvSelectDesc'");
    view = (View) finder.findRequiredView(source, R.id.rl_select, "field 'rlSelect'");
    target.rlSelect = (RelativeLayout) finder.castView(view, R.id.rl_select, "field 'rlSelect'");
    // btn_submit is both stored as a field and wired to onClickPack. The debouncing listener
    // suppresses rapid repeat taps, so the confirm dialog is not opened twice by one double tap.
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickPack'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClickPack();
        }
      });
    // ll_select_all has no field, only the doPickAll handler, which is why reset has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.ll_select_all, "method 'doPickAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.doPickAll();
        }
      });
  }

  /**
   * Clears only the fields set by inject. The click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.cTitle = null;
    target.llList = null;
    target.lvList = null;
    target.refreshHeader = null;
    target.refreshEmpty = null;
    target.tlTab = null;
    target.ivSelectAll = null;
    target.tvSelectDesc = null;
    target.rlSelect = null;
    target.btnSubmit = null;
  }
}
