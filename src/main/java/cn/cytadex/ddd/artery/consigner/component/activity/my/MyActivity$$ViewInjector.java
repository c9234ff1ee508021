/*
 * Binds five views of MyActivity into its fields and sends taps on three of them, the avatar, the
 * account text and the auth layout, to the target's onViewClicked. Each required lookup fails with
 * an error that names the field if its id is missing from the layout; for the clickable views the
 * description also names the method.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class MyActivity$$ViewInjector<T extends MyActivity> implements ButterKnife.Injector<T> {

 	@Override
 	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		//field: sdvAvatar
		view = (View) finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar' and method 'onViewClicked'");
		target.sdvAvatar = (SimpleDraweeView) finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
		// DebouncingOnClickListener drops a tap that comes right after another, then passes the
		// view on to onViewClicked, which switches on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		//field: tvName
		view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
		//field: tvAccount
		view = (View) finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
		target.tvAccount = (TextView) finder.castView(view, R.id.tv_account, "field 'tvAccount'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		//field: llAuth
		view = (View) finder.findRequiredView(source, R.id.ll_auth, "field 'llAuth' and method 'onViewClicked'");
		target.llAuth = (LinearLayout) finder.castView(view, R.id.ll_auth, "field 'llAuth'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		//field: tvAuth
		view = (View) finder.findRequiredView(source, R.id.tv_auth, "field 'tvAuth'");
		target.tvAuth = (TextView) finder.castView(view, R.id.tv_auth, "field 'tvAuth'");
 	}

 	@Override
 	public void reset(T target) {
 		// Only the field references are cleared; the click listeners stay set on the views.
 		target.sdvAvatar = null;
 		target.tvName = null;
 		target.tvAccount = null;
 		target.llAuth = null;
 		target.tvAuth = null;
 	}
    
}
