/*
 * Base for fragment-hosting screens. It sets up the API controller and fragment manager in
 * onCreate and swaps fragments into fl_container. It requires a second back press within three
 * seconds before back is passed on. It shares the view binding, analytics, fade transitions and
 * API failure handling used by BaseActivity.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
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

public class BaseFragmentActivity extends AppCompatActivity implements IHttpListener<Result>, IActionListener {

    public static final String TAG = BaseFragmentActivity.class.getSimpleName();
    public Context mContext = this;

    protected ApiController mApiController;
    protected FragmentManager manager;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApiController = new ApiController(mContext);
        manager = getSupportFragmentManager();
    }

    @Override
    public boolean dispatchKeyEvent (KeyEvent event){
        // Only back key-down events are checked, and every other event goes straight to the
        // superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            // Example: a press at time t shows the hint and consumes the event; a press at t+2000
            // gives a difference of 2000, which is not over 3000, so the superclass handles back.
            // A press at t+4000 shows the hint again.
            if((System.currentTimeMillis()-mExitTime) > 3000){
                ToastUtil.shortToast(mContext,"再按一次退出程序");
                mExitTime = System.currentTimeMillis();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Relies on manager from onCreate and on the content layout containing fl_container. Any
     * fragment already in the container is replaced.
     */
    protected void changeFragment(Fragment fragment) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        // Allowing state loss lets the swap commit even after the activity has saved its state; in
        // that case the swap may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Views are bound only after the layout is inflated, so subclasses must call
        // setContentView before touching injected fields.
        super.setContentView(layoutResID);
        ButterKnife.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // It must stay paired with the call in onPause so the analytics agent records matching
        // resume and pause events.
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
        // The transition is overridden right after starting, so every launch from here fades.
        overridePendingTransition(R.anim.dialog_alpha_enter,R.anim.dialog_alpha_exit);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.dialog_alpha_enter,R.anim.dialog_alpha_exit);
    }

    /**
     * Returns this base class's name for every subclass unless they override it.
     */
    public String getPageName(){
        return BaseFragmentActivity.class.getSimpleName();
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
     * Code 9999 clears the saved user and posts SignOutEvent. Any other code shows its ApiCode
     * description, or the server message when that description is null or empty.
     */
    @Override
    public void onActionFail(Result result) {
        if (mContext !=  null){
            LoadingUtil.hide();
            String stateCode = result.getState().getStateCode();
            if (stateCode.equals("9999")) {
                UserSP.clear();
                EventBus.getDefault().post(new SignOutEvent());
            } else {
                String err = ApiCode.getDesc(stateCode);
                if (TextUtils.isEmpty(err)) {
                    err = result.getState().getStateMessage();
                }
                ToastUtil.shortToast(mContext, err);
            }
        }
    }

    public static class SystemUIUtils {
        public static void setStickFullScreen(View view) {
            // The existing flags are kept and the extra bits are OR-ed in before being applied
            // back to the view.
            int uiFlags = view.getSystemUiVisibility();
            //沉浸式全屏：隐藏状态栏和导航栏
            uiFlags |= 5894;
            view.setSystemUiVisibility(uiFlags);
        }
    }
}
