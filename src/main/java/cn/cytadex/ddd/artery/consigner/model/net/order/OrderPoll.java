package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * An order poll.
 */
public class OrderPoll extends Bean {
}
