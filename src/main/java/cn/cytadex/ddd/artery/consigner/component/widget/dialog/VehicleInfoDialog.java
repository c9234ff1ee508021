/*
 * Lets the user pick a vehicle type and then a vehicle length in one full-width bottom dialog,
 * using two panels that swap in place. Each list is split into ViewPager pages of up to six grid
 * cells, and a dot indicator follows the current page. Tapping a type stores mVehicle, and the
 * next button passes it to OnVehicleTypeListener; only setVehicleLengthList builds the length
 * pages and switches to the length panel. Submit reports the type and length together and closes
 * the dialog. Closing, or the back arrow, returns to the type panel and clears the chosen length.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.adapter.BasicAdapter;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ItemVehicleLengthView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.PagerDotView;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TruckMoreChoiceView;
import cn.cytadex.ddd.artery.consigner.model.PagerInfo;
import cn.cytadex.ddd.artery.consigner.model.bean.Vehicle;
import cn.cytadex.ddd.artery.consigner.model.bean.VehicleLength;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;
import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;

import java.util.ArrayList;

/**
 * Call order matters. showView reads mVehicleTypeList once, so setTruckList must run before the
 * view is built. setVehicleLengthList touches the panels and mVehicle, so it must run after
 * showView and after a type has been chosen.
 */
public class VehicleInfoDialog extends BaseDialog {

    private LinearLayout llVehicleType;
    private ViewPager vpVehicleType;
    private PagerDotView cDotVehicleType;

    private LinearLayout llVehicleLength;
    private ImageView ivBack;
    private TextView tvVehicleName;
    private ViewPager vpVehicleLength;
    private PagerDotView cDotVehicleLength;

    /**
     * Holds one PagerInfo per page, pairing that page's inflated view with its grid adapter so
     * instantiateItem can reattach the same view each time.
     */
    private ArrayList<PagerInfo<Vehicle>> mVehicleTypePagerList = new ArrayList<>();
    private ArrayList<PagerInfo<VehicleLength>> mVehicleLengthPagerList = new ArrayList<>();

    private ArrayList<Vehicle> mVehicleTypeList = new ArrayList<>();
    private ArrayList<VehicleLength> mVehicleLengthList = new ArrayList<>();
    /**
     * Holds the index of the tapped cell within its own page, not within the full list, and stays
     * -1 until a cell is tapped.
     */
    private int mChoiceVehicleTypePosition = -1;
    private int mChoiceVehicleLengthPosition = -1;
    private Vehicle mVehicle;
    /**
     * Stays null until a length cell is tapped, and the back arrow resets it to null, so submit
     * only passes after a tap on the length panel.
     */
    private VehicleLength mVehicleLength;
    private OnVehicleTypeListener mOnVehicleTypeListener;
    private OnVehicleInfoChoiceListener mOnVehicleInfoChoiceListener;

    public VehicleInfoDialog(Context context) {
        super(context);
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_vehicle_info;
    }

    @Override protected int getAnimStyle() {
        return R.style.AnimBottomDialog;
    }

    @Override protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    /**
     * Closing also runs the back arrow's handler, so the next show starts on the type panel with
     * no length kept.
     */
    @Override public void cancel() {
        super.cancel();
        ivBack.performClick();
    }

    @Override protected void showView(View view) {
        llVehicleType = (LinearLayout) view.findViewById(R.id.ll_vehicle_type);
        vpVehicleType = (ViewPager) view.findViewById(R.id.vp_vehicle_type);
        cDotVehicleType = (PagerDotView) view.findViewById(R.id.c_dot_vehicle_type);

        llVehicleLength = (LinearLayout) view.findViewById(R.id.ll_vehicle_length);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvVehicleName = (TextView) view.findViewById(R.id.tv_vehicle_name);
        vpVehicleLength = (ViewPager) view.findViewById(R.id.vp_vehicle_length);
        cDotVehicleLength = (PagerDotView) view.findViewById(R.id.c_dot_vehicle_length);

        // A tap on the root layout closes the dialog through cancel, which also resets the panels.
        view.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                cancel();
            }
        });
        // Next only reports the type, and the panel stays the same. The switch to lengths happens
        // in setVehicleLengthList.
        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mVehicle == null) {
                    ToastUtil.shortToast(mContext, R.string.toast_choice_vehicle_type_please);
                } else {
                    if (mOnVehicleTypeListener != null) {
                        mOnVehicleTypeListener.onChoice(mVehicle);
                    }
                }
            }
        });

        // Returns to the type panel while keeping mVehicle. Only the length choice is dropped.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                llVehicleType.setVisibility(View.VISIBLE);
                llVehicleLength.setVisibility(View.GONE);
                mVehicleLength = null;
            }
        });
        // Submit needs a tapped length. After reporting, cancel also runs the back handler, which
        // clears mVehicleLength for the next use.
        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mVehicleLength == null) {
                    ToastUtil.shortToast(mContext, R.string.toast_choice_vehicle_length_please);
                } else {
                    if (mOnVehicleInfoChoiceListener != null) {
                        mOnVehicleInfoChoiceListener.onChoice(mVehicle, mVehicleLength);
                    }
                    cancel();
                }
            }
        });

        // Type pages are built here once per view creation, from whatever mVehicleTypeList holds
        // at that moment.
        initVehicleTypePager();
    }

    /**
     * 初始化车型ViewPager
     */
    private void initVehicleTypePager() {
        vpVehicleType.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                cDotVehicleType.setSelected(position);
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });

        // Counts pages by ceiling division by six. For 14 types, 14 % 6 = 2 and 14 / 6 = 2, giving
        // 3 pages of 6, 6 and 2. An empty list gives 0 pages.
        int size = mVehicleTypeList.size();
        int sizeMod = size % 6;
        int sizeDivide = size / 6;
        int pageCount = sizeMod == 0 ? sizeDivide : sizeDivide + 1;
        cDotVehicleType.setCount(pageCount);
        for (int i = 0; i < pageCount; i++) {
            View itemPagerView = LayoutInflater.from(mContext).inflate(R.layout.dialog_vehicle_type_and_length_pager, null);
            ArrayList<Vehicle> vehicleTypes = new ArrayList<>();
            // Copies the slice from index i*6 up to i*6+5, stopping early on the last partial
            // page.
            for (int j = 0; j < 6; j++) {
                if (((i * 6) + j) < size) {
                    vehicleTypes.add(mVehicleTypeList.get((i * 6) + j));
                } else {
                    break;
                }
            }
            BasicAdapter<Vehicle> adapter = new BasicAdapter<Vehicle>(mContext) {
                @Override public int getLayoutId() {
                    return R.layout.item_vehicle_type_pager;
                }

                @Override public void getItemView(final int gridPosition, View convertView) {
                    Vehicle vehicle = getItem(gridPosition);
                    TruckMoreChoiceView cTruck = ViewHolder.get(convertView, R.id.c_truck);
                    cTruck.setName(vehicle.getName());
                    cTruck.setImageUri(Uri.parse(vehicle.getVehiclePic()));
                    // gridPosition is local to the page, so the id check stops the same cell
                    // position on another page from also lighting up.
                    if (mChoiceVehicleTypePosition == gridPosition && mVehicle != null && mVehicle.getId().equals(vehicle.getId())) {
                        cTruck.setSelected(true);
                    } else {
                        cTruck.setSelected(false);
                    }
                }
            };
            // The view and adapter are paired here and later joined in instantiateItem, where the
            // GridView receives the adapter.
            final PagerInfo<Vehicle> pagerInfo = new PagerInfo<>();
            adapter.setDataList(vehicleTypes);
            pagerInfo.setAdapter(adapter);
            pagerInfo.setView(itemPagerView);
            mVehicleTypePagerList.add(pagerInfo);
        }

        vpVehicleType.setAdapter(new PagerAdapter() {
            @Override public int getCount() {
                return mVehicleTypePagerList.size();
            }

            @Override public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // Reuses the view stored in PagerInfo instead of inflating a new one. The view is
            // removed in destroyItem and can be added again later.
            @Override public Object instantiateItem(ViewGroup container, int position) {
                final PagerInfo<Vehicle> pagerInfo = mVehicleTypePagerList.get(position);
                View child = pagerInfo.getView();
                GridView gvVehicle = (GridView) child.findViewById(R.id.gv_vehicle);
                gvVehicle.setAdapter(pagerInfo.getAdapter());
                gvVehicle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped position is local to this page, so the item is read from this
                        // page's adapter, not from mVehicleTypeList.
                        mChoiceVehicleTypePosition = position;
                        mVehicle = pagerInfo.getAdapter().getDataList().get(position);
                        // Refreshes every page, not just this one, so a highlight left on another
                        // page clears when the stored id no longer matches it.
                        for (PagerInfo<Vehicle> pagerInfo : mVehicleTypePagerList) {
                            pagerInfo.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
                container.addView(child);
                return child;
            }

            @Override public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // Returning POSITION_NONE makes ViewPager treat each page as changed and rebuild it
            // whenever the pager adapter is notified.
            @Override public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });

        // Starts on the first page and syncs the dots, since onPageSelected does not fire for the
        // initial page.
        vpVehicleType.setCurrentItem(0);
        cDotVehicleType.setSelected(0);
    }

    /**
     * 初始化车长ViewPager
     */
    private void initVehicleLengthPager() {
        vpVehicleLength.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                cDotVehicleLength.setSelected(position);
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });

        // Uses the same ceiling-by-six paging as the type pager. For example, 7 lengths give 2
        // pages of 6 and 1.
        int size = mVehicleLengthList.size();
        int sizeMod = size % 6;
        int sizeDivide = size / 6;
        int pageCount = sizeMod == 0 ? sizeDivide : sizeDivide + 1;
        cDotVehicleLength.setCount(pageCount);
        for (int i = 0; i < pageCount; i++) {
            View itemPagerView = LayoutInflater.from(mContext).inflate(R.layout.dialog_vehicle_type_and_length_pager, null);
            ArrayList<VehicleLength> vehicleTypes = new ArrayList<>();
            for (int j = 0; j < 6; j++) {
                if (((i * 6) + j) < size) {
                    vehicleTypes.add(mVehicleLengthList.get((i * 6) + j));
                } else {
                    break;
                }
            }

            BasicAdapter<VehicleLength> adapter = new BasicAdapter<VehicleLength>(mContext) {
                @Override public int getLayoutId() {
                    return R.layout.item_vehicle_length_pager;
                }

                @Override public void getItemView(final int gridPosition, View convertView) {
                    VehicleLength vehicleLength = getItem(gridPosition);
                    // Both setLength and setName receive the length string, so the cell's name
                    // shows the same text as its length.
                    final ItemVehicleLengthView cVehicleLength = ViewHolder.get(convertView, R.id.c_vehicle_length);
                    cVehicleLength.setLength(vehicleLength.getVehicleLength());
                    cVehicleLength.setName(vehicleLength.getVehicleLength());
                    // The highlight needs both the page-local index and the id to match, the same
                    // rule the type grid uses.
                    if (mChoiceVehicleLengthPosition == gridPosition && mVehicleLength != null && mVehicleLength.getId().equals(vehicleLength.getId())) {
                        cVehicleLength.setSelected(true);
                    } else {
                        cVehicleLength.setSelected(false);
                    }
                }
            };
            final PagerInfo<VehicleLength> pagerInfo = new PagerInfo<>();
            adapter.setDataList(vehicleTypes);
            pagerInfo.setAdapter(adapter);
            pagerInfo.setView(itemPagerView);
            mVehicleLengthPagerList.add(pagerInfo);
        }

        vpVehicleLength.setAdapter(new PagerAdapter() {
            @Override public int getCount() {
                return mVehicleLengthPagerList.size();
            }

            @Override public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override public Object instantiateItem(ViewGroup container, int position) {
                final PagerInfo<VehicleLength> pagerInfo = mVehicleLengthPagerList.get(position);
                View child = pagerInfo.getView();
                GridView gvVehicle = (GridView) child.findViewById(R.id.gv_vehicle);
                gvVehicle.setAdapter(pagerInfo.getAdapter());
                gvVehicle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position is local to this page, so the length is read from this
                        // page's adapter.
                        mChoiceVehicleLengthPosition = position;
                        mVehicleLength = pagerInfo.getAdapter().getDataList().get(position);
                        // Refreshes all length pages so the previous highlight clears on whichever
                        // page held it.
                        for (PagerInfo<VehicleLength> pagerInfo : mVehicleLengthPagerList) {
                            pagerInfo.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
                container.addView(child);
                return child;
            }

            @Override public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });

        vpVehicleLength.setCurrentItem(0);
        cDotVehicleLength.setSelected(0);
    }

    /**
     * Stores the given type after the base show, so next can report it without a tap. With null,
     * next shows the prompt toast until a type cell is tapped.
     */
    public void showDialog(Vehicle vehicle) {
        super.showDialog();
        this.mVehicle = vehicle;
    }

    public ArrayList<Vehicle> getTruckList() {
        return mVehicleTypeList;
    }

    /**
     * Stores the list reference only, with no rebuild. Its contents are read when showView builds
     * the type pages.
     */
    public void setTruckList(ArrayList<Vehicle> mVehicleList) {
        this.mVehicleTypeList = mVehicleList;
    }

    public ArrayList<VehicleLength> getVehicleLengthList() {
        return mVehicleLengthList;
    }

    /**
     * Requires showView to have run, because it uses the panel views, and requires a non-null
     * mVehicle, because its name goes into the title.
     */
    public void setVehicleLengthList(ArrayList<VehicleLength> vehicleLengthList) {
        this.mVehicleLengthList = vehicleLengthList;
        // Drops the pages built for an earlier type so the pager does not add new pages after the
        // old ones.
        mVehicleLengthPagerList.clear();
        initVehicleLengthPager();
        llVehicleType.setVisibility(View.GONE);
        llVehicleLength.setVisibility(View.VISIBLE);
        // Fills the title format string with the chosen type's name so the length panel shows
        // which type it belongs to.
        tvVehicleName.setText(String.format(mContext.getString(R.string.vehicle_type_choiced), mVehicle.getName()));
    }

    public interface OnVehicleTypeListener {
        void onChoice(Vehicle vehicle);
    }

    public void setOnVehicleTypeListener(OnVehicleTypeListener onVehicleTypeListener) {
        this.mOnVehicleTypeListener = onVehicleTypeListener;
    }

    public interface OnVehicleInfoChoiceListener {
        void onChoice(Vehicle vehicle, VehicleLength vehicleLength);
    }

    public void setOnVehicleInfoChoiceListener(OnVehicleInfoChoiceListener onVehicleInfoChoiceListener) {
        this.mOnVehicleInfoChoiceListener = onVehicleInfoChoiceListener;
    }

}
