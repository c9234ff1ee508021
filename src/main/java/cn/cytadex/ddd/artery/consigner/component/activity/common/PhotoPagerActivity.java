/*
 * Shows a list of image URLs full screen in a swipeable gallery, starting at a given index. start
 * packs the index and the URLs into the Intent. onCreate reads them back, hands the URLs to the
 * gallery and registers itself as the selection listener. The "n / total" indicator is then
 * rewritten on each page change. Closing suppresses the exit transition.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.base.BaseActivity;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.photopager.LargeImageGallery;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerActivity extends BaseActivity implements LargeImageGallery.OnSelectionChangedListener {

    /**
     * Indicator text is one-based. For example, index 0 of 5 URLs shows "1 / 5".
     */
    private static final String INDICATOR_STRING_FORMAT = "%d / %d";

    public static void start(Context context, int position, ArrayList<String> urls) {
        Intent starter = new Intent(context, PhotoPagerActivity.class);

        starter.putExtra("POSITION", position);

        starter.putExtra("URLS", urls);

        context.startActivity(starter);
    }

    @InjectView(R.id.c_lig)
    LargeImageGallery cLig;

    @InjectView(R.id.tv_indicator)
    TextView tvIndicator;

    private int mBundlePosition = 0;

    private List<String> mBundleUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pager);

        // Defaults to the first image when no position was supplied.
        mBundlePosition = getIntent().getIntExtra("POSITION", 0);

        mBundleUrls = (List<String>)getIntent().getSerializableExtra("URLS");

        // With null or empty URLs nothing is wired: the gallery stays empty and the indicator
        // keeps its layout text.
        if (mBundleUrls != null && mBundleUrls.size() > 0) {
            cLig.setOnImageSelectedListener(this);

            tvIndicator.setText(String.format(INDICATOR_STRING_FORMAT, mBundlePosition + 1, mBundleUrls.size()));

            cLig.setData(mBundleUrls);
            cLig.setCurrentItem(mBundlePosition);
        }

    }

    @Override
    public void finish() {
        super.finish();

        // Passing 0 for both animations closes the viewer with no transition.
        overridePendingTransition(0, 0);

    }

    @Override
    public void onSelectionChanged(int lastIndex, int currentIndex) {
        // Uses only currentIndex. For example, swiping to index 2 of 4 shows "3 / 4".
        tvIndicator.setText(String.format(INDICATOR_STRING_FORMAT, currentIndex + 1, mBundleUrls.size()));
    }
}
