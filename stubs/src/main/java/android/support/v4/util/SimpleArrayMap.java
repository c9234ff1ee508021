package android.support.v4.util;

import java.util.HashMap;

/** Stands in for the support library's SimpleArrayMap (newer than support-v4 r7): a HashMap. */
public class SimpleArrayMap<K, V> extends HashMap<K, V> {
}
