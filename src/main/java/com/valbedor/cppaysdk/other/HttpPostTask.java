/*
 * POSTs a string body to a URL as a CallbackTask and publishes the outcome through AsyGlobalInfo
 * rather than through the return value. doWork builds a fresh HttpClient, sends sessionId and the
 * stored cookie as headers, stores a non-empty reply in AsyGlobalInfo.netResult, and copies a
 * JSESSIONID cookie from the reply into AsyGlobalInfo.sessionCookie for the next request. Network
 * errors are caught inside doWork, so the listener still gets onResult with 0 and must check
 * netResult, where null means no usable response.
 */
package com.valbedor.cppaysdk.other;

import com.valbedor.cppaysdk.global.AsyGlobalInfo;
import com.valbedor.cppaysdk.util.LogUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class HttpPostTask extends CallbackTask {
	
	/**
	 * Streams the body string as the request entity; EntityTemplate calls writeTo when the request
	 * is sent.
	 */
	class BodyProducer implements ContentProducer {

		public String body;
		public String charset;

		@Override
		public void writeTo(OutputStream outputstream) throws IOException {
			DataOutputStream dos = new DataOutputStream(outputstream);
			dos.write(body.getBytes());
			dos.flush();
		}
	}

	private String body;

	private String url;

	public HttpPostTask(TaskListener taskListener, String url, String body) {
		super(taskListener);
		this.url = url;
		this.body = body;
		succeeded = false;
	}

	@Override
	public Integer doWork() {

		// Cleared first so readers do not see the result of an earlier request.
		AsyGlobalInfo.netResult = null;
		// 使用系统默认的证书与主机名校验
		SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
		HttpParams sHttpParams = new BasicHttpParams();
		HttpProtocolParams.setVersion(sHttpParams, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(sHttpParams, HTTP.UTF_8);
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
		ClientConnectionManager manager = new ThreadSafeClientConnManager(sHttpParams, schemeRegistry);
		HttpClient httpclient = new DefaultHttpClient(manager, sHttpParams);
		// Connect and read timeouts are each 90 * 1000 = 90000 ms.
		httpclient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 90 * 1000);
		httpclient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 90 * 1000);
		httpclient.getParams().setIntParameter(HttpConnectionParams.SOCKET_BUFFER_SIZE, 4096);
		{
			HttpPost httpost = new HttpPost(url.trim());
			// The client is new on each call, so its cookie store starts empty and the session is
			// carried across requests only by these two headers.
			httpost.setHeader("sessionId", AsyGlobalInfo.sessionId);
			httpost.setHeader("cookie", AsyGlobalInfo.sessionCookie);
			BodyProducer entityproducer = new BodyProducer();
			entityproducer.body = body;
			entityproducer.charset = "utf-8";
			httpost.setEntity(new EntityTemplate(entityproducer));

			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			String respContent;
			try {
				// BasicResponseHandler returns the body for 2xx responses and throws for status
				// 300 and above, which lands in the catch below.
				respContent = httpclient.execute(httpost, responseHandler);
				LogUtils.i("HttpTask respContent=[" + respContent + "]");
				// An empty body is handled like a failure: netResult and a_6 are both cleared.
				if (respContent != null && !respContent.equals("")) {
					AsyGlobalInfo.netResult = respContent;
				} else {
					AsyGlobalInfo.netResult = null;
					AsyGlobalInfo.a_6 = null;
				}
			} catch (Exception ex) {
				AsyGlobalInfo.netResult = null;
				AsyGlobalInfo.a_6 = null;
				ex.printStackTrace();
			}
			AbstractHttpClient dhc = (AbstractHttpClient) httpclient;
			CookieStore sesionCookie = dhc.getCookieStore();
			List<Cookie> listCookies = sesionCookie.getCookies();
			// 赋值session值
			for (int i = 0; i < listCookies.size(); i++) {
				if ("JSESSIONID".equals(listCookies.get(i).getName())) {
					String sessionJsid = "JSESSIONID=" + listCookies.get(i).getValue();
					AsyGlobalInfo.sessionCookie = sessionJsid;
					break;
				}
			}
		}
		// Carries no status; success or failure is visible only through AsyGlobalInfo.netResult.
		return 0;
	}
}
