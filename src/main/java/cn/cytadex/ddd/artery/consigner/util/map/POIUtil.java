/*
 * Runs keyword place searches scoped to a city, using one PoiSearch created when the object is
 * built. The constructor attaches the caller's listener, so results from search are delivered to
 * that listener. destroy releases the PoiSearch and should follow the last search.
 */
package cn.cytadex.ddd.artery.consigner.util.map;

import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;

public class POIUtil {

    private static final String TAG = POIUtil.class.getSimpleName();

    /**
     * A listener that only logs. It logs each result's name and address, or a message when the
     * list is empty, reports detail results as success or failure, and notes indoor results.
     */
    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener(){
        @Override
        public void onGetPoiResult(PoiResult result) {
            // The cast assumes getAllPoi returns an ArrayList; a null result passes to
            // EmptyUtils.isEmpty.
            ArrayList<PoiInfo> allPoi = (ArrayList<PoiInfo>) result.getAllPoi();
            if(!EmptyUtils.isEmpty(allPoi)){
                for(PoiInfo poiInfo:allPoi){
                    String address = poiInfo.address;
                    String name = poiInfo.name;
                    LatLng location = poiInfo.location;

                    LogUtil.e(TAG, "name:"+name + "  address:" +address);
                }
            }else{
                LogUtil.e(TAG, "allPoi is null");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                LogUtil.e(TAG, "搜索失败");
            } else {
                LogUtil.e(TAG, "搜索成功");
            }
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            LogUtil.e(TAG, "onGetPoiIndoorResult");
        }
    };

    /**
     * The field initializer runs before the constructor body, so the instance already exists when
     * the constructor attaches the listener.
     */
    private PoiSearch mSearch = PoiSearch.newInstance();

    public POIUtil(OnGetPoiSearchResultListener poiListener){
        mSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    /**
     * Function Description  根据地址编译经纬度
     *
     * @param city    city
     * @param address address
     */
    public void search(String city,String address) {
        // Searches for the keyword within the city and asks for up to 10 results per page. No page
        // number is set here.
        mSearch.searchInCity(new PoiCitySearchOption()
                .city(city)//必填
                .keyword(address)//必填
                .pageCapacity(10));//默认爲10条
    }

    /**
     * Function Description onDistory
     */
    public void destroy(){
        // mSearch is never recreated, so search should not be called after this.
        mSearch.destroy();
    }
}
