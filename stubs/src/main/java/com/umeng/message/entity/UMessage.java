package com.umeng.message.entity;

/** Stands in for Umeng push's UMessage (not on Maven Central): a pushed message. */
public class UMessage {

    /** The content of a custom message. */
    public String custom;
}
