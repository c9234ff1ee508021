package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * 侧边栏请求
 */

public class RefreshEvent extends PostEvent{
}
