/*
 * A ViewPager that shows one network image per page from a list of URL strings. setData replaces
 * the list and the adapter and resets the tracked index. The page-change listener keeps the last
 * index so it can report both the previous and the new page to the selection listener.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom.photopager;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览：左右滑动翻页，每页显示一张网络图片，翻页时通知监听
 */
public class LargeImageGallery extends ViewPager {

    private List<String> mUrls = new ArrayList<>();
    /**
     * The index of the page shown before the current one, kept so callbacks can pass both indexes.
     */
    private int mLastIndex = 0;
    private OnSelectionChangedListener mOnSelectionChangedListener;

    public LargeImageGallery(Context context) {
        this(context, null);
    }

    public LargeImageGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        // For example, swiping from page 0 to page 1 calls onSelectionChanged(0, 1) and then
        // stores 1.
        setOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int lastIndex = mLastIndex;
                mLastIndex = position;
                if (mOnSelectionChangedListener != null) {
                    mOnSelectionChangedListener.onSelectionChanged(lastIndex, position);
                }
            }
        });
    }

    /**
     * 设置图片地址，从第一张开始显示
     */
    public void setData(List<String> urls) {
        // The given list is kept by reference, and the adapter reads it when pages are created.
        mUrls = urls;
        mLastIndex = 0;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so matching by identity
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // ViewPager creates and removes pages as the user swipes, and each page is a new
                // SimpleDraweeView that loads its URL.
                SimpleDraweeView page = new SimpleDraweeView(container.getContext());
                page.setImageURI(Uri.parse(mUrls.get(position)));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setOnImageSelectedListener(OnSelectionChangedListener onSelectionChangedListener) {
        mOnSelectionChangedListener = onSelectionChangedListener;
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int lastIndex, int currentIndex);
    }
}
