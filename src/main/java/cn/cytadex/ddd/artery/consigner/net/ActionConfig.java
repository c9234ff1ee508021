/*
 * Runtime-retained field annotation that Action reads by reflection, giving each request key its
 * relative URL, method code (0 GET, 1 POST), index and response class.
 */
package cn.cytadex.ddd.artery.consigner.net;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：
 * 请求类型
 * 请求地址
 * 请求索引
 **/
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ActionConfig {
    public String url();

    //方法（0:GET 1:POST）
    public int method();

    //索引号
    public int index();

    //响应的类型
    public Class clazz();
}
