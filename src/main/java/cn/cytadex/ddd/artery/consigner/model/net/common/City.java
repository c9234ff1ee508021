package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * An open city.
 */
public class City extends Bean {
}
