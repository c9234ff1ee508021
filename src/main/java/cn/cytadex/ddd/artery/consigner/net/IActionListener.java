/*
 * Callback pair reporting an action's Result as a success or a failure.
 */
package cn.cytadex.ddd.artery.consigner.net;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

public interface IActionListener {

    void onActionSucc(Result result);

    void onActionFail(Result result);

}
