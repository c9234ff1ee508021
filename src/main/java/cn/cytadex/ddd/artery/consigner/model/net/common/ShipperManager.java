package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * Declares no fields or methods; it has only what Bean provides.
 */
public class ShipperManager extends Bean {
}
