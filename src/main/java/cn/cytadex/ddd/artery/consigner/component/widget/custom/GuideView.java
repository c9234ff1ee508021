/*
 * One page of a three-step onboarding guide. setPosition chooses the images for page 0, 1 or 2,
 * and the last page also shows an end button. Tapping that button records the guide as finished in
 * AppSP, opens HomeActivity and finishes the hosting activity.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.activity.HomeActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.AppSP;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

public class GuideView extends BaseView {

    private ImageView ivGuideDesc;
    private ImageView ivGuideInfo;
    private ImageView ivGuideDot;
    private Button btnEnd;

    /**
     * This only calls the superclass constructor. Child views are looked up only in
     * GuideView(Context), so setPosition needs an instance built that way.
     */
    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideView(Context context) {
        super(context);
        View mRootView = LayoutInflater.from(getContext()).inflate(
                R.layout.custom_guide, this);

        ivGuideDesc = (ImageView) mRootView.findViewById(R.id.iv_guide_desc);
        ivGuideInfo = (ImageView) mRootView.findViewById(R.id.iv_guide_info);
        ivGuideDot = (ImageView) mRootView.findViewById(R.id.iv_guide_dot);
        btnEnd = (Button) mRootView.findViewById(R.id.btn_end);

        //宽:长 = 1.3:1
        double height = ScreenUtil.getScreenWidth(getContext()) / 1.3;
        // For example, a 1080px-wide screen gives 1080 / 1.3 ≈ 830.8, which is truncated to an
        // image height of 830px.
        ivGuideInfo.getLayoutParams().height = (int) height;

        btnEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //存储引导已完成
                AppSP.setGuideFinish("true");

                // The new activity is started first, then getContext() is cast to Activity to
                // finish it, so this view must be created with an Activity context.
                Intent intent = new Intent(getContext(), HomeActivity.class);
                getContext().startActivity(intent);
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setPosition(int position) {
        // Positions other than 0, 1 and 2 change nothing.
        switch (position) {
            case 0:
                ivGuideDesc.setImageResource(R.mipmap.guide_desc_0);
                ivGuideInfo.setImageResource(R.mipmap.guide_info_0);
                ivGuideDot.setImageResource(R.mipmap.guide_dot_0);
                break;
            case 1:
                ivGuideDesc.setImageResource(R.mipmap.guide_desc_1);
                ivGuideInfo.setImageResource(R.mipmap.guide_info_1);
                ivGuideDot.setImageResource(R.mipmap.guide_dot_1);
                break;
            case 2:
                ivGuideDesc.setImageResource(R.mipmap.guide_desc_2);
                ivGuideInfo.setImageResource(R.mipmap.guide_info_2);
                // Only the last page hides the dot image and reveals the end button.
                ivGuideDot.setVisibility(View.GONE);
                btnEnd.setVisibility(View.VISIBLE);
                break;
        }
    }
}
