package cn.cytadex.ddd.artery.consigner.model.net.message;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * A message.
 */
public class Message extends Bean {
}
