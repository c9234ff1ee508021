/*
 * Runs a pick-photo flow over startActivityForResult. callCamera or callPhoto opens the first
 * screen, and the host's forwarded onActivityResult then sends the image on to a crop screen or
 * straight to the listener. Every image ends up as a timestamp-named .jpg in the setImageDir
 * directory. Other apps receive it as a FileProvider content Uri and the listener receives it as a
 * file Uri. mPhotoFile carries the state between calls: first the camera's target file, then the
 * crop's output file.
 */
package me.norvator.lib.photopicker.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照或从相册选图（可再裁剪），图片存进 setImageDir 给的目录，完成后以文件 Uri 交给 OnPhotoCropListener。
 * 宿主 Activity 须把 onActivityResult 转给本类。
 */
public class PhotoPickUtil {

    private static final String TAG = PhotoPickUtil.class.getSimpleName();

    /**
     * These codes tell the three result kinds apart; onActivityResult ignores a result with any
     * other request code.
     */
    private static final int REQUEST_CAMERA = 0x5101;
    private static final int REQUEST_GALLERY = 0x5102;
    private static final int REQUEST_CROP = 0x5103;

    private Activity mActivity;
    private String mImageDir;
    private boolean mCrop = true;
    private File mPhotoFile;
    private OnPhotoCropListener mOnPhotoCropListener;

    public PhotoPickUtil(Activity activity) {
        mActivity = activity;
    }

    /**
     * 图片保存目录
     */
    public void setImageDir(String imageDir) {
        mImageDir = imageDir;
    }

    /**
     * 禁用裁剪，选好的图片直接交出
     */
    public void disableCrop() {
        mCrop = false;
    }

    public void setOnPhotoCropListener(OnPhotoCropListener onPhotoCropListener) {
        mOnPhotoCropListener = onPhotoCropListener;
    }

    /**
     * 拍照
     */
    public void callCamera() {
        // setImageDir must be called first, because newImageFile builds its directory from
        // mImageDir and new File(null) throws NullPointerException.
        mPhotoFile = newImageFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes into the file through a content Uri whose authority is the package
        // name plus ".provider"; getUriForFile throws unless such a provider is declared.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getContentUri(mPhotoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 从相册选图
     */
    public void callPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed screen ends the flow without calling the listener.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        File picked;
        if (requestCode == REQUEST_CAMERA) {
            picked = mPhotoFile;
        } else if (requestCode == REQUEST_GALLERY) {
            // Gallery results arrive as a content Uri, and copying it into the image directory
            // gives the crop step and the listener a real file.
            if (data == null || data.getData() == null) {
                return;
            }
            picked = copyToImageDir(data.getData());
            if (picked == null) {
                return;
            }
        } else if (requestCode == REQUEST_CROP) {
            // crop() replaced mPhotoFile with the crop output before it opened the crop screen, so
            // this hands on the cropped file rather than the source.
            finish(mPhotoFile);
            return;
        } else {
            return;
        }

        if (mCrop) {
            crop(picked);
        } else {
            finish(picked);
        }
    }

    private void crop(File source) {
        // The source file is kept and the crop writes to a new file, so a cropped pick leaves two
        // files in the directory.
        mPhotoFile = newImageFile();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(getContentUri(source), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getContentUri(mPhotoFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_CROP);
    }

    private void finish(File file) {
        if (mOnPhotoCropListener != null) {
            mOnPhotoCropListener.onFinish(Uri.fromFile(file));
        }
    }

    private File newImageFile() {
        File dir = new File(mImageDir);
        dir.mkdirs();
        // Names the file after the current time in milliseconds, for example 1500000000000.jpg.
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    private Uri getContentUri(File file) {
        return FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", file);
    }

    /**
     * 把相册图片复制进图片目录，失败时返回 null
     */
    private File copyToImageDir(Uri uri) {
        File file = newImageFile();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = mActivity.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException e) {
            Log.e(TAG, "copy " + uri + " failed", e);
            // Returning null makes onActivityResult drop the gallery pick after logging the error,
            // so the listener is never called.
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "close failed", e);
            }
        }
    }

    public interface OnPhotoCropListener {
        void onFinish(Uri uri);
    }
}
