package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Stands in for Fresco's SimpleDraweeView (not on Maven Central): an ImageView that shows the image
 * at the URI it is given. http(s) images are fetched on a background thread, file/content images
 * are read through the ContentResolver; on failure the view stays blank.
 */
public class SimpleDraweeView extends ImageView {

    private Uri mUri;
    private float mAspectRatio;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(final Uri uri) {
        mUri = uri;
        setImageDrawable(null);
        if (uri == null) {
            return;
        }
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            show(uri, decode(uri, false));
        } else {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                final Bitmap bitmap = decode(uri, true);
                main.post(() -> show(uri, bitmap));
            }).start();
        }
    }

    private void show(Uri uri, Bitmap bitmap) {
        if (bitmap != null && uri.equals(mUri)) {
            setImageBitmap(bitmap);
        }
    }

    private Bitmap decode(Uri uri, boolean remote) {
        // Nothing is cached or downscaled, unlike Fresco: every call reads and decodes the whole
        // image again.
        try (InputStream in = remote ? new URL(uri.toString()).openStream() : getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Width divided by height: the view's height follows its measured width. */
    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAspectRatio > 0) {
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / mAspectRatio));
        }
    }
}
