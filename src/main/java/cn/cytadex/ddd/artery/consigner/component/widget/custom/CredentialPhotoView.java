/*
 * Switches between an upload prompt and a loaded credential image. The prompt is llCredential with
 * its label, and the image is shown in a Fresco SimpleDraweeView. The XML constructor reads the
 * label and whether the prompt starts visible. setUri loads an image and hides the prompt, while
 * nullShow and enableShow bring the prompt back.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 上传凭证
 *
 */
public class CredentialPhotoView extends LinearLayout {

    private TextView tvCredentialHint;
    private LinearLayout llCredential;
    private SimpleDraweeView sdvCredential;

    private String mLabel;
    private boolean mHintEnable;

    public CredentialPhotoView(Context context) {
        super(context);
    }

    public CredentialPhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View mRootView = LayoutInflater.from(context).inflate(
                R.layout.custom_credential_photo, this);

        llCredential = (LinearLayout) mRootView.findViewById(R.id.ll_credential);
        tvCredentialHint = (TextView) mRootView.findViewById(R.id.tv_credential_hint);
        sdvCredential = (SimpleDraweeView) mRootView.findViewById(R.id.sdv_credential);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.cytadex);
        // The label is index 12 and the prompt-visibility flag is index 13 of the cytadex
        // styleable. A missing label becomes an empty string, and a missing flag counts as true.
        mLabel = typedArray.getString(12);
        mHintEnable = typedArray.getBoolean(13, true);
        mLabel = TextUtils.isEmpty(mLabel) ? "" : mLabel;
        tvCredentialHint.setText(mLabel);
        enableHint(mHintEnable);
        typedArray.recycle();
    }

    public void setUri(Uri uri) {
        sdvCredential.setImageURI(uri);
        sdvCredential.setVisibility(View.VISIBLE);
        llCredential.setVisibility(View.GONE);
    }

    /**
     * Behaves like setUri(Uri) once the string has gone through Uri.parse.
     */
    public void setUri(String uri) {
        sdvCredential.setImageURI(Uri.parse(uri));
        sdvCredential.setVisibility(View.VISIBLE);
        llCredential.setVisibility(View.GONE);
    }

    public void enableHint(boolean enable) {
        if (enable)
            llCredential.setVisibility(View.VISIBLE);
        else
            llCredential.setVisibility(View.GONE);
    }

    //传入"end"时隐藏图片并显示上传按钮
    public void nullShow(String url) {
        // This calls equals on url, so url must not be null. Any value other than "end" leaves
        // both views as they are.
        if (url.equals("end")) {
            sdvCredential.setVisibility(GONE);
            llCredential.setVisibility(VISIBLE);
        }
    }
    /**显示上传按钮和隐藏图片*/
    public void enableShow(){
        // INVISIBLE rather than GONE keeps the image's space in the layout, unlike nullShow.
        llCredential.setVisibility(View.VISIBLE);
        sdvCredential.setVisibility(View.INVISIBLE);
    }
}
