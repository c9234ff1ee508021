package com.tencent.mm.sdk.modelbase;

/** Stands in for the WeChat SDK's BaseReq (not on Maven Central): a request from WeChat. */
public class BaseReq {
}
