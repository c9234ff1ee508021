package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * The parameters of a WeChat payment.
 */
public class WXPayParamsData extends Bean {
}
