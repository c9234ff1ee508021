package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;

/** Stands in for Fresco's ImagePipelineConfig (not on Maven Central): holds the values given to its builder. */
public class ImagePipelineConfig {

    private DiskCacheConfig mMainDiskCacheConfig;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {

        private final ImagePipelineConfig mConfig = new ImagePipelineConfig();

        public Builder setMainDiskCacheConfig(DiskCacheConfig mainDiskCacheConfig) {
            mConfig.mMainDiskCacheConfig = mainDiskCacheConfig;
            return this;
        }

        public ImagePipelineConfig build() {
            // Same object each call; Fresco builds a new one.
            return mConfig;
        }
    }
}
