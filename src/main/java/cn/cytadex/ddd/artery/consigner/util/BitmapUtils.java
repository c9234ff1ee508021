/*
 * Decodes an image from a content Uri at a reduced sample size, then re-encodes it as JPEG at
 * falling quality until the bytes fit a size limit. getBitmapFormUri reads the dimensions first,
 * picks a sample size from them, decodes, and hands the result to compressImage, which returns a
 * bitmap decoded back from the compressed bytes.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片读取与压缩
 */
public class BitmapUtils {

    // 读取时长边不超过的像素
    private static final int MAX_SIDE = 1280;

    // 压缩后的最大字节数
    private static final int MAX_BYTES = 100 * 1024;

    /**
     * 按比例缩小读取Uri处的图片，再按质量压缩
     */
    public static Bitmap getBitmapFormUri(Activity activity, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass only fills outWidth and outHeight but uses up the stream, so the Uri is
        // opened again for the real decode below.
        InputStream input = activity.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(input, null, options);
        input.close();
        int side = Math.max(options.outWidth, options.outHeight);
        // Ceiling division of the long side by MAX_SIDE: a 3000 px side gives (3000 + 1279) / 1280
        // = 3; at or below 1280 the sample size stays 1.
        options.inSampleSize = side > MAX_SIDE ? (side + MAX_SIDE - 1) / MAX_SIDE : 1;
        options.inJustDecodeBounds = false;
        input = activity.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
        input.close();
        return compressImage(bitmap);
    }

    /**
     * 降低JPEG质量直到不超过MAX_BYTES(质量最低10)
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps 100, 90, ... 10, so there are at most nine re-encodings; at 10 the loop
        // stops even if the JPEG is still over MAX_BYTES.
        while (baos.size() > MAX_BYTES && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The limit applies to the encoded JPEG; the returned bitmap is a fresh decode of those
        // bytes and carries the JPEG loss.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }
}
