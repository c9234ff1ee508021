/*
 * Binds the search form of ExtensionPaySearchActivity to its fields: two date text views, two
 * amount inputs, an order-number input and the search button. inject looks up each id in source,
 * casts it to the field's type, stores it on target and routes button clicks to target.onClick.
 * reset clears the same six fields.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class ExtensionPaySearchActivity$$ViewInjector<T extends ExtensionPaySearchActivity> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.start_time, "field 'tvStartTime'");
        target.tvStartTime = (TextView) finder.castView(view, R.id.start_time, "field 'tvStartTime'");
        view = (View) finder.findRequiredView(source, R.id.end_time, "field 'tvEndTime'");
        target.tvEndTime = (TextView) finder.castView(view, R.id.end_time, "field 'tvEndTime'");
        view = (View) finder.findRequiredView(source, R.id.min_amount, "field 'etMinAmount'");
        target.etMinAmount = (EditText) finder.castView(view, R.id.min_amount, "field 'etMinAmount'");
        view = (View) finder.findRequiredView(source, R.id.max_amount, "field 'etMaxAmount'");
        target.etMaxAmount = (EditText) finder.castView(view, R.id.max_amount, "field 'etMaxAmount'");
        view = (View) finder.findRequiredView(source, R.id.et_order_num, "field 'OrderNum'");
        target.OrderNum = (EditText) finder.castView(view, R.id.et_order_num, "field 'OrderNum'");
        // One lookup serves both the btn_search field and its click method.
        view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onClick'");
        target.btn_search = (Button) finder.castView(view, R.id.btn_search, "field 'btn_search'");
        // Repeated quick taps are debounced into a single onClick, so the form is checked and the
        // event posted once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Nulls the six fields set by inject; the click listener stays on the button view.
     */
    public void reset(T target) {
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.etMinAmount = null;
        target.etMaxAmount = null;
        target.OrderNum = null;
        target.btn_search = null;
    }
}
