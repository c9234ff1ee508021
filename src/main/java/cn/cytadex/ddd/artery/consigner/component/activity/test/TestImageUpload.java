/*
 * Image viewer test screen. onCreate sets the layout and makes btn_submit configure a
 * PhotoPagerConfig.Builder with the URL list from ImageProvider, position 1 and image saving
 * turned on, then call build. A new builder is made on every click, so each press starts from the
 * same settings.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.os.Bundle;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.norvator.photo.ImageProvider;
import cn.norvator.photo.PhotoPagerConfig;

public class TestImageUpload extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_image_upload);

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PhotoPagerConfig.Builder(TestImageUpload.this)
                        .setBigImageUrls(ImageProvider.getBigImgUrls()) // 图片集合
                        .setPosition(1)
                        .setSavaImage(true) // 允许保存图片
                        .build();
            }
        });
    }


}
