/*
 * Binds the views of SearchDriverActivity's layout to its fields through Butter Knife. inject
 * looks up each required view by id in source, casts it into the matching target field, and wires
 * the close button's clicks to the activity's doCleanSearch. reset nulls those same five fields so
 * the views can be released.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class SearchDriverActivity$$ViewInjector<T extends cn.cytadex.ddd.artery.consigner.component.activity.order.SearchDriverActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        // The description names both the field and the method, so if ib_close is missing, the
        // error Butter Knife throws reports both bindings.
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'doCleanSearch'");
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a burst of taps clears the search box once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.doCleanSearch();
                    }
                });
        view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
        target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
        view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
        target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
        view = finder.findRequiredView(source, R.id.f_list, "field 'fList'");
        target.fList = finder.castView(view, R.id.f_list, "field 'fList'");
    }

    @Override public void reset(T target) {
        target.etSearch = null;
        target.ibClose = null;
        target.srlRefresh = null;
        target.lvList = null;
        target.fList = null;
    }
}
