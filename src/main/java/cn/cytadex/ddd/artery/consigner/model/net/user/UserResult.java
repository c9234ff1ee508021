/*
 * Pairs the shared Result type with one User as its data, which stays null until set.
 */
package cn.cytadex.ddd.artery.consigner.model.net.user;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * Result whose data is the user.
 */
public class UserResult extends Result {

    private User data;

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }
}
