/*
 * Keeps one shared instance whose isFast returns true on the first call, and after that only when
 * more than 3000 ms have passed since the last true result.
 */
package cn.cytadex.ddd.artery.consigner.util;

public class ExistUtil {

    private static final ExistUtil instance = new ExistUtil();
    private long mExitTime = 0;

    public static ExistUtil getInstance() {
        return instance;
    }


    private ExistUtil() {

    }

    public boolean isFast() {

        if (System.currentTimeMillis() - mExitTime > 3000) {
            mExitTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

}
