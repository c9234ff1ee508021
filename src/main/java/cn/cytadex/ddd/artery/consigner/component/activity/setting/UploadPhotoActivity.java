/*
 * Menu page that opens ShowPhotoActivity for one of three photo kinds for a single order. start
 * passes the order id and order status as extras, and onCreate reads them back. Loading and
 * arrival rows always open their page. The unloading row opens only for certain status codes and
 * otherwise shows a toast.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

/**
 * Description：修改图片
 */
public class UploadPhotoActivity extends BaseActivity {

    @InjectView(R.id.rl_loading_photos)
    RelativeLayout loading_photos;
    @InjectView(R.id.rl_unloading_photos)
    RelativeLayout unloading_photos;
    @InjectView(R.id.rl_arrival_photos)
    RelativeLayout _arrival_photos;

    private String mBundleOrderId;
    /**
     * Order status code from the "ORDER_STATUS" extra; only the unloading row reads it.
     */
    private String status;

    /**
     * order_status is matched as a string code (for example "4"), not as a number.
     */
    public static void start(Context context, String order_id, String order_status) {
        Intent starter = new Intent(context, UploadPhotoActivity.class);
        starter.putExtra("ORDER_ID", order_id);
        starter.putExtra("ORDER_STATUS", order_status);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photo);
        mBundleOrderId = getIntent().getStringExtra("ORDER_ID");
        status = getIntent().getStringExtra("ORDER_STATUS");
    }

    @OnClick(value = {R.id.rl_loading_photos, R.id.rl_unloading_photos, R.id.rl_arrival_photos})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_loading_photos:
                ShowPhotoActivity.start(UploadPhotoActivity.this, mBundleOrderId, "LOADING_PHOTO");
                break;
            case R.id.rl_unloading_photos:
                // Unloading photos open only when status is "4", "5", "6", "7" or "9"; for
                // example, status "3" or a missing status shows the toast instead.
                if ("4".equals(status) || "5".equals(status) || "6".equals(status) || "7".equals(status) || "9".equals(status)) {
                    ShowPhotoActivity.start(UploadPhotoActivity.this, mBundleOrderId, "UNLOADING_PHOTO");
                } else {
                    ToastUtil.shortToast(UploadPhotoActivity.this, R.string.upload_arrival_pic_toast);
                }
                break;
            case R.id.rl_arrival_photos:
                ShowPhotoActivity.start(UploadPhotoActivity.this, mBundleOrderId, "ARRIVAL_PHOTO");
                break;

        }
    }
}
