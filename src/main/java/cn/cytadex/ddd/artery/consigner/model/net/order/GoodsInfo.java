package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * Goods info.
 */
public class GoodsInfo extends Bean {
}
