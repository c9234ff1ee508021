/*
 * build() returns the builder's single config, so later setters alter it; Fresco's build() makes a
 * new config.
 */
package com.facebook.cache.disk;

import android.content.Context;

import java.io.File;

/** Stands in for Fresco's DiskCacheConfig (not on Maven Central): holds the values given to its builder. */
public class DiskCacheConfig {

    private File mBaseDirectoryPath;
    private String mBaseDirectoryName;
    private long mMaxCacheSize;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {

        private final DiskCacheConfig mConfig = new DiskCacheConfig();

        public Builder setBaseDirectoryPath(File baseDirectoryPath) {
            mConfig.mBaseDirectoryPath = baseDirectoryPath;
            return this;
        }

        public Builder setBaseDirectoryName(String baseDirectoryName) {
            mConfig.mBaseDirectoryName = baseDirectoryName;
            return this;
        }

        public Builder setMaxCacheSize(long maxCacheSize) {
            mConfig.mMaxCacheSize = maxCacheSize;
            return this;
        }

        public DiskCacheConfig build() {
            return mConfig;
        }
    }
}
