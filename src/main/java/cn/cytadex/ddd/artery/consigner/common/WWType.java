/*
 * Groups parameter-type codes in nested classes; Classify holds string category codes.
 */
package cn.cytadex.ddd.artery.consigner.common;

/**
 *  参数类型 统一定义
 */
public class WWType {

    /**
     * 商品、分类
     */
    public class Classify {
        public static final String KITCHEN = "5";           // 厨具
        public static final String SNACK = "6";             // 零食
    }

}
