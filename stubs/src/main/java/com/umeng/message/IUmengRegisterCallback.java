package com.umeng.message;

/** Stands in for Umeng push's register callback (not on Maven Central). */
public interface IUmengRegisterCallback {

    void onRegistered(String deviceToken);
}
