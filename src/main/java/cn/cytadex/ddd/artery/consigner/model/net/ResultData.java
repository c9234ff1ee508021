/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package cn.cytadex.ddd.artery.consigner.model.net;

public class ResultData {

}
