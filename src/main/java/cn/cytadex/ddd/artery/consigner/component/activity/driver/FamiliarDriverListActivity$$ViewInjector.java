/*
 * Binds the three views FamiliarDriverListActivity needs to its fields with ButterKnife's Finder,
 * and clears them again. inject looks up each id as a required view and casts it to the field's
 * type, passing a description that names the field in case the lookup or cast fails. reset sets
 * the same three fields back to null.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.driver;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;

public class FamiliarDriverListActivity$$ViewInjector<T extends cn.cytadex.ddd.artery.consigner.component.activity.driver.FamiliarDriverListActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.c_title, "field 'cTitle'");
        target.cTitle = (TitleView) finder.castView(view, R.id.c_title, "field 'cTitle'");
        view = (View) finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
        target.srlRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
        // The id here is fd_list but the field is lvList, so the description string names the
        // field and not the id.
        view = (View) finder.findRequiredView(source, R.id.fd_list, "field 'lvList'");
        target.lvList = (ListView) finder.castView(view, R.id.fd_list, "field 'lvList'");
    }

    @Override
    public void reset(T target) {
        target.cTitle = null;
        target.srlRefresh = null;
        target.lvList = null;
    }
}
