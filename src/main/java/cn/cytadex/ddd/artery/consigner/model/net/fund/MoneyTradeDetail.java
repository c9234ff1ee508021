package cn.cytadex.ddd.artery.consigner.model.net.fund;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * One money trade.
 */
public class MoneyTradeDetail extends Bean {
}
