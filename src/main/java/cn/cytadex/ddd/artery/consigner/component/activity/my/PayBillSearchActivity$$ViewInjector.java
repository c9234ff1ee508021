/*
 * Binds the five view fields of PayBillSearchActivity by id and casts each to its field type;
 * reset sets them back to null. ll_select is bound to the select_type id. A missing id or a wrong
 * widget type makes the lookup fail with a message naming the field.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class PayBillSearchActivity$$ViewInjector<T extends PayBillSearchActivity> implements ButterKnife.Injector<T> {
    /**
     * All five ids must be in the search layout with these widget types, or the binding fails.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.min_amount, "field 'etMin'");
        target.etMin = (EditText) finder.castView(view, R.id.min_amount, "field 'etMin'");
        view = finder.findRequiredView(source, R.id.max_amount, "field 'etMax'");
        target.etMax = (EditText) finder.castView(view, R.id.max_amount, "field 'etMax'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.select_type, "field 'll_select'");
        target.ll_select = (LinearLayout) finder.castView(view, R.id.select_type, "field 'll_select'");
        view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
        target.btnSearch = (Button) finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    }

    @Override public void reset(T target) {
        target.etMin = null;
        target.etMax = null;
        target.tvType = null;
        target.ll_select = null;
        target.btnSearch = null;
    }
}
