/*
 * Tests Action's lookup table and ActionRequest without a server. The URL is the consigner.url
 * prefix plus the action's path. GET puts parameters in the query string and POST leaves them for
 * the body. A response body is parsed into the action's Result type. The property is pinned to a
 * fixed prefix and put back afterwards, so these asserts hold only if Action reads it when called.
 */
package cn.cytadex.ddd.artery.consigner.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.user.UserResult;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionRequestTest {
    private static final String PREFIX = "http://consigner.test";
    private String oldUrl;

    @Before
    public void setUrl() {
        // setProperty returns the previous value, or null if there was none, so it can be
        // restored.
        oldUrl = System.setProperty("consigner.url", PREFIX);
    }

    @After
    public void restoreUrl() {
        // System.setProperty rejects a null value, so an unset property is cleared instead.
        if (oldUrl == null) {
            System.clearProperty("consigner.url");
        } else {
            System.setProperty("consigner.url", oldUrl);
        }
    }

    @Test
    public void actionLookupsByValue() {
        Action action = Action.getInstance();
        assertEquals(PREFIX + "/cargoowner/user/login", action.getUrl(Action.SIGN_IN));
        assertEquals(Request.Method.POST, action.getMethod(Action.SIGN_IN));
        assertEquals(UserResult.class, action.getResultType(Action.SIGN_IN));
        assertEquals(Request.Method.GET, action.getMethod(Action.ORDER_LIST));
        // found by its value "updatePassword", not by the field name
        assertEquals(PREFIX + "/cargoowner/user/updatePass", action.getUrl(Action.UPDATE_PASSWORD));
        // A field name is not an action value, so the lookup misses and returns null.
        assertNull(action.getUrl("UPDATE_PASSWORD"));
        // A missing action gives -1 for method and index and null for the result type.
        assertEquals(-1, action.getMethod("NO_SUCH_ACTION"));
        assertEquals(-1, action.getIndex("NO_SUCH_ACTION"));
        assertNull(action.getResultType("NO_SUCH_ACTION"));
    }

    @Test
    public void getPutsParamsInQueryAndPostInBody() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", "1");
        params.put("key", "a b&c");
        params.put("empty", null);
        // LinkedHashMap fixes the query order. "a b&c" is encoded as "a+b%26c", and a null value
        // becomes "empty=".
        ActionRequest get = new ActionRequest(Action.ORDER_LIST, params, null);
        assertEquals(PREFIX + "/cargoowner/order/list?page=1&key=a+b%26c&empty=", get.getUrl());
        assertNull(get.getParams());
        // Null parameters add no "?" at all.
        assertEquals(PREFIX + "/cargoowner/order/list", new ActionRequest(Action.ORDER_LIST, null, null).getUrl());

        ActionRequest post = new ActionRequest(Action.SIGN_IN, params, null);
        assertEquals(Request.Method.POST, post.getMethod());
        assertEquals(PREFIX + "/cargoowner/user/login", post.getUrl());
        // POST keeps the URL bare and returns the same parameter map for the body.
        assertEquals(params, post.getParams());
    }

    @Test
    public void parseNetworkResponse() {
        ActionRequest request = new ActionRequest(Action.SIGN_IN, null, null);
        Response<Result> ok = request.parseNetworkResponse(new NetworkResponse(
                "{\"state\":{\"stateCode\":\"0\"},\"data\":{\"name\":\"Owner\"}}".getBytes()));
        UserResult user = (UserResult) ok.result;
        assertEquals(Action.SIGN_IN, user.getAction());
        assertEquals("0", user.getState().getStateCode());
        assertEquals("Owner", user.getData().getName());

        // An empty body yields a null Response rather than an error response.
        assertNull(request.parseNetworkResponse(new NetworkResponse(new byte[0])));
        Response<Result> bad = request.parseNetworkResponse(new NetworkResponse("<html>".getBytes()));
        // A body that is not JSON comes back as a Response carrying a ParseError.
        assertTrue(bad.error instanceof ParseError);
    }
}
