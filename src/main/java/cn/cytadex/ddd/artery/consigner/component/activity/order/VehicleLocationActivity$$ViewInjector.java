/*
 * Binds VehicleLocationActivity's map view through Butter Knife: inject finds the required view by
 * id and stores it in mvMap, failing if the layout lacks it, and reset clears that field.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class VehicleLocationActivity$$ViewInjector<T extends cn.cytadex.ddd.artery.consigner.component.activity.order.VehicleLocationActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mv_map, "field 'mvMap'");
        target.mvMap = finder.castView(view, R.id.mv_map, "field 'mvMap'");
    }

    @Override public void reset(T target) {
        target.mvMap = null;
    }
}
