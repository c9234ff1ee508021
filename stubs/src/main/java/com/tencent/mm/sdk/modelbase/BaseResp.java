package com.tencent.mm.sdk.modelbase;

/** Stands in for the WeChat SDK's BaseResp (not on Maven Central): WeChat's answer, 0 paid, -2 cancelled. */
public class BaseResp {

    public int errCode;
}
