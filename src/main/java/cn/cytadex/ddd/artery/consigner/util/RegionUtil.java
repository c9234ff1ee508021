/*
 * Converts between a region path and comma-joined strings of its codes or names. In such a path, a
 * province Region's first child is a city and that city's first child is an area. saveLineId and
 * saveLineName write strings that parseLineIdAndName rebuilds into a path, while
 * parseRegionIdAndName rebuilds the path from codes alone by searching the full region tree. The
 * save and getLine methods read only the first child at each level and report the path or its
 * deepest level.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.text.TextUtils;

import cn.cytadex.ddd.artery.consigner.model.bean.Region;

import java.util.ArrayList;

public class RegionUtil {

    /**
     * 保存用户选择的区域的id
     * 直接返回的全部都是id
     *
     * @param region
     * @return
     */
    public static String saveLineId(Region region) {
        // The province code is followed by a comma, and so is the city code when there is one,
        // giving "p," or "p,c," or "p,c,a". String.split drops trailing empty parts, so "p," reads
        // back as one code.
        String saveString = "";
        saveString = saveString + region.getCode() + ",";
        ArrayList<Region> cityRegionList = region.getSonRegion();
        if (!EmptyUtils.isEmpty(cityRegionList)) {
            Region cityRegion = cityRegionList.get(0);
            ArrayList<Region> areaRegionList = cityRegion.getSonRegion();
            saveString = saveString + cityRegion.getCode() + ",";
            if (!EmptyUtils.isEmpty(areaRegionList)) {
                Region areaRegion = areaRegionList.get(0);
                saveString = saveString + areaRegion.getCode();
            }
        }
        return saveString;
    }


    /**
     * 保存用户选择的区域的名称
     *
     * @param region
     * @return
     */
    public static String saveLineName(Region region) {
        String saveString = "";
        // Same layout as saveLineId but with names, so parseLineIdAndName can pair both strings by
        // position.
        saveString = saveString + region.getName() + ",";
        ArrayList<Region> cityRegionList = region.getSonRegion();
        if (!EmptyUtils.isEmpty(cityRegionList)) {
            Region cityRegion = cityRegionList.get(0);
            ArrayList<Region> areaRegionList = cityRegion.getSonRegion();
            saveString = saveString + cityRegion.getName() + ",";
            if (!EmptyUtils.isEmpty(areaRegionList)) {
                Region areaRegion = areaRegionList.get(0);
                saveString = saveString + areaRegion.getName();
            }
        }
        return saveString;
    }

    /***
     * 解析保存的id获得对应的value
     *
     * @param code
     * @return
     */
    public static Region parseRegionIdAndName(String code, ArrayList<Region> list) {
        if(TextUtils.isEmpty(code)){
            return null;
        }
        String province = null;
        String city = null;
        String area = null;
        String[] realCode = code.split(",");
        switch (realCode.length) {
            // Province only: the code is matched as a province, a city and an area.
            case 1://只有省份
                province = realCode[0];
                city = realCode[0];
                area = realCode[0];
                break;
            case 2://省份和城市
                // With two parts area stays null, so the area checks below never match and the
                // result stops at the city.
                province = realCode[0];
                city = realCode[1];
                break;
            case 3://省份城市和区
                province = realCode[0];
                city = realCode[1];
                area = realCode[2];
                break;
        }
        Region rProvince = null;
        Region rCity = null;
        Region rArea = null;
        // Set by any match. The province loop never breaks, so a later match overwrites an earlier
        // one.
        boolean isMatching = false;//是否匹配成功
        if (!EmptyUtils.isEmpty(list)) {
            for (Region provinceTemp : list) {
                // Province-level match for single-code input only; the flag keeps the first
                // province whose code matches.
                if (realCode.length == 1 && !isMatching && province.equals(provinceTemp.getCode())) {
                    rProvince = provinceTemp;
                    isMatching = true;
                }
                ArrayList<Region> listCity = provinceTemp.getSonRegion();
                if (!EmptyUtils.isEmpty(listCity)) {
                    for (Region cityTemp : listCity) {
                        //把城市返回
                        if (city.equals(cityTemp.getCode())) {
                            // For one-part input, city holds the same code, so a city with that
                            // code also matches and replaces the province found above.
                            rProvince = provinceTemp;
                            rCity = cityTemp;
                            isMatching = true;//如果这里匹配了则表示用户选择的就是市
                            if (realCode.length == 2) {
                                // With two parts the city is the target, so the rest of this
                                // province's cities are skipped.
                                break;
                            }
                        }
                        ArrayList<Region> listArea = cityTemp.getSonRegion();
                        if (!EmptyUtils.isEmpty(listArea)) {
                            for (Region areaTemp : listArea) {
                                if (area != null && area.equals(areaTemp.getCode())) {
                                    //市和区都已经匹配上
                                    rProvince = provinceTemp;
                                    rCity = cityTemp;
                                    rArea = areaTemp;
                                    isMatching = true;
                                    // A matching area sets all three levels; the break leaves only
                                    // this city's area list.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            //匹配完成
            if (!isMatching) {
                return null;
            } else {
                //组装返回
                Region data = rProvince.clone();
                if (rCity == null) {
                    // A province-only match gets an empty child list instead of the province's own
                    // cities.
                    data.setSonRegion(new ArrayList<Region>());
                    return data;
                }
                Region cityClone = rCity.clone();
                Region areaClone = null;
                if (rArea != null) areaClone = rArea.clone();
                //区
                ArrayList<Region> areaList = new ArrayList<>();
                //市
                ArrayList<Region> cityList = new ArrayList<>();
                cityList.add(cityClone);
                if (areaClone != null) {
                    areaList.add(areaClone);
                    cityClone.setSonRegion(areaList);
                }
                //组
                data.setSonRegion(cityList);
                return data;
            }
        } else {
            // A list that EmptyUtils reports as empty gives null, just as no match does.
            return null;
        }
    }


    /**
     * 处理存入Id和Name,用于页面的显示
     *
     * @return
     */
    public static Region parseLineIdAndName(String id, String name) {
        // Rebuilds a path from the strings of saveLineId and saveLineName without any lookup. Each
        // level takes the code and name at the same position, so name must split into at least as
        // many parts as id; more than three codes give null. Example: "p,c," with "P,C," gives
        // province p with one city c and no area list.
        if(TextUtils.isEmpty(id)){
            return null;
        }
        Region region = null;
        String[] ids = id.split(",");
        String[] names = name.split(",");
        if (ids.length == 1) {
            region = new Region();
            region.setCode(ids[0]);
            region.setName(names[0]);
        }
        if (ids.length == 2) {
            region = new Region();
            region.setCode(ids[0]);
            region.setName(names[0]);
            Region region2 = new Region();
            region2.setCode(ids[1]);
            region2.setName(names[1]);
            ArrayList<Region> temp = new ArrayList<>();
            temp.add(region2);
            region.setSonRegion(temp);
        }
        if (ids.length == 3) {
            region = new Region();
            region.setCode(ids[0]);
            region.setName(names[0]);
            Region region2 = new Region();
            region2.setCode(ids[1]);
            region2.setName(names[1]);
            ArrayList<Region> temp2 = new ArrayList<>();
            temp2.add(region2);
            region.setSonRegion(temp2);
            Region region3 = new Region();
            region3.setCode(ids[2]);
            region3.setName(names[2]);
            ArrayList<Region> temp3 = new ArrayList<>();
            temp3.add(region3);
            region2.setSonRegion(temp3);
        }
        return region;
    }

//////////////////////////////////////////获取最后的City或者Area///////////////////////////////////////

    /**
     * 直接获取最后一个值
     *
     * @param region
     * @return
     */
    public static String getLineCode(Region region) {
        String saveString = "";
        // Starts with the province code and replaces it with the city's code, then with the area's
        // code if that is non-empty and not the text "null". Example: p, c, a returns "a"; p alone
        // returns "p".
        saveString = saveString + region.getCode();
        ArrayList<Region> cityRegionList = region.getSonRegion();
        if (!EmptyUtils.isEmpty(cityRegionList)) {
            Region cityRegion = cityRegionList.get(0);
            ArrayList<Region> areaRegionList = cityRegion.getSonRegion();
            saveString = "" + cityRegion.getCode();
            if (!EmptyUtils.isEmpty(areaRegionList)) {
                Region areaRegion = areaRegionList.get(0);
                String code = areaRegion.getCode();
                if (!TextUtils.isEmpty(code) && !code.equals("null"))
                    saveString = "" + code;
            }
        }
        return saveString;
    }

    /**
     * 直接获取最后一个值并拼接
     *
     * @param region
     * @return
     */
    public static String getLineName(Region region) {
        // Names are joined with no separator, so "P", "C" and "A" give "PCA"; the area name is
        // added only when the area's code is non-empty.
        String saveString = region.getName();
        ArrayList<Region> cityRegionList = region.getSonRegion();
        if (!EmptyUtils.isEmpty(cityRegionList)) {
            Region cityRegion = cityRegionList.get(0);
            ArrayList<Region> areaRegionList = cityRegion.getSonRegion();
            saveString = saveString + cityRegion.getName();
            if (!EmptyUtils.isEmpty(areaRegionList)) {
                Region areaRegion = areaRegionList.get(0);
                if (!TextUtils.isEmpty(areaRegion.getCode()))
                    saveString = saveString + areaRegion.getName();
            }
        }
        return saveString;
    }


    /**
     * 获取最后一级的名称
     *
     * @param region
     * @return
     */
    public static String getLastLineName(Region region) {
        // Same rule as getLineName, but it keeps only the deepest name: "A" for a full path, or
        // "C" when the area code is empty.
        String saveString = region.getName();
        ArrayList<Region> cityRegionList = region.getSonRegion();
        if (!EmptyUtils.isEmpty(cityRegionList)) {
            Region cityRegion = cityRegionList.get(0);
            ArrayList<Region> areaRegionList = cityRegion.getSonRegion();
            saveString = cityRegion.getName();
            if (!EmptyUtils.isEmpty(areaRegionList)) {
                Region areaRegion = areaRegionList.get(0);
                if (!TextUtils.isEmpty(areaRegion.getCode()))
                    saveString = areaRegion.getName();
            }
        }
        return saveString;
    }
}
