/*
 * Binds the agreement screen's title bar and image grid by id: inject finds, casts and assigns
 * each view to the target and fails naming the field when an id is missing, and reset nulls both
 * fields.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;

public class AgreementActivity$$ViewInjector<T extends AgreementActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.c_title, "field 'cTitle'");
        target.cTitle = finder.castView(view, R.id.c_title, "field 'cTitle'");
        view = finder.findRequiredView(source, R.id.gv_list, "field 'gvList'");
        target.gvList = finder.castView(view, R.id.gv_list, "field 'gvList'");
    }

    @Override public void reset(T target) {
        target.cTitle = null;
        target.gvList = null;
    }
}
