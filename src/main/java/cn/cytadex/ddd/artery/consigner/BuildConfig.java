package cn.cytadex.ddd.artery.consigner;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "cn.cytadex.ddd.artery.consigner";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 54;
    public static final String VERSION_NAME = "3.2.1";
    // Fields from build type: release
    public static final String CURRENT_ENVIRONMENT = "RELEASE";
}
