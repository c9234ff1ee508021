/*
 * Base for the app's fragments. onCreate creates an ApiController on the host activity, and
 * onCreateView inflates the subclass's layout and binds annotated views with ButterKnife. As
 * IActionListener it receives request results: success is ignored by default, and failures are
 * handled centrally unless a subclass overrides onActionFail. isNativePage, isLoadFail and back
 * return defaults suited to native pages.
 */
package cn.cytadex.ddd.artery.consigner.component.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.api.ApiCode;
import cn.cytadex.ddd.artery.consigner.api.ApiController;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.eventbus.SignOutEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.net.IActionListener;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * Common fragment base: creates the API controller, inflates and binds the layout, and handles
 * failed actions as BaseActivity does.
 */
public abstract class BaseFragment extends Fragment implements IActionListener {

    /**
     * Not static, so each instance takes the simple name of its runtime subclass.
     */
    public final String TAG = getClass().getSimpleName();

    protected ApiController mApiController;

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which runs before onCreateView, so subclasses can already use it
        // while setting up views.
        mApiController = new ApiController(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, and ButterKnife then binds
        // the annotated fields found inside it.
        View view = inflater.inflate(getLayoutId(), container, false);
        //绑定butterknife
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * 是否原生界面（H5界面返回false）
     */
    public boolean isNativePage() {
        return true;
    }

    /**
     * H5界面是否加载失败
     */
    public boolean isLoadFail() {
        return false;
    }

    /**
     * H5界面回退
     */
    public void back() {
    }

    @Override
    public void onActionSucc(Result result) {

    }

    /**
     * Hides the loading indicator, then state code 9999 clears the user and posts sign out; other
     * codes show the local description or, if empty, the server message.
     */
    @Override
    public void onActionFail(Result result) {
        // Without an attached activity there is no context for a toast, so a result arriving after
        // detach is dropped entirely, and the loading indicator is not hidden either.
        if (getActivity() != null) {
            LoadingUtil.hide();
            String stateCode = result.getState().getStateCode();
            if (stateCode.equals("9999")) {
                UserSP.clear();
                EventBus.getDefault().post(new SignOutEvent());
            } else {
                String err = ApiCode.getDesc(stateCode);
                // For example, a state code with no entry in ApiCode gives an empty description,
                // so the server's own message is toasted instead.
                if (TextUtils.isEmpty(err)) {
                    err = result.getState().getStateMessage();
                }
                ToastUtil.shortToast(getActivity(), err);
            }
        }
    }
}
