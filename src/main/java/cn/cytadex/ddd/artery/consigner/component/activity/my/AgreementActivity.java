/*
 * Shows the images of one agreement in a grid and lets the user add more by camera or gallery.
 * start passes a flag, a comma-separated list of image urls and a feat value, and onCreate reads
 * them back. The flag picks the title and which event type is posted. An item equal to "end" acts
 * as the add tile. Tapping it opens the picker dialog, the chosen image's path goes to
 * uploadImage, and the "IMAGE_UPLOAD" reply inserts the returned path before the last grid item
 * and posts it on the EventBus.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.api.CommonApi;
import cn.cytadex.ddd.artery.consigner.component.activity.common.PhotoPagerActivity;
import cn.cytadex.ddd.artery.consigner.component.adapter.AgreementAdapter;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;
import cn.cytadex.ddd.artery.consigner.eventbus.FrameworkAgreementEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.SupplementalAgreementEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.common.UploadImageResult;
import cn.cytadex.ddd.artery.consigner.util.LoadingUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

import me.norvator.lib.photopicker.util.PhotoPickUtil;
import me.norvator.lib.photopicker.util.SDUtil;
import me.norvator.lib.photopicker.widget.dialog.PhotoPickerDialog;

/**
 * 补充协议及框架协议
 */

public class AgreementActivity extends BaseActivity {

    @InjectView(R.id.c_title)
    TitleView cTitle;

    @InjectView(R.id.gv_list)
    GridView gvList;

    /**
     * Must not be null, since it is compared with equals. "framework" selects the framework
     * agreement, and any other value selects the supplementary one.
     */
    private String agreementFlag;

    private String urlPath;

    private String mFeat;

    private AgreementAdapter mAdapter;

    private String mAgreeMentOne;

    // 拍照辅助工具类
    private PhotoPickUtil mPhotoPickUtil = new PhotoPickUtil(this);

    private CommonApi mCommonApi;

    private PhotoPickerDialog mDialog;

    private ArrayList<String> urlList = new ArrayList<String>();
    public static void start(Context context, String agreementFlag, String urlPath, String feat) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("AGREEMENT_FLAG",agreementFlag);
        intent.putExtra("URL_PATH",urlPath);
        intent.putExtra("FEAT_FLAG",feat);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        mCommonApi = mApiController.getCommon(this,this);
        agreementFlag = getIntent().getStringExtra("AGREEMENT_FLAG");
        urlPath = getIntent().getStringExtra("URL_PATH");
        mFeat = getIntent().getStringExtra("FEAT_FLAG");

        if(agreementFlag.equals("framework")){
            cTitle.setTitle(R.string.tv_framework_agreement);
        }else {
            cTitle.setTitle(R.string.tv_supplementary_agreement);
        }

        // Picked images are written under this folder on external storage.
        mPhotoPickUtil.setImageDir(SDUtil.getSDPath() + "/ddd/consigner/image/temp/");
        mPhotoPickUtil.setOnPhotoCropListener(new PhotoPickUtil.OnPhotoCropListener() {
            @Override
            public void onFinish(Uri uri) {
                String path = uri.getPath();
                LogUtil.e(this, " image path is:" + path);
                // The spinner shown here is hidden when the upload reply arrives.
                LoadingUtil.show(mContext);
                mCommonApi.uploadImage(path);
            }
        });
        // 禁用裁剪
        mPhotoPickUtil.disableCrop();

        final PhotoPickerDialog.OnPhotoPickerListener listener = new PhotoPickerDialog.OnPhotoPickerListener() {
            @Override
            public void onCameraPick() {
                mPhotoPickUtil.callCamera();
            }

            @Override
            public void onGalleryPick() {
                mPhotoPickUtil.callPhoto();
            }
        };
        mDialog = new PhotoPickerDialog(mContext);
        mDialog.setListener(listener);

        // Example: "a.jpg,b.jpg" gives two entries. A null or empty urlPath leaves the list empty.
        if(!TextUtils.isEmpty(urlPath)){
            String[] strings = urlPath.split(",");
            urlList.addAll(Arrays.asList(strings));
        }

        // mFeat is handed to the adapter unchanged and is not read anywhere else here.
        mAdapter = new AgreementAdapter(mContext, urlList,mFeat);
        gvList.setAdapter(mAdapter);
        mAdapter.sdvClick(new AgreementAdapter.onSdvClickListener() {
            @Override
            public void setOnClick(String uri) {
                toShowPhoto(uri);
            }
        });
        mAdapter.delClick(new AgreementAdapter.onDelClickListener() {
            @Override
            public void setOnClick(String uri) {
                // A deleted item's url goes to the same eventAdd as an uploaded one, so listeners
                // receive the same event type for both.
                eventAdd(uri);
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without forwarding, the picked or captured image would never reach the crop listener,
        // and nothing would upload.
        mPhotoPickUtil.onActivityResult(requestCode, resultCode, data);
    }

    private void toShowPhoto(String uri){
        // The "end" item opens the picker. Any other item opens the photo viewer.
        if(uri.equals("end")){
            mDialog.showDialog();
        }else {
            //去除end
            ArrayList<String> tempList = new ArrayList<String>();
            for(String tempUrl:mAdapter.getData()){
                if(!tempUrl.equals("end")){
                    tempList.add(tempUrl);
                }
            }
            // 启动查看图片
            PhotoPagerActivity.start(mContext,tempList.indexOf(uri),tempList);
        }
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        String action = result.getAction();
        if("IMAGE_UPLOAD".equals(action)){
            LoadingUtil.hide();
            String imagePath = ((UploadImageResult)result).getData();
            // Inserting at getCount()-1 places the new path just before the final item. With data
            // [a, end] and a count of 2, the result is [a, new, end].
            mAdapter.getData().add(mAdapter.getCount()-1,imagePath);
            eventAdd(imagePath);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void eventAdd(String url){
        // Framework pages post FrameworkAgreementEvent and all others post
        // SupplementalAgreementEvent, matching the title chosen in onCreate.
        if(agreementFlag.equals("framework")){
            EventBus.getDefault().post(new FrameworkAgreementEvent(url));
        }else {
            EventBus.getDefault().post(new SupplementalAgreementEvent(url));
        }
    }
}
