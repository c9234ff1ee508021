/*
 * Decides whether a value counts as empty: null, a zero-length string or array, or an empty
 * collection, map or Android sparse container. The checks run in turn, and any non-null value that
 * matches none of them is treated as not empty.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.os.Build;
import android.support.v4.util.LongSparseArray;
import android.support.v4.util.SimpleArrayMap;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * desc   : 判空工具类
 */
public final class EmptyUtils {

    private EmptyUtils() {
        // Throwing here also blocks instantiation through reflection, so the class is usable only
        // through its static methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 判断对象是否为空(Object/String/Collection/Map/Array)
     *
     * @param obj 对象
     * @return {@code true}: 为空<br>{@code false}: 不为空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // Only length zero counts, so a string of spaces is not empty.
        if ((obj instanceof String) && (obj.toString().length() == 0)) {
            return true;
        }
        // Array.getLength handles primitive arrays as well as object arrays.
        if (obj.getClass().isArray() && Array.getLength(obj) == 0) {
            return true;
        }
        if ((obj instanceof Collection) && ((Collection<?>) obj).isEmpty()) {
            return true;
        }
        if ((obj instanceof Map) && ((Map<?, ?>) obj).isEmpty()) {
            return true;
        }
        if (obj instanceof SimpleArrayMap && (((SimpleArrayMap) obj).isEmpty())) {
            return true;
        }
        if (obj instanceof SparseArray && (((SparseArray) obj).size() == 0)) {
            return true;
        }
        if (obj instanceof SparseBooleanArray && (((SparseBooleanArray) obj).size() == 0)) {
            return true;
        }
        if (obj instanceof SparseIntArray && (((SparseIntArray) obj).size() == 0)) {
            return true;
        }
        // The SDK checks guard SparseLongArray (API 18) and android.util.LongSparseArray (API 16),
        // so each is only referenced on versions that include it.
        if (Build.VERSION.SDK_INT >= 18
                && obj instanceof SparseLongArray && (((SparseLongArray) obj).size() == 0)) {
            return true;
        }
        if (obj instanceof LongSparseArray && (((LongSparseArray) obj).size() == 0)) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 16
                && obj instanceof android.util.LongSparseArray && (((android.util.LongSparseArray) obj).size() == 0)) {
            return true;
        }
        return false;
    }


    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

}
