package cn.norvator.photo;

import android.app.Activity;

import cn.cytadex.ddd.artery.consigner.component.activity.common.PhotoPagerActivity;

import java.util.ArrayList;

/**
 * Opens the big image pager: new Builder(activity).setBigImageUrls(urls).setPosition(i).build().
 */
public class PhotoPagerConfig {

    public static class Builder {

        private Activity mActivity;

        /**
         * Starts as an empty list, so build() without setBigImageUrls passes an empty list rather
         * than null.
         */
        private ArrayList<String> mBigImageUrls = new ArrayList<>();

        /**
         * Defaults to 0, the first image.
         */
        private int mPosition;

        private boolean mSavaImage;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setBigImageUrls(ArrayList<String> bigImageUrls) {
            // Stores the caller's list as given. Passing null replaces the empty default.
            mBigImageUrls = bigImageUrls;
            return this;
        }

        public Builder setPosition(int position) {
            mPosition = position;
            return this;
        }

        /**
         * 是否允许保存图片 (kept with the settings; the pager shows the images only)
         */
        public Builder setSavaImage(boolean savaImage) {
            mSavaImage = savaImage;
            return this;
        }

        /**
         * Starts the pager on the given position of the urls.
         */
        public void build() {
            // Each call starts a new pager, so the builder can be built more than once.
            PhotoPagerActivity.start(mActivity, mPosition, mBigImageUrls);
        }
    }
}
