/*
 * Places text on the system clipboard through the ClipboardManager obtained from the given
 * Context.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.content.ClipboardManager;
import android.content.Context;

/**
 * 粘贴板
 */
public class ClipboardUtil {

    public static void copy(Context context, String content) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(content);
    }
}
