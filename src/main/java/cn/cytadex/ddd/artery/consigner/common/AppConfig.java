/*
 * Selects the server base URL from a build-type constant that is fixed to RELEASE inside
 * getUrlPrefix, and lets the JVM property consigner.url replace it. isDebug always returns false.
 * isReleaseUrl is true for any resolved prefix other than the dev URL.
 */
package cn.cytadex.ddd.artery.consigner.common;

/**
 * App 相关配置
 */
public class AppConfig {

    private static final String URL_DEBUG = "http://dev.consigner.example";//dev

    private static final String URL_TEST = "http://test.consigner.example";//test

    private static final String URL_BETA = "http://beta.consigner.example";//beta

    private static final String URL_RELEASE = "http://www.consigner.example";//线上

    //构建模式
    public static final String DEBUG = "DEBUG";
    public static final String TEST = "TEST";
    public static final String BETA = "BETA";
    public static final String RELEASE = "RELEASE";

    /**
     * The holder class is initialised on the first call, and JVM class initialisation creates
     * INSTANCE only once.
     */
    public static final AppConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final AppConfig INSTANCE = new AppConfig();
    }

    private AppConfig() {

    }

    public static String getUrlPrefix() {
        // 切换服务器
        final String BUILD_TYPE = RELEASE;

        String url;
        // With BUILD_TYPE set to RELEASE, the switch always picks URL_RELEASE; the default branch
        // is reached only if the constant is changed to another string.
        switch (BUILD_TYPE) {
            case RELEASE:
                url = URL_RELEASE;
                break;
            case BETA:
                url = URL_BETA;
                break;
            case TEST:
                url = URL_TEST;
                break;
            case DEBUG:
                url = URL_DEBUG;
                break;
            default:
                url = URL_DEBUG;
                break;
        }
        // When consigner.url is unset, getProperty returns the chosen url.
        return System.getProperty("consigner.url", url);
    }

    public static boolean isDebug() {
        // This compares RELEASE with itself, so the result is always false.
        return !RELEASE.equals(RELEASE);
    }

    public static boolean isReleaseUrl() {
        // The beta, test and release URLs and any override all count as true here; only the exact
        // dev URL gives false.
        return !getUrlPrefix().equals(URL_DEBUG);
    }
}
