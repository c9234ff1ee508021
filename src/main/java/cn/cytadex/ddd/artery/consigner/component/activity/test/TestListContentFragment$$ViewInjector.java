/*
 * Binds the views of a TestListContentFragment layout to the fragment's fields and attaches two
 * click handlers, following ButterKnife's Injector contract. inject looks up each id in the source
 * through the Finder, casts the view to the field's type and assigns it. reset clears those same
 * fields afterwards. Clicks go through DebouncingOnClickListener, so rapid repeated taps do not
 * each reach the fragment.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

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

public class TestListContentFragment$$ViewInjector<T extends TestListContentFragment> implements ButterKnife.Injector<T> {
	/**
	 * Runs in a fixed order, one required view at a time. The description string is used in the
	 * Finder's error message when a lookup or cast fails.
	 */
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
		target.llList = (LinearLayout) finder.castView(view, R.id.ll_list, "field 'llList'");
		view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
		target.lvList = (ListView) finder.castView(view, R.id.lv_list, "field 'lvList'");
		view = finder.findRequiredView(source, R.id.srl_refresh_header, "field 'refreshHeader'");
		target.refreshHeader = (SwipeRefreshLayout) finder.castView(view, R.id.srl_refresh_header, "field 'refreshHeader'");
		view = finder.findRequiredView(source, R.id.srl_refresh_empty, "field 'refreshEmpty'");
		target.refreshEmpty = (SwipeRefreshLayout) finder.castView(view, R.id.srl_refresh_empty, "field 'refreshEmpty'");
		view = finder.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll'");
		target.ivSelectAll = (ImageView) finder.castView(view, R.id.iv_select_all, "field 'ivSelectAll'");
		view = finder.findRequiredView(source, R.id.tv_select_desc, "field 'tvSelectDesc'");
		target.tvSelectDesc = (TextView) finder.castView(view, R.id.tv_select_desc, "field 'tvSelectDesc'");
		view = finder.findRequiredView(source, R.id.rl_select, "field 'rlSelect'");
		target.rlSelect = (RelativeLayout) finder.castView(view, R.id.rl_select, "field 'rlSelect'");
		// One lookup serves both the btnSubmit field and its click handler, so the description
		// names both.
		view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickPack'");
		target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClickPack();
			}
		});
		// ll_select_all has no field on the fragment. It is looked up only to attach the doPickAll
		// click handler.
		view = finder.findRequiredView(source, R.id.ll_select_all, "method 'doPickAll'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.doPickAll();
			}
		});
	}

	/**
	 * Only the eight view fields are cleared. The click listeners stay attached to the views
	 * themselves.
	 */
	@Override public void reset(T target) {
		target.llList = null;
		target.lvList = null;
		target.refreshHeader = null;
		target.refreshEmpty = null;
		target.ivSelectAll = null;
		target.tvSelectDesc = null;
		target.rlSelect = null;
		target.btnSubmit = null;
	}
}
