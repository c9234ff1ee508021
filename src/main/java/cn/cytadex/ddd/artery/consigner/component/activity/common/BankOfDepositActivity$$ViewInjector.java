/*
 * Attaches the bank-search screen's views to the activity. inject looks up each required view by
 * id, casts it, stores it in the matching field of the target, and wires click listeners on the
 * clean icon and the search button. reset releases those view references afterwards.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class BankOfDepositActivity$$ViewInjector<T extends BankOfDepositActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword'");
    target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'");
    // The clean icon is stored in a field and also gets a click handler. The handler calls
    // onClickedClean, which takes no view argument.
    view = finder.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onClickedClean'");
    target.ivClean = finder.castView(view, R.id.iv_clean, "field 'ivClean'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickedClean();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClickSearch'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    // The search handler passes the clicked view through, so onClickSearch can disable that same
    // button while a request is pending.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSearch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  /**
   * Nulls the four view fields so the activity stops holding references to them.
   */
  @Override public void reset(T target) {
    target.etKeyword = null;
    target.ivClean = null;
    target.btnSearch = null;
    target.lvList = null;
  }
}
