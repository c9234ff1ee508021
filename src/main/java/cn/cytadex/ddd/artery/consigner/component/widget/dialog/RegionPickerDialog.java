/*
 * Lets the user choose a province, city and area from a region tree on three linked number wheels
 * in a full-width bottom sheet. showDialog stores the selected region and the province list, fills
 * in a default selection when none is given, and turns the tree into name arrays and wheel
 * positions. showView then binds those arrays to the wheels through initWidget. Changing a higher
 * wheel rebuilds the lower wheels from the first child, and confirming hands the listener a copied
 * province whose first city and first area are the chosen ones.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.model.bean.Region;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import java.util.ArrayList;

import cn.cytadex.ddd.artery.consigner.util.ScreenUtil;
import me.norvator.lib.wheelpicker.NumberPicker;

public class RegionPickerDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {

    private NumberPicker cProvince;
    private NumberPicker cCity;
    private NumberPicker cArea;

    /**
     * Names shown on each wheel; since every wheel starts at 0, a wheel value is also the index
     * into the matching child list.
     */
    private String[] mProvinceArray;
    private String[] mCityArray;
    private String[] mAreaArray;

    /**
     * Province list whose getSonRegion holds cities and, one level down, areas; mRegion is the
     * preselected path, read through the first child at each level.
     */
    private ArrayList<Region> mProvinceList;
    private Region mRegion;

    /**
     * Selected indices into the province list, the selected province's cities and the selected
     * city's areas. They are fields, so they carry over between showings unless a wheel change or
     * a code match resets them.
     */
    private int mCurProvincePosition = 0;
    private int mCurCityPosition = 0;
    private int mCurAreaPosition = 0;

    private OnPickListener mOnPickListener;

    public RegionPickerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_city_picker;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.AnimBottomDialog;
    }

    @Override
    protected int getWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    protected void showView(View view) {
        cProvince = (NumberPicker) view.findViewById(R.id.c_province);
        cCity = (NumberPicker) view.findViewById(R.id.c_city);
        cArea = (NumberPicker) view.findViewById(R.id.c_area);

        view.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPickListener != null) {
                    // cloneRegion copies the child list, so replacing entry 0 below changes only
                    // the copy and leaves mProvinceList as it was. Example: positions 2, 1 and 3
                    // give province 2, whose first city is a copy of its city 1, whose first area
                    // is a copy of that city's area 3.
                    Region province = cloneRegion(mProvinceList.get(mCurProvincePosition));
                    ArrayList<Region> cityList = province.getSonRegion();
                    if (EmptyUtils.isEmpty(cityList)) {
                        ToastUtil.shortToast(mContext, R.string.choice_city_toast);
                        // Returning here skips cancel(), so the dialog stays open when the
                        // province has no cities.
                        return;
                    }

                    Region city = cloneRegion(cityList.get(mCurCityPosition));
                    province.getSonRegion().set(0, city);
                    ArrayList<Region> areaList = city.getSonRegion();
                    // When the city has no areas, the result stops at the city level.
                    if (!EmptyUtils.isEmpty(areaList)) {
                        Region area = cloneRegion(areaList.get(mCurAreaPosition));
                        province.getSonRegion().get(0).getSonRegion().set(0, area);
                    }

                    mOnPickListener.onPick(province);
                }

                cancel();
            }
        });

        // initWidget needs the arrays built by initProvinceData, so nothing is bound when no list
        // was given.
        if (EmptyUtils.isEmpty(mProvinceList)) return;
        initWidget();
    }

    /**
     * 展示选择控件
     */
    public void showDialog(Region region, ArrayList<Region> provinceList) {
        // An empty or null list leaves the dialog unshown. The arrays and positions are computed
        // before super.showDialog(), because initWidget in showView depends on them.
        if (!EmptyUtils.isEmpty(provinceList)) {
            mRegion = region;
            mProvinceList = provinceList;

            setDefaultRegion();
            initProvinceData();
            super.showDialog();
        }
    }

    /**
     * 设置默认省市区
     */
    public void setDefaultRegion() {
        // Without a given region, a fixed province code with one child city code is used; it has
        // no area, so no area position is matched.
        if (mRegion == null) {
            mRegion = new Region();
            mRegion.setCode("650000");
            ArrayList<Region> regions = new ArrayList<>();
            Region cityRegion = new Region();
            cityRegion.setCode("650100");
            regions.add(cityRegion);
            mRegion.setSonRegion(regions);
        }
    }

    /**
     * 初始化省份
     */
    public void initProvinceData() {
        int provinceSize = mProvinceList.size();
        mProvinceArray = new String[provinceSize];
        for (int i = 0; i < provinceSize; i++) {
            Region region = mProvinceList.get(i);
            mProvinceArray[i] = region.getName();

            // Each matching index overwrites the position, so the last match wins; with no match
            // the previous position stays. mRegion.getCode() must not be null here.
            if (mRegion != null && mRegion.getCode().equals(region.getCode())) {
                mCurProvincePosition = i;
            }
        }

        Region province = mProvinceList.get(mCurProvincePosition);
        initCityData(province);
    }

    /**
     * 初始化城市
     */
    public void initCityData(Region province) {
        // Returns without changing mCityArray or going on to the areas when the province has no
        // cities.
        if (province == null || EmptyUtils.isEmpty(province.getSonRegion())) return;
        ArrayList<Region> cityList = province.getSonRegion();
        if (EmptyUtils.isEmpty(cityList)) return;
        int citySize = cityList.size();
        mCityArray = new String[citySize];
        for (int j = 0; j < citySize; j++) {
            Region city = cityList.get(j);
            mCityArray[j] = city.getName();

            // A default region without a first city entry never matches, so the city position stays.
            if (mRegion != null && !EmptyUtils.isEmpty(mRegion.getSonRegion()) && mRegion.getSonRegion().get(0) != null && mRegion.getSonRegion().get(0).getCode().equals(city.getCode())) {
                mCurCityPosition = j;
            }
        }

        // Areas are built for the city at the current position, whether it was matched or carried
        // over.
        Region city = cityList.get(mCurCityPosition);
        initAreaData(city);
    }

    /**
     * 初始化城区
     */
    public void initAreaData(Region cityParams) {
        if (cityParams == null || EmptyUtils.isEmpty(cityParams.getSonRegion())) return;
        ArrayList<Region> areaList = cityParams.getSonRegion();
        if (EmptyUtils.isEmpty(areaList)) return;
        int areaSize = areaList.size();
        mAreaArray = new String[areaSize];
        for (int k = 0; k < areaSize; k++) {
            Region area = areaList.get(k);
            mAreaArray[k] = area.getName();

            if (mRegion != null && !EmptyUtils.isEmpty(mRegion.getSonRegion())) {
                ArrayList<Region> sonRegion = mRegion.getSonRegion();
                Region city = sonRegion.get(0);
                if (city != null) {
                    ArrayList<Region> areaLists = city.getSonRegion();
                    if (!EmptyUtils.isEmpty(areaLists)) {
                        Region areaTemp = areaLists.get(0);
                        String codeTemp = areaTemp.getCode();
                        // The preselected area is the first area of mRegion's first city; a
                        // missing or empty code matches nothing.
                        if (!TextUtils.isEmpty(codeTemp) && codeTemp.equals(area.getCode())) {
                            mCurAreaPosition = k;
                        }
                    }
                }
            }
        }
    }

    /**
     * Each wheel is set up only when its name array is non-empty, with range 0 to length minus 1
     * and the current position as its value.
     */
    private void initWidget() {
        if (mProvinceArray != null && mProvinceArray.length > 0) {
            cProvince.setInputEnable(false);
            cProvince.setWrapSelectorWheel(true);
            cProvince.setFocusableInTouchMode(true);
            cProvince.setDisplayedValues(mProvinceArray);
            cProvince.setMinValue(0);
            cProvince.setMaxValue(mProvinceArray.length - 1);
            cProvince.setValue(mCurProvincePosition);
            cProvince.setFocusable(true);
            cProvince.setOnValueChangedListener(this);
        }

        if (mCityArray != null && mCityArray.length > 0) {
            cCity.setInputEnable(false);
            cCity.setWrapSelectorWheel(true);
            cCity.setFocusableInTouchMode(true);
            cCity.setDisplayedValues(mCityArray);
            cCity.setMinValue(0);
            cCity.setMaxValue(mCityArray.length - 1);
            cCity.setValue(mCurCityPosition);
            cCity.setFocusable(true);
            cCity.setOnValueChangedListener(this);
        }

        if (mAreaArray != null && mAreaArray.length > 0) {
            cArea.setInputEnable(false);
            cArea.setWrapSelectorWheel(true);
            cArea.setFocusableInTouchMode(true);
            cArea.setDisplayedValues(mAreaArray);
            cArea.setMinValue(0);
            cArea.setMaxValue(mAreaArray.length - 1);
            cArea.setValue(mCurAreaPosition);
            cArea.setFocusable(true);
            cArea.setOnValueChangedListener(this);
        }
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        switch (picker.getId()) {
            case R.id.c_province:
                // A new province resets city and area to their first entries and fills both wheels
                // from the province's first city.
                mCurProvincePosition = newVal;
                mCurCityPosition = 0;
                mCurAreaPosition = 0;

                Region province = mProvinceList.get(mCurProvincePosition);
                ArrayList<Region> cityList = province.getSonRegion();
                if (!EmptyUtils.isEmpty(cityList)) {
                    int citySize = cityList.size();
                    mCityArray = new String[citySize];
                    for (int j = 0; j < citySize; j++) {
                        Region city = cityList.get(j);
                        mCityArray[j] = city.getName();
                    }

                    ArrayList<Region> areaList = cityList.get(0).getSonRegion();
                    if (!EmptyUtils.isEmpty(areaList)) {
                        int areaSize = areaList.size();
                        mAreaArray = new String[areaSize];
                        for (int k = 0; k < areaSize; k ++) {
                            Region area = areaList.get(k);
                            mAreaArray[k] = area.getName();
                        }
                    } else {
                        mAreaArray = new String[1];
                        mAreaArray[0] = " ";
                    }

                    cCity.setMaxValue(mCityArray.length - 1);
                    cCity.setValue(mCurCityPosition);
                    cCity.setDisplayedValues(mCityArray);
                    // If the first city has no areas, the area wheel shows one blank entry.
                    cArea.setMaxValue(mAreaArray.length - 1);
                    cArea.setValue(mCurAreaPosition);
                    cArea.setDisplayedValues(mAreaArray);
                } else {
                    // A province without cities gets one blank entry on both the city and area
                    // wheels.
                    mCityArray = new String[1];
                    mCityArray[0] = " ";
                    cCity.setMaxValue(0);
                    cCity.setValue(0);
                    cCity.setDisplayedValues(mCityArray);
                    mAreaArray = new String[1];
                    mAreaArray[0] = " ";
                    cArea.setMaxValue(0);
                    cArea.setValue(0);
                    cArea.setDisplayedValues(mAreaArray);
                }
                break;
            case R.id.c_city:
                mCurCityPosition = newVal;
                mCurAreaPosition = 0;

                // If the lookup throws, for example when the province has no city list, the area
                // wheel is left as it was.
                try {
                    Region city = mProvinceList.get(mCurProvincePosition).getSonRegion().get(mCurCityPosition);
                    ArrayList<Region> areaList = city.getSonRegion();
                    if (!EmptyUtils.isEmpty(areaList)) {
                        int areaSize = areaList.size();
                        mAreaArray = new String[areaSize];
                        for (int j = 0; j < areaSize; j ++) {
                            Region area = areaList.get(j);
                            mAreaArray[j] = area.getName();
                        }
                        cArea.setMaxValue(mAreaArray.length - 1);
                        cArea.setValue(mCurAreaPosition);
                        cArea.setDisplayedValues(mAreaArray);
                    } else {
                        mAreaArray = new String[1];
                        mAreaArray[0] = " ";
                        cArea.setMaxValue(0);
                        cArea.setValue(0);
                        cArea.setDisplayedValues(mAreaArray);
                    }
                } catch (Exception e) {}
                break;
            case R.id.c_area:
                mCurAreaPosition = newVal;
                break;
            default:
                break;
        }
    }

    /**
     * Returns null for null input. The child list is copied with ArrayList.clone, which is
     * shallow: the list can be changed without touching the source, but the Region entries inside
     * it are shared. An empty or null child list is not copied.
     */
    public Region cloneRegion(Region regionParams) {
        Region region = null;

        if (regionParams == null) return region;

        region = new Region();
        region.setCode(regionParams.getCode());
        if (!EmptyUtils.isEmpty(regionParams.getSonRegion())) {
            region.setSonRegion((ArrayList<Region>) regionParams.getSonRegion().clone());
        }
        region.setCode(regionParams.getCode());
        region.setLevel(regionParams.getLevel());
        region.setName(regionParams.getName());
        region.setParentCode(regionParams.getParentCode());
        return region;
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.mOnPickListener = onPickListener;
    }

    public interface OnPickListener {

        void onPick(Region region);
    }
}
