/*
 * Keeps one process-wide login cookie in memory and mirrors it in private SharedPreferences, so it
 * survives restarts. ActionRequest.getHeaders reads it through getCookie. setCookie accepts only
 * strings containing "cargoownerToken", and clearCookie empties both copies.
 */
package cn.cytadex.ddd.artery.consigner.net;

import android.content.Context;
import android.text.TextUtils;

import cn.cytadex.ddd.artery.consigner.App;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;

import java.io.Serializable;

/**
 * Cookie工具管理工具
 */
public class CookieUtil implements Serializable{
    /**
     * Names the preferences file, and clearSP wipes every key in this file, not just the cookie.
     */
    protected static final String SP_TAG = "cn.cytadex.ddd.artery.consigner";

    // 持久化Cookie的 SP对应字段
    private static final String SP_COOKIE = "SP_COOKIE";

    /** Volley请求执行时使用的Cookie */
    private String mCookie;

    /**
     * ==== 单例模块 ====
     */
    private static final CookieUtil instance = new CookieUtil();
    private static final String TAG = CookieUtil.class.getSimpleName();

    /**
     * The instance is built eagerly at class load, and its constructor reads preferences, so
     * App.getContext() must be usable before first access.
     */
    public static CookieUtil getInstance() {
        return instance;
    }

    private CookieUtil() {
        // 待设置的cookie
        mCookie = getSPCookie();
    }

    /**
     * 返回可用Cookie，
     * @return Cookie String
     */
    public String getCookie() {
        // An empty in-memory value triggers a fresh read from preferences on each call. After
        // clearCookie that read yields "".
        if (TextUtils.isEmpty(mCookie)) {
            mCookie = getSPCookie();
        }
        LogUtil.e(TAG, "==== get cookie is ====:" + (TextUtils.isEmpty(mCookie) ? "empty" : "present"));
        return mCookie;
    }

    /**
     * 设置请求用Cookie，仅保存包含cargoownerToken的Cookie
     * @param cookieString Cookie
     */
    public void setCookie(String cookieString) {
        // Strings without the token are ignored silently, and the current cookie stays.
        if (!TextUtils.isEmpty(cookieString)
                && cookieString.contains("cargoownerToken")) {
            mCookie = cookieString;
            LogUtil.e(TAG, "==== set cookie is ====:present");
            // 持久化登录Cookie
            getInstance().setSPCookie(cookieString);
        }
    }

    /**
     * 清除Cookie
     */
    public void clearCookie() {
        // Clears the whole preferences file, then the in-memory copy.
        clearSP();
        // 清除Cookie时将原登录请求使用的Cookie置空
        mCookie = "";
    }

    /**
     * 获取SP中处理的Cookie -> (默认为空)
     * @return Cookie String
     */
    public static String getSPCookie() {
        // Returns "" when nothing has been stored.
        return App.getContext()
                .getSharedPreferences(SP_TAG, Context.MODE_PRIVATE)
                .getString(SP_COOKIE, "");
    }

    /**
     * 设置需要持久化的Cookie (为空则置为"")
     * @param cookieString Cookie String
     */
    public static void setSPCookie(String cookieString) {
        if (TextUtils.isEmpty(cookieString)) {
            cookieString = "";
        }
        // commit writes synchronously, and its success flag is not checked.
        App.getContext()
                .getSharedPreferences(SP_TAG, Context.MODE_PRIVATE)
                .edit()
                .putString(SP_COOKIE, TextUtils.isEmpty(cookieString) ? "" : cookieString)
                .commit();
    }

    /**
     * 清除SP内容
     */
    public static void clearSP() {
        App.getContext()
                .getSharedPreferences(SP_TAG, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }





}
