package android.support.multidex;

import android.content.Context;

/** Stands in for the multidex library (not on Maven Central): on the JVM every class is already reachable, so there is nothing to install. */
public final class MultiDex {

    private MultiDex() {
    }

    /**
     * Does nothing here; the library loads secondary dex files on devices before Android 5.0.
     */
    public static void install(Context context) {
    }
}
