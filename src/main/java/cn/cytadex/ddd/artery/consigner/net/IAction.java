package cn.cytadex.ddd.artery.consigner.net;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * 配置重要信息接口
 */
public interface IAction {
    /**
     * 从action中获取相应的内容
     * @param actionIndex 行为索引
     * @return Action(String)
     */
    String getAction(int actionIndex);

    /**
     * 从Action(String)中获取关联的行为索引
     * @param action 行为
     * @return 行为索引
     */
    int getIndex(String action);

    /**
     * Returns a Volley Request.Method constant, which ActionRequest compares against GET and POST.
     */
    int getMethod(String action);

    String getUrl(String action);

    /**
     * Must be a concrete Result subclass that JSON can build, since every parsed response is cast
     * to it.
     */
    Class<? extends Result> getResultType(String action);
}
