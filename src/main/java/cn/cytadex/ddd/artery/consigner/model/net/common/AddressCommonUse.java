package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * An address in common use.
 */
public class AddressCommonUse extends Bean {
}
