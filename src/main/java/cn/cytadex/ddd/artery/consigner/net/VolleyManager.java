/*
 * Lazy singleton holding two Volley queues: a general one built by VolleyBox and an upload one
 * built by VolleyUpload. Each queue is created on its first request from the context passed at
 * that moment and reused afterwards. Later context arguments are ignored. The holder class creates
 * the manager on the first getInstance call.
 */
package cn.cytadex.ddd.artery.consigner.net;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * 请求队列管理器
 */
public class VolleyManager {

    private RequestQueue mRequestQueue;

    private RequestQueue mMultipartQueue;

    /**
     * 单例初始化
     * @return this
     */
    public static final VolleyManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 单例私有空构造函数
     */
    private VolleyManager() {
    }

    /**
     * 请求队列实例获取
     * @param context 上下文
     * @return 请求队列
     */
    public RequestQueue getRequestQueue(Context context) {
        // Only the first caller's context builds the queue.
        if (mRequestQueue == null) {
            mRequestQueue = VolleyBox.newRequestQueue(context);
        }

        return mRequestQueue;
    }

    /**
     * 【上传专用】
     * @param context 上下文
     * @return RequestQueue
     */
    public RequestQueue getMultipartQueue(Context context) {
        // Kept separate so uploads run on their own dispatcher threads.
        if (mMultipartQueue == null) {
            mMultipartQueue = VolleyUpload.newRequestQueue(context);
        }

        return mMultipartQueue;
    }

    /**
     * 初始化持有者
     */
    private static class SingletonHolder {
        private static final VolleyManager INSTANCE = new VolleyManager();
    }



}
