/*
 * Declares a public interface that has no members.
 */
package cn.cytadex.ddd.artery.consigner.request.api;

public interface FileApi {
}
