package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/** Stands in for Fresco's entry point (not on Maven Central): the SimpleDraweeView stand-in loads its images itself, so there is nothing to set up. */
public class Fresco {

    public static void initialize(Context context, ImagePipelineConfig imagePipelineConfig) {
    }
}
