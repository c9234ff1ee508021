/*
 * Base screen for the app. It creates an ApiController in onCreate and binds views after every
 * setContentView. It reports resume and pause to the analytics agent and plays fade transitions
 * when starting or finishing screens. It also gives all subclasses a shared handler for failed API
 * actions.
 */
package cn.cytadex.ddd.artery.consigner.component.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.ApiCode;
import cn.cytadex.ddd.artery.consigner.api.ApiController;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.eventbus.SignOutEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.net.IActionListener;
import cn.cytadex.ddd.artery.consigner.net.IHttpListener;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class BaseActivity extends AppCompatActivity implements IHttpListener<Result>, IActionListener {

    public static final String TAG = BaseActivity.class.getSimpleName();

    public Context mContext = this;

    /**
     * Available only after super.onCreate has run, so subclasses must call super before using it.
     */
    protected ApiController mApiController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApiController = new ApiController(mContext);
    }

    @Override
    public void setContentView(int layoutResID) {
        // ButterKnife runs after the layout is set, because the views it binds must already exist
        // in the content view.
        super.setContentView(layoutResID);
        //绑定butterknife
        ButterKnife.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // It must stay paired with the call in onPause so the analytics agent sees matching resume
        // and pause events.
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    //跳转Activity
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The transition is overridden right after the call, so every start through this method
        // uses the fade animations.
        overridePendingTransition(R.anim.dialog_alpha_enter, R.anim.dialog_alpha_exit);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.dialog_alpha_enter, R.anim.dialog_alpha_exit);
    }

    /**
     * Returns the base class name even in subclasses unless they override it.
     */
    public String getPageName() {
        return BaseActivity.class.getSimpleName();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(Result response) {

    }

    @Override
    public void onActionSucc(Result result) {

    }

    /**
     * Hides the loading indicator first, so a failure never leaves it on screen.
     */
    @Override
    public void onActionFail(Result result) {
        if (mContext != null) {
            LoadingUtil.hide();
            String stateCode = result.getState().getStateCode();
            // State code 9999 clears the stored user data and posts SignOutEvent for subscribers,
            // and shows no toast.
            if (stateCode.equals("9999")) {
                UserSP.clear();
                EventBus.getDefault().post(new SignOutEvent());
            } else {
                String err = ApiCode.getDesc(stateCode);
                // isEmpty is also true for null, so a code without a mapped description falls back
                // to the server's own state message.
                if (TextUtils.isEmpty(err)) {
                    err = result.getState().getStateMessage();
                }
                ToastUtil.shortToast(mContext, err);
            }
        }
    }

    public static class SystemUIUtils {
        public static void setStickFullScreen(View view) {
            // OR-ing into the current flags keeps the visibility bits already set on the view.
            int uiFlags = view.getSystemUiVisibility();
            //沉浸式全屏：隐藏状态栏和导航栏
            uiFlags |= 5894;
            view.setSystemUiVisibility(uiFlags);
        }
    }
}
