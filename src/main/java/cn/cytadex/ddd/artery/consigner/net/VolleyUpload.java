/*
 * Builds and starts a Volley queue for file uploads. The HTTP stack defaults to MultiPartStack.
 * Without a cache the queue uses NoCache and five network threads, and with a cache it uses
 * Volley's default thread count. The shorter overloads pass null for the missing arguments.
 */
package cn.cytadex.ddd.artery.consigner.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.cytadex.ddd.artery.consigner.net.multipart.MultiPartStack;

import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.Volley;

/**
 * 【上传专用】
 */
public class VolleyUpload extends Volley {

    private static String TAG = VolleyBox.class.getSimpleName();

    /**
     * Shared static field that each call to newRequestQueue overwrites.
     */
    private static BasicNetwork network;

    /**
     * 各种参数可能都为空，如果需要自定义的一些实现可以自定义填充
     * @param context 上下文
     * @param cache 缓存，为空时不使用缓存
     * @param stack HttpStack，为空时使用MultiPartStack
     * @return 获取请求队列
     */
    public static RequestQueue newRequestQueue(Context context, Cache cache, HttpStack stack) {
        String userAgent = TAG + "/0";
        // Sets Volley's global log tag for the whole process, not just this queue.
        VolleyLog.setTag(TAG);
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            userAgent = packageName + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // A null stack falls back to the multipart stack.
        if (stack == null) {
            // 使用自定义编码实现的HttpStack文件上传类
            stack = new MultiPartStack();
        }

        network = new BasicNetwork(stack);

        RequestQueue queue;
        if (cache == null) {
            // Uploads skip caching and run on 5 network dispatcher threads.
            queue = new RequestQueue(new NoCache(), network, 5);
        } else {
            queue = new RequestQueue(cache, network);
        }

        // Starts the dispatcher threads, so the returned queue accepts requests at once.
        queue.start();

        return queue;
    }

    public static RequestQueue newRequestQueue(Context context, Cache cache) {
        return newRequestQueue(context, cache, null);
    }

    public static RequestQueue newRequestQueue(Context context) {
        return newRequestQueue(context, null, null);
    }


}
