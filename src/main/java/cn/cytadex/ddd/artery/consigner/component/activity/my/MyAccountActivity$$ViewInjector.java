/*
 * Binds the three views of MyAccountActivity into its fields through ButterKnife, and clears them
 * again in reset. inject looks up each view by id in the source, so the layout must already be
 * set. findRequiredView fails with an error that names the field when an id is missing, and
 * castView checks that the view has the field's type.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;

public class MyAccountActivity$$ViewInjector<T extends MyAccountActivity> implements ButterKnife.Injector<T> {

 	@Override
 	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for all three lookups; each description string only feeds the error
		// message.
		View view;
		//field: titleView
		view = (View) finder.findRequiredView(source, R.id.c_title, "field 'titleView'");
		target.titleView = (TitleView) finder.castView(view, R.id.c_title, "field 'titleView'");
		//field: srlRefresh
		view = (View) finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
		target.srlRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
		//field: lvList
		view = (View) finder.findRequiredView(source, R.id.recording_list, "field 'lvList'");
		target.lvList = (ListView) finder.castView(view, R.id.recording_list, "field 'lvList'");
 	}

 	@Override
 	public void reset(T target) {
 		target.titleView = null;
 		target.srlRefresh = null;
 		target.lvList = null;
 	}
    
}
