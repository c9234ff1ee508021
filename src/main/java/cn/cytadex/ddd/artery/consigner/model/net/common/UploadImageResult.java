package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * Result whose data is the path of the uploaded image.
 */
public class UploadImageResult extends Result {

    /**
     * The image path as text, null until set.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
