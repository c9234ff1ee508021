package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * The vehicle price of an address in common use.
 */
public class AddressCommonUseCarPrice extends Bean {
}
