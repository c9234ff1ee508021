/*
 * A navigation drawer panel made of a header icon that posts a close request, a merchant name, and
 * a RecyclerView driven by an ExpandableAdapter built from a fixed menu of four groups. Tapping a
 * child item posts a NavItemClickEvent carrying that item's NavType code. setSelect maps such a
 * code back to its group, child and flat positions and pushes them into the adapter as the
 * selected position. The menu built in getData and the positions hardcoded in setSelect must
 * describe the same order, or setSelect will point at the wrong row.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.custom;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.component.adapter.ExpandableAdapter;
import cn.cytadex.ddd.artery.consigner.component.adapter.viewholder.NavGroup;
import cn.cytadex.ddd.artery.consigner.eventbus.DrawerEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.NavItemClickEvent;
import cn.cytadex.ddd.artery.consigner.model.UserPermission;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.lib.expandable_recycler.models.ExpandableGroup;
import cn.cytadex.lib.expandable_recycler.models.ExpandableListPosition;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class NavView extends LinearLayout {

    private ImageView ivNav;
    private TextView tvMerchantName;
    private RecyclerView rvList;

    private ExpandableAdapter mAdapter;

    private int mSelectPosition = 0;

    private final int ITEM_TYPE_COMPANY = 1;
    private final int ITEM_TYPE_DEPARTMENT = 2;
    private final int ITEM_TYPE_EMPLOYEE = 3;

    public NavView(Context context) {
        super(context);
        init();
    }

    public NavView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this. It inflates custom_nav into this view and builds the adapter
     * from getGroup, so the menu is fixed at construction.
     */
    public void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_nav, this);
        ivNav = (ImageView) view.findViewById(R.id.iv_nav);
        tvMerchantName = (TextView) view.findViewById(R.id.tv_merchant_name);
        rvList = (RecyclerView) view.findViewById(R.id.rv_list);

        ivNav.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the header icon asks, through EventBus, for the drawer to close.
                EventBus.getDefault().post(new DrawerEvent(DrawerEvent.CLOSE));
            }
        });

        // The anonymous adapter reads the mAdapter field at click time, and by then the field has
        // already been assigned.
        mAdapter = new ExpandableAdapter(getGroup()) {
            @Override
            public void onChildItemClick(ExpandableListPosition expandableListPosition) {

                // Resolves the clicked row: groupPos picks the NavGroup, and childPos picks the
                // UserPermission inside it, whose code becomes the event payload. For example,
                // group 1, child 1 posts TRANSPORT_PLAN_LIST.
                ExpandableGroup expandableGroup = (ExpandableGroup)mAdapter.getGroups().get(expandableListPosition.groupPos);
                UserPermission userPermission = (UserPermission) expandableGroup.getItems().get(expandableListPosition.childPos);
                EventBus.getDefault().post(new NavItemClickEvent(userPermission.getCode()));
            }
        };

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A null or empty name keeps whatever text the header already shows.
     */
    public void setMerchantName(String name) {
        if (!TextUtils.isEmpty(name)) {
            tvMerchantName.setText(name);
        }
    }

    public ExpandableAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * 设置选中选项
     * @param code
     */
    public void setSelect(String code) {
        // All three positions start at 0, so a code that matches no case selects group 0, child 0
        // and flat position 0. A null code throws NullPointerException at the switch, as Java does
        // for String switches.
        int groupPosition = 0, childPosition = 0, flatListPos = 0 ;
        switch (code) {
            // Flat positions count one row per group header plus one per child, as if every group
            // were expanded. Group 0's header is 0 and its four children are 1 to 4; group 1's
            // header is 5 with children 6 and 7; group 2's header is 8 with child 9; group 3's
            // header is 10 with children 11 and 12.
            case BizzType.NavType.ORDER_CREATE :
                groupPosition = 0;
                childPosition = 0;
                flatListPos = 1;
                break;
            case BizzType.NavType.ORDER_LIST :
                groupPosition = 0;
                childPosition = 1;
                flatListPos = 2;
                break;
            case BizzType.NavType.FAMILIAR_DRIVER :
                groupPosition = 0;
                childPosition = 2;
                flatListPos = 3;
                break;
            case BizzType.NavType.RECEIPTS_ACCOUNT :
                groupPosition = 0;
                childPosition = 3;
                flatListPos = 4;
                break;
            case BizzType.NavType.TRANSPORT_PLAN_CREATE :
                groupPosition = 1;
                childPosition = 0;
                flatListPos = 6;
                break;
            case BizzType.NavType.TRANSPORT_PLAN_LIST :
                groupPosition = 1;
                childPosition = 1;
                flatListPos = 7;
                break;
            case BizzType.NavType.INVOICE_HISTORY :
                groupPosition = 2;
                childPosition = 0;
                flatListPos = 9;
                break;
            case BizzType.NavType.MY_ACCOUNT :
                groupPosition = 3;
                childPosition = 0;
                flatListPos = 11;
                break;
            case BizzType.NavType.SETTING :
                groupPosition = 3;
                childPosition = 1;
                flatListPos = 12;
                break;
            default:break;
        }

        // The adapter's own position object is edited in place. If the adapter returns null, no
        // selection is set and no refresh happens.
        ExpandableListPosition expandableListPosition = mAdapter.getExpandableListPosition();
        if (expandableListPosition != null) {
            expandableListPosition.groupPos = groupPosition;
            expandableListPosition.childPos = childPosition;
            expandableListPosition.flatListPos = flatListPos;
            expandableListPosition.type = ExpandableListPosition.CHILD;
            LogUtil.e("TAG", "nav groupPosition:" + groupPosition);
            LogUtil.e("TAG", "nav childPosition:" + childPosition);
            LogUtil.e("TAG", "nav flatListPos:" + flatListPos);
            // Handing back the edited position and calling notifyDataSetChanged rebinds every row,
            // so the new selection is drawn.
            mAdapter.setExpandableListPosition(expandableListPosition);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The order of groups here fixes the groupPosition values used in setSelect. Each group takes
     * its children from getData, using a code from "1" to "4".
     */
    public ArrayList<NavGroup> getGroup() {
        ArrayList<NavGroup> list = new ArrayList<>();
        list.add(new NavGroup("运单管理", getData("1"), R.mipmap.icon_nav_order));
        list.add(new NavGroup("运输计划", getData("2"), R.mipmap.icon_nav_transport_planning));
        list.add(new NavGroup("发票管理", getData("3"), R.mipmap.icon_nav_invoice));
        list.add(new NavGroup("账号管理", getData("4"), R.mipmap.icon_nav_account));

        return list;
    }

    /**
     * An unknown code falls through to default and returns an empty list, which gives a group with
     * no children.
     */
    public ArrayList<UserPermission> getData(String code) {
        ArrayList<UserPermission> list = new ArrayList<>();
        switch (code) {
            case "1":
                list.add(new UserPermission("下单", BizzType.NavType.ORDER_CREATE));
                list.add(new UserPermission("运单列表", BizzType.NavType.ORDER_LIST));
                list.add(new UserPermission("熟车司机", BizzType.NavType.FAMILIAR_DRIVER));
                list.add(new UserPermission("收款账户", BizzType.NavType.RECEIPTS_ACCOUNT));
                break;
            case "2":
                list.add(new UserPermission("创建新计划", BizzType.NavType.TRANSPORT_PLAN_CREATE));
                list.add(new UserPermission("计划列表", BizzType.NavType.TRANSPORT_PLAN_LIST));
                break;
            case "3":
                list.add(new UserPermission("发票历史", BizzType.NavType.INVOICE_HISTORY));
                break;
            case "4":
                list.add(new UserPermission("我的账户", BizzType.NavType.MY_ACCOUNT));
                list.add(new UserPermission("系统设置", BizzType.NavType.SETTING));
                break;
            default:break;
        }
        return list;
    }

    /**
     * These methods take a Bundle, so they overload rather than override the View state callbacks.
     * The hosting screen has to call them itself to keep the adapter's state when it is recreated.
     */
    public void onSaveInstanceState(Bundle outState) {
        mAdapter.onSaveInstanceState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mAdapter.onRestoreInstanceState(savedInstanceState);
    }
}
