/*
 * Holds one LngLatDataResult as data on a Result; toString prints only that payload, so inherited
 * Result fields never appear in its output.
 */
package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

public class LngLatResult extends Result {


    private LngLatDataResult data;

    public LngLatDataResult getData() {
        return data;
    }

    public void setData(LngLatDataResult data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LngLatResult{" +
                "data=" + data +
                '}';
    }
}
