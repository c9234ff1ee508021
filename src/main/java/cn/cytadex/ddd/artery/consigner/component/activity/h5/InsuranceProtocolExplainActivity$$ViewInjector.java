/*
 * Binds the title bar, progress bar and WebView of InsuranceProtocolExplainActivity's layout to
 * its fields with ButterKnife's Finder. inject finds each id as a required view and casts it to
 * the field's type, and the description names the field in case of failure. reset sets all three
 * fields back to null.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.h5;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;

public class InsuranceProtocolExplainActivity$$ViewInjector<T extends cn.cytadex.ddd.artery.consigner.component.activity.h5.InsuranceProtocolExplainActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.c_title, "field 'cTitle'");
        target.cTitle = (TitleView) finder.castView(view, R.id.c_title, "field 'cTitle'");
        view = (View) finder.findRequiredView(source, R.id.pb_progress, "field 'pbProgress'");
        target.pbProgress = (ProgressBar) finder.castView(view, R.id.pb_progress, "field 'pbProgress'");
        view = (View) finder.findRequiredView(source, R.id.wv_web, "field 'wvWeb'");
        target.wvWeb = (WebView) finder.castView(view, R.id.wv_web, "field 'wvWeb'");
    }

    @Override
    public void reset(T target) {
        target.cTitle = null;
        target.pbProgress = null;
        target.wvWeb = null;
    }
}
