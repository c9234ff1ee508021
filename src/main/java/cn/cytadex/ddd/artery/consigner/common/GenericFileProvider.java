/*
 * Empty subclass of the support FileProvider; all behaviour is inherited unchanged.
 */
package cn.cytadex.ddd.artery.consigner.common;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
