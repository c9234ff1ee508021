/*
 * Binds the six view fields of PayBillActivity from a layout and clears them again. inject looks
 * up each id in source, casts the view to the field's type and assigns it; reset sets the same six
 * fields back to null. The quoted field names are passed only as descriptions for the error raised
 * when a view is missing or has the wrong type.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;

public class PayBillActivity$$ViewInjector<T extends PayBillActivity> implements ButterKnife.Injector<T> {
    /**
     * Each view is first found by id, which fails if the id is absent, and then cast, which fails
     * if the type does not match. So the layout given to setContentView must contain all six ids
     * with these widget types.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.c_title, "field 'cTitle'");
        target.cTitle = (TitleView) finder.castView(view, R.id.c_title, "field 'cTitle'");
        view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
        target.llList = (LinearLayout) finder.castView(view, R.id.ll_list, "field 'llList'");
        view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
        target.lvList = (ListView) finder.castView(view, R.id.lv_list, "field 'lvList'");
        view = finder.findRequiredView(source, R.id.srl_refresh_header, "field 'refreshHeader'");
        target.refreshHeader = (SwipeRefreshLayout) finder.castView(view, R.id.srl_refresh_header, "field 'refreshHeader'");
        view = finder.findRequiredView(source, R.id.btn_repayment, "field 'btnRepayment'");
        target.btnRepayment = (Button) finder.castView(view, R.id.btn_repayment, "field 'btnRepayment'");
        view = finder.findRequiredView(source, R.id.rl_select, "field 'rlSelect'");
        target.rlSelect = (RelativeLayout) finder.castView(view, R.id.rl_select, "field 'rlSelect'");
    }

    /**
     * Nulls every field that inject set, so that after reset the target holds none of the bound
     * views.
     */
    @Override public void reset(T target) {
        target.cTitle = null;
        target.llList = null;
        target.lvList = null;
        target.refreshHeader = null;
        target.btnRepayment = null;
        target.rlSelect = null;
    }
}
