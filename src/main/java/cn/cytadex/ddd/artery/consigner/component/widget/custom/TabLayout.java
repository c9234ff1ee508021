/*
 * A horizontally scrolling tab bar whose tabs are TextViews placed in one inner LinearLayout
 * strip. mTabs and the strip are kept in the same order, and each tab's position is its index.
 * selectTab is the single place where the selection changes. It updates each view's selected state
 * and tells listeners about unselect, select or reselect. setupWithViewPager rebuilds the tabs
 * from the adapter's page titles and links the pager and tabs in both directions.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 可横向滚动的标签栏。第一个加入的标签默认选中；点击标签切换选中并通知监听。
 */
public class TabLayout extends HorizontalScrollView {

    private LinearLayout mTabStrip;
    private ArrayList<Tab> mTabs = new ArrayList<>();
    private ArrayList<OnTabSelectedListener> mListeners = new ArrayList<>();
    /**
     * Null only while there are no tabs, because addTab selects the first tab it adds.
     */
    private Tab mSelectedTab;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the strip to the bar's width when the tabs are narrower. The
        // weight of 1 given to each tab in addTab then spreads that space evenly.
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        // The position is taken before adding, so the first tab gets 0, the second 1, and so on,
        // which matches its index in mTabs.
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mTabStrip.addView(tab.mView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        // Selecting the first tab here fires onTabSelected for it to every listener already
        // registered.
        if (mSelectedTab == null) {
            selectTab(tab);
        }
    }

    public int getTabCount() {
        return mTabs.size();
    }

    /**
     * 没有标签时为 -1
     */
    public int getSelectedTabPosition() {
        return mSelectedTab == null ? -1 : mSelectedTab.mPosition;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    private void selectTab(Tab tab) {
        // Tapping the tab that is already selected only reports onTabReselected and changes no
        // state.
        if (tab == mSelectedTab) {
            for (OnTabSelectedListener listener : mListeners) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab oldTab = mSelectedTab;
        mSelectedTab = tab;
        if (oldTab != null) {
            oldTab.mView.setSelected(false);
            for (OnTabSelectedListener listener : mListeners) {
                listener.onTabUnselected(oldTab);
            }
        }
        tab.mView.setSelected(true);
        for (OnTabSelectedListener listener : mListeners) {
            listener.onTabSelected(tab);
        }
    }

    /**
     * 按 ViewPager 的页面标题重建标签，并让标签与页面互相跟随
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        // Clearing mSelectedTab makes the first addTab below select tab 0. The next line then
        // moves the selection to the pager's current page; if that page is 0, this only counts as
        // a reselect.
        mTabStrip.removeAllViews();
        mTabs.clear();
        mSelectedTab = null;
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)));
        }
        if (mTabs.size() > 0) {
            // getCurrentItem must be a valid index into the rebuilt tabs, since mTabs.get would
            // throw otherwise.
            selectTab(mTabs.get(viewPager.getCurrentItem()));
        }
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This check breaks the loop between the two directions. A tap calls
                // setCurrentItem, which raises onPageSelected with a position that already matches
                // the selected tab, so nothing is selected a second time.
                if (position != getSelectedTabPosition()) {
                    selectTab(mTabs.get(position));
                }
            }
        });
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // A tab the user selects moves the pager to the same index.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    public class Tab {
        private TextView mView;
        private int mPosition = -1;

        private Tab() {
            mView = new TextView(getContext());
            mView.setGravity(Gravity.CENTER);
            // 12 dp of side padding turned into pixels, so at density 2.0 it is 24 px.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            mView.setPadding(padding, 0, padding, 0);
            // The text uses the first color while the view is in the selected state and the second
            // color otherwise. selectTab switches between them by calling setSelected.
            mView.setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                    new int[]{Color.parseColor("#2EAF5D"), Color.parseColor("#333333")}));
            mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(Tab.this);
                }
            });
        }

        public Tab setText(int resId) {
            mView.setText(resId);
            return this;
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }

        public int getPosition() {
            return mPosition;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
