/*
 * Base for the storage classes: every value is a string kept in a private SharedPreferences file
 * named by the tag passed in. Each subclass passes its own simple class name, so each keeps a
 * separate file, and clear wipes only that one file.
 */
package cn.cytadex.ddd.artery.consigner.component.storage.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.cytadex.ddd.artery.consigner.App;

public abstract class BaseSP {

    protected static final String TAG = BaseSP.class.getSimpleName();

    /**
     * Returns an empty string when the key is missing, and an empty label is looked up as the
     * empty key.
     */
    public static String getContent(String tag, String label) {
        SharedPreferences sp = App.getContext().getSharedPreferences(tag, Context.MODE_PRIVATE);
        return sp.getString(TextUtils.isEmpty(label) ? "" : label, "");
    }

    public static void setContent(String tag, String label, String content) {
        // Null and empty content are both stored as an empty string, so reading them back gives ""
        // rather than null.
        content = TextUtils.isEmpty(content) ? "" : content;

        SharedPreferences sp = App.getContext().getSharedPreferences(tag, Context.MODE_PRIVATE);
        content = TextUtils.isEmpty(content) ? "" : content;
        // commit writes to disk synchronously before returning.
        sp.edit().putString(label, content).commit();
    }
    public static void clear(String tag) {
        SharedPreferences sp = App.getContext().getSharedPreferences(tag, Context.MODE_PRIVATE);
        sp.edit().clear().commit();
    }
}
