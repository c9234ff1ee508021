package cn.cytadex.ddd.artery.consigner.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 请求单元
 */
public interface IHttpListener<T> extends Response.Listener<T>, Response.ErrorListener {

    /**
     * 【异常】
     * @param error 网络错误对象
     */
    @Override
    void onErrorResponse(VolleyError error);

    /**
     * 【正常】
     * @param t 结果对象
     */
    @Override
    void onResponse(T t);
}
