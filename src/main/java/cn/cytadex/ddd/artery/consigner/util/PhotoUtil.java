/*
 * Declares an empty class with no fields or methods.
 */
package cn.cytadex.ddd.artery.consigner.util;

public class PhotoUtil {
}
