package cn.norvator.photo;

import android.os.Environment;

import cn.cytadex.ddd.artery.consigner.App;
import cn.cytadex.ddd.artery.consigner.common.Constant;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.File;

/**
 * Sets up Fresco for the photo pages. The pipeline keeps its disk cache in the app's image
 * directory (Constant.IMAGE_FRESCO, "picture", at most 1 GiB), the same cache App configures.
 */
public class FrescoImageLoader {

    public static void init(App app) {
        // The base directory is the external storage root joined with Constant.IMAGE_FRESCO, and
        // the cache folder "picture" is made inside it.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig
                .newBuilder(app)
                .setBaseDirectoryPath(new File(Environment.getExternalStorageDirectory().getAbsoluteFile(),
                        Constant.IMAGE_FRESCO))
                .setBaseDirectoryName("picture")
                .setMaxCacheSize(1024 * 1024 * 1024)
                .build();
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(app)
                .setMainDiskCacheConfig(diskCacheConfig)
                .build();
        // Must run before any Fresco view is inflated.
        Fresco.initialize(app, config);
    }
}
