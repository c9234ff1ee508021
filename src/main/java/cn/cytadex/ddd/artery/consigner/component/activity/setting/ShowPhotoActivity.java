/*
 * Shows and replaces one kind of order photo (loading, unloading or arrival, chosen by the "Flag"
 * extra) for the order id passed as "ORDER". Startup sets the title and hint from the flag and
 * requests the order detail; when the ORDER_DETAIL reply arrives in onActionSucc, the saved photo
 * whose order status matches the page is shown. Picking a new image from camera or gallery shows
 * it at once, uploads it through CommonApi, and shows cancel/confirm buttons. The server path
 * returned by IMAGE_UPLOAD is kept in mUri, and confirm sends it to the OrderApi endpoint for the
 * page. All server replies come back asynchronously through onActionSucc, keyed by the result's
 * action string.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.CommonApi;
import cn.cytadex.ddd.artery.consigner.api.OrderApi;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.common.UploadImageResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderCheckList;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderDetailResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderPhoto;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import me.norvator.lib.photopicker.util.PhotoPickUtil;
import me.norvator.lib.photopicker.util.SDUtil;
import me.norvator.lib.photopicker.widget.dialog.PhotoPickerDialog;

/**
 * Description：loading/unloading/arrival photo
 */
public class ShowPhotoActivity extends BaseActivity {
    @InjectView(R.id.c_title)
    TitleView titleView;
    @InjectView(R.id.ll_credential)
    LinearLayout credential;
    @InjectView(R.id.tv_credential_hint)
    TextView credential_hint;
    @InjectView(R.id.sdv_credential)
    SimpleDraweeView sdv_credential;
    @InjectView(R.id.l_operate_photo)
    LinearLayout l_operate_photo;
    @InjectView(R.id.operate_photo_cancel)
    Button cancel;
    @InjectView(R.id.operate_photo_confirm)
    Button confirm;

    // 脚标
    private String page_flag;
    private OrderApi mOrderApi;
    private CommonApi mCommonApi;
    /**
     * Order id taken from the "ORDER" extra and passed to every OrderApi call on this page.
     */
    private String mBundleOrderId;
    /**
     * Server path returned by IMAGE_UPLOAD. It stays null until that upload succeeds, and the
     * confirm button sends nothing while it is null.
     */
    private String mUri;

    private PhotoPickerDialog mDialog;
    private PhotoPickUtil mPhotoPickUtil = new PhotoPickUtil(this);
    /**
     * Replaced by the list in the ORDER_DETAIL reply, which may be null; onActionSucc checks for
     * null before calling showPhoto.
     */
    private List<OrderPhoto> orderPhotos = new ArrayList<>();
    private ArrayList<OrderCheckList> mOrderCheckList;
    /**
     * Filled from the same ORDER_DETAIL reply as mOrderCheckList; checkToUpLoad reads its checked
     * and check-status fields.
     */
    private Order mOrder;

    /**
     * flag selects the page; selectShow, showPhoto and upLoadPhoto only act on "LOADING_PHOTO",
     * "UNLOADING_PHOTO" or "ARRIVAL_PHOTO", and any other value matches none of their cases.
     */
    public static void start(Context context, String orderid, final String flag) {
        Intent starter = new Intent(context, ShowPhotoActivity.class);
        starter.putExtra("ORDER", orderid);
        starter.putExtra("Flag", flag);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);

        mBundleOrderId = getIntent().getStringExtra("ORDER");
        // Both API objects must exist before initView runs, because initView calls getOrderInfo,
        // which uses mOrderApi straight away.
        mOrderApi = mApiController.getOrder(this, this);
        mCommonApi = mApiController.getCommon(this, this);

        // 辨别是装载卸货还是送达图片页面
        page_flag = getIntent().getStringExtra("Flag");
        // 初始化控件
        initView();
    }

    /**
     * Sets up the page for the current flag, requests the saved photos, and connects the picker
     * dialog to the pick helper, whose result arrives later in onFinish.
     */
    private void initView() {
        // 展示图片默认不可见
        sdv_credential.setVisibility(View.GONE);
        // 显示初始页面
        selectShow(page_flag);

        // 从服务器获取图片显示给用户
        getOrderInfo();

        // Camera captures are written under this folder on external storage before being handed to
        // onFinish.
        mPhotoPickUtil.setImageDir(SDUtil.getSDPath() + "/ddd/consigner/image/temp/");
        // On each picked image, mUri is cleared first so that confirm sends nothing until the
        // IMAGE_UPLOAD reply stores the new server path; the local file is previewed at once
        // without waiting for that reply.
        mPhotoPickUtil.setOnPhotoCropListener(new PhotoPickUtil.OnPhotoCropListener() {
            @Override
            public void onFinish(Uri uri) {
                String path = uri.getPath();
                LogUtil.e(this, " image path is:" + path);

                mUri = null;
                // The loading indicator stays up until onActionSucc handles the IMAGE_UPLOAD
                // reply.
                LoadingUtil.show(mContext);
                // 上传成功后，将图片地址赋为路由地址
                mCommonApi.uploadImage(path);
                // 显示图片
                setUri(uri);

                //显示操作布局
                l_operate_photo.setVisibility(View.VISIBLE);
            }
        });
        mPhotoPickUtil.disableCrop();
        mDialog = new PhotoPickerDialog(mContext);
        // Each dialog choice starts the matching pick flow; its result returns through
        // onActivityResult to mPhotoPickUtil.
        mDialog.setListener(new PhotoPickerDialog.OnPhotoPickerListener() {
            @Override
            public void onCameraPick() {
                mPhotoPickUtil.callCamera();
            }

            @Override
            public void onGalleryPick() {
                mPhotoPickUtil.callPhoto();
            }
        });
    }

    /**
     * Replaces the empty credential area with the image preview; it is used both for a freshly
     * picked local file and for a saved photo's server address.
     */
    public void setUri(Uri uri) {
        sdv_credential.setImageURI(uri);
        credential.setVisibility(View.GONE);
        sdv_credential.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forwarding is what lets the pick helper see camera and gallery results; without it,
        // onFinish would never fire.
        mPhotoPickUtil.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(value = {R.id.ll_credential, R.id.sdv_credential, R.id.operate_photo_cancel,
            R.id.operate_photo_confirm})
    public void OnClick(View view) {
        // Both the empty area and the preview lead to the same permission check before the picker
        // opens.
        switch (view.getId()) {
            case R.id.ll_credential:
                checkToUpLoad();
                break;
            case R.id.sdv_credential:
                checkToUpLoad();
                break;
            // Cancel restores the views and clears the last uploaded path.
            case R.id.operate_photo_cancel:
                mUri = null;
                // 取消后展示则自动消失,显示上传证照
                sdv_credential.setVisibility(View.GONE);
                credential.setVisibility(View.VISIBLE);
                l_operate_photo.setVisibility(View.GONE);

                break;
            case R.id.operate_photo_confirm:
                // Does nothing until an upload has returned a path, because upLoadPhoto returns
                // early while mUri is null.
                upLoadPhoto(page_flag);
                break;
        }
    }

    /**
     * Only the unloading page is gated. When the order has a non-empty check list, the picker
     * opens only if orderChecked is "1" and checkStatus is "0". For example, orderChecked "1" with
     * checkStatus "2" shows the not-pass toast instead. With an empty check list, and on the other
     * two pages, the dialog opens directly.
     */
    private void checkToUpLoad() {
        if ("UNLOADING_PHOTO".equals(page_flag)) {

            if (!EmptyUtils.isEmpty(mOrderCheckList)) {
                if ("1".equals(mOrder.getOrderChecked()) && "0".equals(mOrder.getCheckStatus())) {
                    // 卸货页面，若此时已预核点,状态为0,可上传照片
                    mDialog.showDialog();
                } else {
                    ToastUtil.shortToast(ShowPhotoActivity.this, R.string.not_pass_upload_pic_toast);
                }
            } else {
                mDialog.showDialog();
            }

        }else {
            mDialog.showDialog();
        }
    }

    /**
     * Maps the page to an order status code ("8" for loading, "3" for unloading, "4" for arrival)
     * and shows the photo stored under that status. The loop does not stop at the first match, so
     * when several photos share the status, the last one in the list is the one left on screen.
     * The operate bar is hidden because an already saved photo needs no confirm.
     */
    private void showPhoto(String flag) {

        switch (flag) {
            case "LOADING_PHOTO":
                for (OrderPhoto photo : mOrder.getOrderPhotos()) {
                    if (photo.getOrderStatus().equals("8")) {
                        setUri(Uri.parse(photo.getPics()));

                        l_operate_photo.setVisibility(View.GONE);
                    }
                }
                break;
            case "UNLOADING_PHOTO":
                for (OrderPhoto photo : mOrder.getOrderPhotos()) {
                    if (photo.getOrderStatus().equals("3")) {
                        setUri(Uri.parse(photo.getPics()));
                        l_operate_photo.setVisibility(View.GONE);
                    }
                }
                break;
            case "ARRIVAL_PHOTO":
                for (OrderPhoto photo : mOrder.getOrderPhotos()) {
                    if (photo.getOrderStatus().equals("4")) {
                        setUri(Uri.parse(photo.getPics()));
                        l_operate_photo.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Sets the title and the hint text for the page; for any other flag both keep their layout
     * defaults.
     */
    private void selectShow(String flag) {
        switch (flag) {
            case "LOADING_PHOTO":
                titleView.setTitle(R.string.title_loading_photo);
                credential_hint.setText(R.string.loading_photos);
                break;
            case "UNLOADING_PHOTO":
                titleView.setTitle(R.string.title_unloading_photo);
                credential_hint.setText(R.string.unloading_photos);
                break;
            case "ARRIVAL_PHOTO":
                titleView.setTitle(R.string.title_arrival_photo);
                credential_hint.setText(R.string.arrival_photos);
                break;
        }
    }

    /**
     * Each case sends the order id and the uploaded server path to its own endpoint; the loading
     * indicator shown here is hidden by the matching ORDER_*_PHOTOS reply.
     */
    private void upLoadPhoto(String flag) {
        if (mUri == null) {
            return;
        }
        switch (flag) {
            case "LOADING_PHOTO":
                mOrderApi.loadingPhotos(mBundleOrderId, mUri);
                LoadingUtil.show(mContext);
                break;
            case "UNLOADING_PHOTO":
                mOrderApi.unloadingPhotos(mBundleOrderId, mUri);
                LoadingUtil.show(mContext);
                break;
            case "ARRIVAL_PHOTO":
                mOrderApi.arrivalPhotos(mBundleOrderId, mUri);
                LoadingUtil.show(mContext);
                break;
        }
    }

    /**
     * 获取订单详情接口
     */
    public void getOrderInfo() {
        // Only the order id is given; the four other arguments are passed as empty strings.
        mOrderApi.orderInfo(mBundleOrderId, "", "", "", "");
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        // Stores the order and its check list first, because checkToUpLoad needs both before it
        // can decide whether an unloading upload is allowed.
        if ("ORDER_DETAIL".equals(action)) {
            mOrder = ((OrderDetailResult) result).getData();
            mOrderCheckList = mOrder.getOrderCheckList();
            orderPhotos = mOrder.getOrderPhotos();
            if (orderPhotos != null) {
                showPhoto(page_flag);
            }
        } else if ("IMAGE_UPLOAD".equals(action)) {
            LoadingUtil.hide();
            // 获取路由地址
            String imagePath = ((UploadImageResult) result).getData();
            // Storing the path here is what enables the confirm button's upload.
            mUri = imagePath;

        } else if ("ORDER_LOADING_PHOTOS".equals(action)) {
            // After any of the three photo saves succeeds, the indicator and the cancel/confirm
            // bar are hidden, leaving the new photo on show.
            LoadingUtil.hide();
            ToastUtil.longToast(ShowPhotoActivity.this, getString(R.string.upload_complete));
            l_operate_photo.setVisibility(View.GONE);
        } else if ("ORDER_UNLOADING_PHOTOS".equals(action)) {
            LoadingUtil.hide();
            ToastUtil.longToast(ShowPhotoActivity.this, getString(R.string.upload_complete));
            l_operate_photo.setVisibility(View.GONE);
        } else if ("ORDER_ARRIVAL_PHOTOS".equals(action)) {
            LoadingUtil.hide();
            ToastUtil.longToast(ShowPhotoActivity.this, getString(R.string.upload_complete));
            l_operate_photo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActionFail(Result result) {
        // Failed replies get no page-specific handling; all of it is left to BaseActivity.
        super.onActionFail(result);
    }
}
