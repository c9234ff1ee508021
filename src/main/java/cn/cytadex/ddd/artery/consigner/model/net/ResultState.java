package cn.cytadex.ddd.artery.consigner.model.net;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * The state of a Result: stateCode "0" is success, any other code a failure told by stateMessage.
 */
public class ResultState extends Bean {

    /**
     * Kept as text, so test success with "0".equals(stateCode); that gives false rather than an
     * exception when the code is null.
     */
    private String stateCode;
    private String stateMessage;

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateMessage() {
        return stateMessage;
    }

    public void setStateMessage(String stateMessage) {
        this.stateMessage = stateMessage;
    }
}
