/*
 * Base class for the Api classes: it sends Volley requests and turns every outcome into one call
 * on the IActionListener passed at construction. Plain requests use the shared request queue and
 * file uploads use a separate multipart queue, both taken from the VolleyManager singleton. Server
 * state code "0" goes to onActionSucc, while any other state code and every transport error goes
 * to onActionFail with a Result carrying the action name.
 */
package cn.cytadex.ddd.artery.consigner.api;

import android.content.Context;

import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.eventbus.SignOutEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.ResultState;
import cn.cytadex.ddd.artery.consigner.net.ActionRequest;
import cn.cytadex.ddd.artery.consigner.net.IActionListener;
import cn.cytadex.ddd.artery.consigner.net.IHttpListener;
import cn.cytadex.ddd.artery.consigner.net.VolleyManager;
import cn.cytadex.ddd.artery.consigner.net.multipart.MultiPartStringRequest;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BaseApi {

    Context mContext;

    VolleyManager mVolleyManager;

    RequestQueue mRequestQueue;
    RequestQueue mRequestQueueMultipart;

    IActionListener iActionListener;

    public BaseApi(Context context, IActionListener iActionListener){
        mContext = context;
        mVolleyManager = VolleyManager.getInstance();
        mRequestQueue = mVolleyManager.getRequestQueue(mContext);
        mRequestQueueMultipart = mVolleyManager.getMultipartQueue(mContext);
        this.iActionListener = iActionListener;
    }

    /**
     * Wraps the action name and parameters in an ActionRequest whose listener maps the server or
     * Volley outcome onto the IActionListener.
     */
    protected void request(final String action, HashMap<String, String> params, String tag) {
        ActionRequest actionRequest = new ActionRequest(action, params,
                new IHttpListener<Result>() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A synthetic Result is built for transport errors, so the listener always
                        // gets the action name and a ResultState even when the server sent
                        // nothing.
                        Result result = new Result();
                        result.setAction(action);

                        ResultState resultState = new ResultState();
                        NetworkResponse networkResponse = error.networkResponse;
                        // No network response (no HTTP status was received) gets state code
                        // "99999" and the busy message.
                        if(networkResponse == null){
                            resultState.setStateCode("99999");
                            resultState.setStateMessage("网络繁忙，请稍后再试！");
                        } else {
                            int statusCode = networkResponse.statusCode;
                            // A 401 clears the stored user data in UserSP and posts SignOutEvent
                            // on the default EventBus; no message is set, but the code "401" is
                            // still recorded and onActionFail still runs.
                            if(statusCode == 401){
                                UserSP.clear();
                                EventBus.getDefault().post(new SignOutEvent());
                            } else if(statusCode >= 500 && statusCode <= 599){
                                resultState.setStateMessage("网络错误，请检查网络设置！");
                            }else {
                                resultState.setStateMessage("网络繁忙，请稍后再试！");
                            }
                            // The HTTP status becomes the state code as a string, e.g. 503 gives
                            // "503" with the network-error message and 404 gives "404" with the
                            // busy message.
                            resultState.setStateCode(statusCode + "");
                        }

                        result.setState(resultState);
                        iActionListener.onActionFail(result);
                    }

                    @Override
                    public void onResponse(Result response) {
                        // Success is decided only by the server's state code string; any non-zero
                        // business code reaches onActionFail with the server's own Result.
                        if (response.getState().getStateCode().equals("0")) {

                            iActionListener.onActionSucc(response);
                        } else {

                            iActionListener.onActionFail(response);
                        }
                    }
                });

        // The tag makes these requests cancellable by tag on the queue. The Apis here pass "",
        // so they share one tag, except the order and statement lists, which a tab switch cancels.
        mRequestQueue.add(actionRequest).setTag(tag);
    }

    /**
     * Same outcome mapping as request, with one difference: a 401 gets no sign-out handling here
     * and just takes the busy message.
     */
    protected void requestMultipart(final String action, HashMap<String, String> params, final HashMap<String, File> fileParams, String tag) {
        MultiPartStringRequest actionRequest = new MultiPartStringRequest(
                action,
                params,
                new IHttpListener<Result>() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Result result = new Result();
                        result.setAction(action);

                        ResultState resultState = new ResultState();
                        NetworkResponse networkResponse = error.networkResponse;
                        if(networkResponse == null){
                            resultState.setStateCode("99999");
                            resultState.setStateMessage("网络繁忙，请稍后再试！");
                        } else {
                            int statusCode = networkResponse.statusCode;
                            if(statusCode >= 500 && statusCode <= 599){
                                resultState.setStateMessage("网络错误，请检查网络设置！");
                            }else {
                                resultState.setStateMessage("网络繁忙，请稍后再试！");
                            }
                            resultState.setStateCode(statusCode + "");
                        }

                        result.setState(resultState);
                        iActionListener.onActionFail(result);
                    }

                    @Override
                    public void onResponse(Result response) {
                        if (response.getState().getStateCode().equals("0")) {

                            iActionListener.onActionSucc(response);
                        } else {

                            iActionListener.onActionFail(response);
                        }
                    }
                }
        ) {
            // The file map supplied by the caller is returned as the file parts of the upload.
            @Override
            public Map<String, File> getFileUploads() {
                return fileParams;
            }

            // String parts come from the request's own params field, not from the method's params
            // argument.
            @Override
            public Map<String, String> getStringUploads() {
                return this.params;
            }
        };

        // Uploads go to the separate multipart queue, so the tag set here applies on that queue,
        // not the plain one.
        mRequestQueueMultipart.add(actionRequest).setTag(tag);
    }
}
