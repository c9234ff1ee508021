/*
 * Sends requests that implement IMultiPartRequest as multipart/form-data POSTs and hands all
 * others to HurlStack unchanged. For an upload, buildBody writes the string parts, then the file
 * parts, then the closing boundary into one byte array; performRequest wraps that array in a
 * throwaway POST request that takes the original URL, headers and retry policy, and sends it
 * through HurlStack. The response is returned to the caller as for any other request.
 */
package cn.cytadex.ddd.artery.consigner.net.multipart;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HurlStack;

import org.apache.http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * 上传用HttpStack：IMultiPartRequest的字符串与文件参数以multipart/form-data发送，其他请求照常
 */
public class MultiPartStack extends HurlStack {

    /**
     * Each part opens with two dashes plus this text, and the body ends with it and two more
     * dashes; the content type sends it bare.
     */
    private static final String BOUNDARY = "----VolleyMultiPartBoundary";

    private static final String LINE_END = "\r\n";

    @Override
    public HttpResponse performRequest(final Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        if (!(request instanceof IMultiPartRequest)) {
            return super.performRequest(request, additionalHeaders);
        }

        // The body is built before any connection; a file that cannot be read throws IOException
        // here and nothing is sent.
        final byte[] body = buildBody((IMultiPartRequest) request);
        // 以POST发送同一地址、请求头和超时，请求体换成multipart内容
        Request<Object> multipart = new Request<Object>(Request.Method.POST, request.getUrl(), null) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Asks the original request for its headers, so whatever it adds is sent
                // unchanged.
                return request.getHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "multipart/form-data; boundary=" + BOUNDARY;
            }

            @Override
            public byte[] getBody() {
                return body;
            }

            @Override
            protected Response<Object> parseNetworkResponse(NetworkResponse response) {
                // Not reached through this stack, which only sends the copy; parsing stays with
                // the original request.
                return null;
            }

            @Override
            protected void deliverResponse(Object response) {
            }
        };
        // Without this the copy would use Volley's default retry policy, and HurlStack takes its
        // connect and read timeout from that policy.
        multipart.setRetryPolicy(request.getRetryPolicy());
        return super.performRequest(multipart, additionalHeaders);
    }

    /**
     * Example: one string a=1 and no files gives ------VolleyMultiPartBoundary, the
     * Content-Disposition and Content-Type lines, an empty line, 1, then
     * ------VolleyMultiPartBoundary--.
     */
    private static byte[] buildBody(IMultiPartRequest request) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map<String, String> strings = request.getStringUploads();
        if (strings != null) {
            for (Map.Entry<String, String> entry : strings.entrySet()) {
                // A null value is sent as an empty part rather than the text null.
                write(out, "--" + BOUNDARY + LINE_END
                        + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END
                        + "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END
                        + (entry.getValue() == null ? "" : entry.getValue()) + LINE_END);
            }
        }
        Map<String, File> files = request.getFileUploads();
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                // Every file goes as application/octet-stream, whatever its type, and the filename
                // is its bare name without the path.
                write(out, "--" + BOUNDARY + LINE_END
                        + "Content-Disposition: form-data; name=\"" + entry.getKey()
                        + "\"; filename=\"" + file.getName() + "\"" + LINE_END
                        + "Content-Type: application/octet-stream" + LINE_END + LINE_END);
                // Each file is copied whole into memory, so the body grows with the total size of
                // all files.
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    in.close();
                }
                write(out, LINE_END);
            }
        }
        // Written even when both maps are null or empty, giving a body with just the closing line.
        write(out, "--" + BOUNDARY + "--" + LINE_END);
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        // UTF-8 keeps non-ASCII names and values intact; getBytes with a charset name declares
        // UnsupportedEncodingException, an IOException.
        out.write(text.getBytes("UTF-8"));
    }
}
