/*
 * Binds the views of the ExtensionPayActivity layout to that activity's fields and attaches its
 * two click handlers. inject looks up each id in source through the finder, casts the view to the
 * field's type and stores it on target. reset clears the same fields afterwards, so inject must
 * run after the activity's layout exists.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;

public class ExtensionPayActivity$$ViewInjector<T extends ExtensionPayActivity> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field or method that needs this id, and the finder uses it
        // when a required view cannot be found or cast.
        view = (View) finder.findRequiredView(source, R.id.c_title, "field 'cTitle'");
        target.cTitle = (TitleView) finder.castView(view, R.id.c_title, "field 'cTitle'");
        view = (View) finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
        target.llList = (LinearLayout) finder.castView(view, R.id.ll_list, "field 'llList'");
        view = (View) finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
        target.lvList = (ListView) finder.castView(view, R.id.lv_list, "field 'lvList'");
        view = (View) finder.findRequiredView(source, R.id.srl_refresh_header, "field 'refreshHeader'");
        target.refreshHeader = (SwipeRefreshLayout) finder.castView(view, R.id.srl_refresh_header, "field 'refreshHeader'");
        view = (View) finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll'");
        target.ivSelectAll = (ImageView) finder.castView(view, R.id.iv_select_all, "field 'ivSelectAll'");
        view = (View) finder.findRequiredView(source, R.id.tv_select_desc, "field 'tvSelectDesc'");
        target.tvSelectDesc = (TextView) finder.castView(view, R.id.tv_select_desc, "field 'tvSelectDesc'");
        view = (View) finder.findRequiredView(source, R.id.rl_select, "field 'rlSelect'");
        target.rlSelect = (RelativeLayout) finder.castView(view, R.id.rl_select, "field 'rlSelect'");
        // btn_submit backs both a field and a click method, so this one lookup feeds both the cast
        // and the listener below.
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickPack'");
        target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        // DebouncingOnClickListener ignores taps that follow too quickly after a handled one, so a
        // double tap calls onClickPack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickPack();
            }
        });
        // ll_select_all has no field, only a click method, which is why reset does not touch it.
        view = (View) finder.findRequiredView(source, R.id.ll_select_all, "method 'doPickAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.doPickAll();
            }
        });
    }

    /**
     * Nulls exactly the eight fields set by inject; the listeners stay attached to the views
     * themselves.
     */
    public void reset(T target) {
        target.cTitle = null;
        target.llList = null;
        target.lvList = null;
        target.refreshHeader = null;
        target.ivSelectAll = null;
        target.tvSelectDesc = null;
        target.rlSelect = null;
        target.btnSubmit = null;
    }
}
