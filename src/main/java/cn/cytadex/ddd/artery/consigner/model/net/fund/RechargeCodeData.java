package cn.cytadex.ddd.artery.consigner.model.net.fund;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * A recharge code.
 */
public class RechargeCodeData extends Bean {
}
