/*
 * Builds a Volley request queue whose HTTP stack, after each response, passes the first Set-Cookie
 * header value to CookieUtil and then returns the response unchanged to Volley.
 */
package cn.cytadex.ddd.artery.consigner.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import java.io.IOException;
import java.util.Map;

/**
 * 普通请求队列：响应中的登录Cookie交给CookieUtil保存，请求时由ActionRequest带上
 */
public class VolleyBox extends Volley {

    public static RequestQueue newRequestQueue(Context context) {
        return newRequestQueue(context, new HurlStack() {
            @Override
            public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
                    throws IOException, AuthFailureError {
                HttpResponse response = super.performRequest(request, additionalHeaders);
                // Only the first Set-Cookie header is read, so a response setting several cookies
                // passes on just one.
                Header cookie = response.getFirstHeader("Set-Cookie");
                // Responses without the header do not call CookieUtil at all.
                if (cookie != null) {
                    CookieUtil.getInstance().setCookie(cookie.getValue());
                }
                return response;
            }
        });
    }
}
