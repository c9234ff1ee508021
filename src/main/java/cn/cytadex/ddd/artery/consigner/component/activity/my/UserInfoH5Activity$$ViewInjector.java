/*
 * Binds the wvWeb field to the wv_web view and nulls it again in reset.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class UserInfoH5Activity$$ViewInjector<T extends UserInfoH5Activity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_web, "field 'wvWeb'");
        target.wvWeb = (WebView) finder.castView(view, R.id.wv_web, "field 'wvWeb'");
    }

    @Override public void reset(T target) {
        target.wvWeb = null;
    }
}
