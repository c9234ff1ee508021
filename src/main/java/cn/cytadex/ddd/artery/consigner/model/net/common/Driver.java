package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * A driver.
 */
public class Driver extends Bean {
}
