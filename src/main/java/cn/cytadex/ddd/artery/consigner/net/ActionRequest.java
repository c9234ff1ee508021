/*
 * Sends one configured network action through Volley and turns its JSON reply into a typed Result.
 * The action string is looked up in the Action singleton, which supplies the HTTP method, URL,
 * result class and log index. GET parameters go into the URL query, POST parameters become the
 * form body, and every request carries the stored login cookie from CookieUtil. Replies are
 * decoded with the charset from the headers and parsed with fastjson into the action's Result
 * subclass, which is tagged with the action. Parsed results go to the IHttpListener, and errors
 * reach the same object as Volley's error listener.
 */
package cn.cytadex.ddd.artery.consigner.net;

import android.text.TextUtils;

import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 网络请求对象
 */
public class ActionRequest extends Request<Result> {

    // 请求超时时间
    protected static final int DEFAULT_TIMEOUT_MS = 20000;
    // 请求最大重联次数
    protected static final int DEFAULT_MAX_RETRIES = 0;
    // 请求重试超时时间倍数
    protected static final float DEFAULT_BACKOFF_MULT = 1.0f;

    // 当前的Action
    protected final String action;

    // 请求的参数 => [ (日志记录) ]
    protected final Map<String, String> params;

    // 响应结果监听 => [ 反馈提醒 ]
    protected final IHttpListener<Result> httpListener;

    /**
     * Uses the runtime class, so a subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * 核心构造函数
     * @param action {@link Action}
     * @param params String请求参数
     * @param listener 监听器
     * @param policy 重试策略
     */
    public ActionRequest(String action, Map<String, String> params,
                         IHttpListener<Result> listener, RetryPolicy policy) {
        // The listener also serves as the error listener because IHttpListener extends
        // Response.ErrorListener. Volley reads the URL through the overridden getUrl, which adds
        // the GET query.
        super(Action.getInstance().getMethod(action), Action.getInstance().getUrl(action), listener);

        // 检查参数是否为空
        if (null == params) {
            // A null map becomes an empty one, so the logging loop below and getParams never see
            // null.
            params = new HashMap<>();
        }

        // 初始化字段
        this.action = action;
        this.httpListener = listener;
        this.params = params;

        // 使用自定义策略
        setRetryPolicy(policy);

        // Any method other than GET is labelled "POST" in this log line. The query string from
        // parseParams is appended whatever the method is.
        LogUtil.log(this.action, String.valueOf(Action.getInstance().getIndex(action))
                + ": "
                + (Action.getInstance().getMethod(action) == Method.GET ? "GET " : "POST ") +
                Action.getInstance().getUrl(action) + parseParams(params));
        Set<Map.Entry<String, String>> entries = params.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            LogUtil.log(this.action, entry.getKey() + ":" + entry.getValue());
        }
    }

    /**
     * 默认重试策略构造函数
     * @param action 请求行为
     * @param params 请求参数
     * @param listener 监听器
     */
    public ActionRequest(String action, Map<String, String> params,
                         IHttpListener<Result> listener) {
        // A 20000 ms timeout, 0 retries and a backoff of 1.0 give a single attempt that may last
        // up to 20 seconds.
        this(action, params, listener, new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS,
                DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT));
    }

    /**
     * 【重写】 结果转换
     */
    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        Response<Result> result = null;

        String jsonString = null;

        try {
            // parseCharset takes the charset from Content-Type and falls back to Volley's default
            // when there is none.
            jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset.
            jsonString = new String(response.data);
        }

        if (!TextUtils.isEmpty(jsonString)) {
            try {
                log(jsonString);
                // The target class depends on the action, so each action can parse into its own
                // Result subclass. Any exception while parsing or tagging is caught below and
                // becomes a ParseError.
                Result resultObj = JSON.parseObject(jsonString,
                        Action.getInstance().getResultType(action));
                // Tags the result so a shared listener can tell which action it answers.
                resultObj.setAction(action);
                // 读取响应中的Cookie
                String cookie = response.headers.get("Set-Cookie");
                // Logs only whether a cookie is present, never its value. Nothing is stored from
                // the response here.
                LogUtil.e(TAG, "response cookie is:" + (TextUtils.isEmpty(cookie) ? "empty" : "present"));
                // Builds the cache entry from the response's own caching headers.
                result = Response.success(resultObj, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
                result = Response.error(new ParseError(e));
            }
        }

        return result;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> paramMap = null;
        // Only POST hands the params to Volley as a form body. GET and other methods return null,
        // so Volley sends no body, and GET params go into the URL instead.
        switch (Action.getInstance().getMethod(action)) {
            case Method.POST:
                paramMap = params;
                break;
            default:
                break;
        }

        return paramMap;
    }

    /**
     * 【重写】 带上登录Cookie(由VolleyBox从响应中保存)
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call, and the Cookie header is added only when a non-empty
        // cookie is stored.
        Map<String, String> headers = new HashMap<>();
        String cookie = CookieUtil.getInstance().getCookie();
        if (!TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
        return headers;
    }

    /**
     * 【重写】 获取带有参数的url地址，解决GET请求参数拼接问题
     */
    @Override
    public String getUrl() {
        String url = Action.getInstance().getUrl(action);
        int method = Action.getInstance().getMethod(action);

        // For GET, each entry is URL-encoded with getParamsEncoding and prefixed with '&', and a
        // null value is sent as an empty string. For example, {a:"1", b:null} gives "&a=1&b=",
        // then "url?a=1&b=" once the leading '&' is dropped. Pair order follows the map's
        // iteration order.
        if (method == Method.GET) {
            if (params != null) {
                StringBuilder encodedParams = new StringBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    try {
                        encodedParams.append('&');
                        encodedParams.append(URLEncoder.encode(entry.getKey(), getParamsEncoding()));
                        encodedParams.append('=');
                        encodedParams.append(URLEncoder.encode(
                                entry.getValue() == null ? "" : entry.getValue(), getParamsEncoding()
                        ));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // With no parameters the URL is returned without a '?'.
                if (encodedParams.length() > 0) {
                    encodedParams.deleteCharAt(0);
                    url = url + "?" + encodedParams.toString();
                }
            }
        }

        return url;
    }

    /**
     * 【方法】 请求结果反馈
     * @param response 结果对象
     */
    @Override
    protected void deliverResponse(Result response) {
        // Only success arrives here. Volley routes failures to onErrorResponse through the error
        // listener given to super.
        httpListener.onResponse(response);
    }

    /**
     * Older Volley callers are redirected to the current body content type.
     */
    @Deprecated
    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

    /**
     * Older Volley callers are redirected to the current body, which is built from getParams.
     */
    @Deprecated
    @Override
    public byte[] getPostBody() throws AuthFailureError {
        return getBody();
    }

    /**
     * 请求参数转化，可以用于日志等
     * @param params 请求参数
     * @return 字符串字段
     */
    protected String parseParams(Map<String, String> params) {
        // Builds a readable query for logs: {a:"1", b:"x y"} gives "?a=1&b=x+y". An empty or null
        // map gives "".
        if (params == null) {
            return "";
        }
        StringBuilder encodedParams = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            try {
                if (encodedParams.length() == 0) {
                    encodedParams.append('?');
                } else {
                    encodedParams.append('&');
                }
                encodedParams.append(URLEncoder.encode(entry.getKey(), getParamsEncoding()));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(
                        entry.getValue() == null ? "" : entry.getValue(), getParamsEncoding()
                ));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        Action.getInstance().getMethod(action);
        // Dropping the first character and adding '?' back leaves the text unchanged, so the
        // result always starts with '?' when there are parameters.
        if (encodedParams.length() > 0) {
            String string = encodedParams.toString();
            string = string.substring(1, encodedParams.length());
            return "?" + string;
        } else {
            return "";
        }
    }

    /**
     * JSON输出到控制台-分段打印log
     * @param jsonString 请求返回的json字符串
     */
    private void log(String jsonString) {
        // Splits long bodies into 2500-character pieces. num is the rounded-up piece count: 6000
        // characters give num 3, printed as 0–2500, 2500–5000 and 5000–6000, each prefixed with
        // the action's index.
        int length = jsonString.length();
        // 超过2500个字符时分段输出
        if (length > 2500) {
            int num = length % 2500 == 0 ? length / 2500 : length / 2500 + 1;
            for (int i = 0; i < num; i++) {
                if (length > (i + 1) * 2500) {
                    String child1 = jsonString.substring(i * 2500, (i + 1) * 2500);
                    LogUtil.log(action, Action.getInstance().getIndex(action) + ": " + child1);
                } else {
                    String child2 = jsonString.substring(i * 2500, length);
                    LogUtil.log(action, Action.getInstance().getIndex(action) + ": " + child2);
                }
            }
        } else {
            LogUtil.log(action, Action.getInstance().getIndex(action) + ": " + jsonString);
        }
    }


}
