/*
 * Upload request built on ActionRequest: string parts go into the inherited params map, so they
 * are also its request parameters, while files are kept in their own map for MultiPartStack to
 * read when it builds the body.
 */
package cn.cytadex.ddd.artery.consigner.net.multipart;

import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.net.ActionRequest;
import cn.cytadex.ddd.artery.consigner.net.IHttpListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件上传请求：字符串参数即请求参数，文件另存，由MultiPartStack以multipart/form-data发送
 */
public class MultiPartStringRequest extends ActionRequest implements IMultiPartRequest {

    /**
     * Keyed by parameter name, so adding a second file under the same name replaces the first.
     */
    private final Map<String, File> mFileUploads = new HashMap<>();

    public MultiPartStringRequest(String action, HashMap<String, String> params,
                                  IHttpListener<Result> listener) {
        super(action, params, listener);
    }

    @Override
    public void addFileUpload(String param, File file) {
        mFileUploads.put(param, file);
    }

    @Override
    public void addStringUpload(String param, String content) {
        // Strings follow the same rule: a repeated name overwrites the earlier value.
        params.put(param, content);
    }

    @Override
    public Map<String, File> getFileUploads() {
        return mFileUploads;
    }

    @Override
    public Map<String, String> getStringUploads() {
        return params;
    }
}
