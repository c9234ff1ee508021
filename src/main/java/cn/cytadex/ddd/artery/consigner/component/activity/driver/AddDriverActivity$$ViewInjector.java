/*
 * Binds the search field, the search text view, the refresh layout, the result list and the add
 * button onto the activity. All five views are required, and no click listeners are set here.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.driver;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class AddDriverActivity$$ViewInjector<T extends AddDriverActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_f_driver, "field 'etDriver'");
    target.etDriver = finder.castView(view, R.id.et_f_driver, "field 'etDriver'");
    // The search trigger is a TextView bound to the field cSreach; its click handler is set in the
    // activity itself.
    view = finder.findRequiredView(source, R.id.tv_sreach, "field 'cSreach'");
    target.cSreach = finder.castView(view, R.id.tv_sreach, "field 'cSreach'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    // The result list has the id fd_list but is stored in lvList.
    view = finder.findRequiredView(source, R.id.fd_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.fd_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
  }

  /**
   * Nulls all five view fields on the target.
   */
  @Override public void reset(T target) {
    target.etDriver = null;
    target.cSreach = null;
    target.srlRefresh = null;
    target.lvList = null;
    target.btnAdd = null;
  }
}
