/*
 * Gives the external storage root path and deletes a file tree recursively.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.os.Environment;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 外部存储根目录
     */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 删除目录下的文件
     * @param path 文件或目录
     * @param deleteThisPath 是否连同该目录一起删除
     */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        File file = new File(path);
        // listFiles is null for a plain file or a missing path, which ends the recursion; children
        // are always removed, each with deleteThisPath true.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFolderFile(f.getAbsolutePath(), true);
            }
        }
        // With false, a directory is emptied but kept; the results of delete are not checked.
        if (deleteThisPath) {
            file.delete();
        }
    }
}
