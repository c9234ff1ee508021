package cn.cytadex.ddd.artery.consigner.model.net;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * The answer to one server action: the action's name and its state. Each action's own result
 * extends this with its data.
 */
public class Result extends Bean {

    /**
     * Unlike state, action is public, so code can read or set it without the accessors.
     */
    public String action;
    /**
     * Null until set, so check it before reading its stateCode.
     */
    private ResultState state;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ResultState getState() {
        return state;
    }

    public void setState(ResultState state) {
        this.state = state;
    }
}
