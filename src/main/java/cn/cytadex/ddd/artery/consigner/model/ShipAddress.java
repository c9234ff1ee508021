package cn.cytadex.ddd.artery.consigner.model;

/**
 * A shipping address.
 */
public class ShipAddress extends Bean {
}
