/*
 * Shows ten order-status tabs over a ViewPager, with one TestListContentFragment page per tab, all
 * created up front and kept in fragments. onViewCreated builds the titles from string resources,
 * then initTab creates one page per title, attaches a state-saving pager adapter and links the tab
 * strip. titles must be filled before initTab runs, because the page count comes from it.
 * Selecting a page calls that page's sendMessage. The nav icon posts a drawer-open event and the
 * search button opens the order search screen.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderSearchActivity;
import cn.cytadex.ddd.artery.consigner.component.base.BaseFragment;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TabLayout;
import cn.cytadex.ddd.artery.consigner.eventbus.DrawerEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TestOrderListFragment extends BaseFragment {

    @InjectView(R.id.tab)
    TabLayout mTab;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;
    @InjectView(R.id.iv_nav)
    ImageView ivNav;
    @InjectView(R.id.btn_search)
    Button btnSearch;

    /**
     * Filled in onViewCreated. Its length sets the number of pages created, and getPageTitle
     * indexes into it by pager position.
     */
    protected String[] titles;
    public int totalTabNum = 10;//总页面数
    public int openTabNum = 0;//开通颜色页面
    /**
     * Holds one page per title, with list index equal to pager position. instantiateItem replaces
     * entries with the instances the pager actually holds.
     */
    private List<TestListContentFragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test_order_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titles = new String[]{
                getString(R.string.order_tab_all),
                getString(R.string.order_tab_wait_insurance),
                getString(R.string.order_tab_wait_upload_order),
                getString(R.string.order_tab_checking),
                getString(R.string.order_tab_check_unpass),
                getString(R.string.order_tab_check_wait_pay),
                getString(R.string.order_tab_wait_finish),
                getString(R.string.order_tab_finished),
                getString(R.string.order_tab_extension_pay_invoice),
                getString(R.string.order_tab_closed)};
        initTab();
        mViewPager.setCurrentItem(0);
        // With a limit of 10 and only ten pages, every page stays alive next to the current one,
        // so swiping does not destroy and rebuild them.
        mViewPager.setOffscreenPageLimit(10);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position indexes straight into fragments, which follows the adapter's order. For
                // example, swiping to the fourth tab calls fragments.get(3).sendMessage().
                fragments.get(position).sendMessage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_nav, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav:
                // Posts DrawerEvent.OPEN on the default bus for whatever subscriber handles the
                // navigation drawer.
                EventBus.getDefault().post(new DrawerEvent(DrawerEvent.OPEN));
                break;
            case R.id.btn_search:
                startActivity(new Intent(getActivity(), OrderSearchActivity.class));
                break;
        }
    }


    protected void initTab() {
        fragments = new ArrayList<>();


        // Creates pages for indexes 0 to titles.length - 1, each given its index as a string; the
        // third tab gets "2".
        for (int i = 0; i < titles.length; i++) {
            fragments.add(TestListContentFragment.newInstance(String.valueOf(i)));
        }
        // Uses the manager this fragment itself belongs to, so the pages are added to that same
        // manager.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A page the manager restored takes its place in fragments, so onPageSelected
                // acts on the page shown.
                Object page = super.instantiateItem(container, position);
                fragments.set(position, (TestListContentFragment) page);
                return page;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        mTab.setupWithViewPager(mViewPager);
    }
}
