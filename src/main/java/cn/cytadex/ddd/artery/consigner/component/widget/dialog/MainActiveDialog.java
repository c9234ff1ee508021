/*
 * Full-width dialog showing a campaign image with a close button. showDialog stores the two URLs
 * before showing. showView looks up both views by id, loads mImageUrl into the image view and
 * makes the close button cancel the dialog.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 首页展示活动弹窗
 *
 */
public class MainActiveDialog extends BaseDialog {

    @InjectView(R.id.btn_close)
    Button btnClose;
    @InjectView(R.id.sdv_active)
    SimpleDraweeView sdvActive;

    /**
     * Set by showDialog before showing; showView reads mImageUrl to load the image.
     */
    private String mUrl, mImageUrl;

    public MainActiveDialog(Context context) {
        super(context);
    }

    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_main_active;
    }

    @Override
    protected void showView(View view) {
        sdvActive = (SimpleDraweeView) view.findViewById(R.id.sdv_active);
        btnClose = (Button) view.findViewById(R.id.btn_close);

        // Uri.parse rejects a null string, so showDialog must receive a non-null imageUrl.
        sdvActive.setImageURI(Uri.parse(mImageUrl));
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        sdvActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void showDialog(String url, String imageUrl) {
        mUrl = url;
        mImageUrl = imageUrl;
        super.showDialog();
    }
}
