/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package cn.cytadex.ddd.artery.consigner.exception;

public class ActionConfigException extends Exception {

    public ActionConfigException(String detailMessage) {
        super(detailMessage);
    }

}
