/*
 * Returns android.os.Build fields unchanged; getMode returns Build.MODEL and getHardWare returns
 * Build.HARDWARE.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceUtil {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getHardWare() {
        return Build.HARDWARE;
    }

    public static String getMode() {
        return Build.MODEL;
    }
}
