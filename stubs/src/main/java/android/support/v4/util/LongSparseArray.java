package android.support.v4.util;

/** Stands in for the support library's LongSparseArray (newer than support-v4 r7): the framework's one. */
public class LongSparseArray<E> extends android.util.LongSparseArray<E> {
}
