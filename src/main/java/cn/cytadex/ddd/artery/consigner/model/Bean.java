/*
 * Empty base class that gives every model extending it Serializable and nothing else.
 */
package cn.cytadex.ddd.artery.consigner.model;

import java.io.Serializable;

public class Bean implements Serializable {
}
