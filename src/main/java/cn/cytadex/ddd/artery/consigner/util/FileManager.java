/*
 * Gives the fixed path of the camera photo file.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 拍照文件
 */
public class FileManager {

    /**
     * 拍照用的固定文件，每次拍照覆盖
     */
    public static File getPhotoFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, and the photo
        // then goes to internal app storage.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, "image.jpg");
    }
}
