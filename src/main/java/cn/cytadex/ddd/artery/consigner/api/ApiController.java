/*
 * Hands out one lazily built instance of each of the four domain Api classes, cached per
 * ApiController object. getParams gives callers a fresh empty map to fill with request parameters.
 */
package cn.cytadex.ddd.artery.consigner.api;

import android.content.Context;

import cn.cytadex.ddd.artery.consigner.net.IActionListener;

import java.util.HashMap;

/**
 * Api统一管理类
 */
public class ApiController {

    private static final String TAG = ApiController.class.getSimpleName();

    private Context mContext;

    private UserApi mUserApi;

    private OrderApi mOrderApi;

    private CommonApi mCommonApi;

    private FundApi mFundApi;

    public ApiController(Context context){
        mContext = context;
    }

    /**
     * Each call returns a new map, so parameters put by one request never leak into another.
     */
    public static HashMap<String, String> getParams(){
        HashMap<String, String> params = new HashMap<>();

        return params;
    }

    /**
     * The first call builds the Api with that call's context and listener; later calls on this
     * controller return the cached instance and ignore their arguments. getOrder, getCommon and
     * getFund cache in the same way.
     */
    public UserApi getUser(Context context, IActionListener iActionListener) {
        if(mUserApi == null){
            mUserApi = new UserApi(context, iActionListener);
        }

        return mUserApi;
    }

    public OrderApi getOrder(Context context, IActionListener iActionListener){
        if(mOrderApi == null){
            mOrderApi = new OrderApi(context, iActionListener);
        }

        return mOrderApi;
    }

    public CommonApi getCommon(Context context, IActionListener iActionListener) {
        if(mCommonApi == null){
            mCommonApi = new CommonApi(context, iActionListener);
        }

        return mCommonApi;
    }

    public FundApi getFund(Context context, IActionListener iActionListener) {
        if(mFundApi == null){
            mFundApi = new FundApi(context, iActionListener);
        }

        return mFundApi;
    }
}
