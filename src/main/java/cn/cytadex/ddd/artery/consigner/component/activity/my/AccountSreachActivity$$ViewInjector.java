/*
 * Binds the account detail screen's two views by id: inject looks up the swipe refresh layout and
 * the list in the given source, casts each and assigns it to the target's fields, and it fails
 * naming the quoted field when an id is missing; reset sets both fields back to null.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class AccountSreachActivity$$ViewInjector<T extends AccountSreachActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
        target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
        view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
        target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    }

    @Override public void reset(T target) {
        target.srlRefresh = null;
        target.lvList = null;
    }
}
