package cn.cytadex.ddd.artery.consigner.util.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * Wraps one GeoCoder whose results all go to the listener given at construction; call destroy when
 * done and make no further calls after it.
 */
public class GeoCoderUtil {

    private GeoCoder mSearch = null;

    /**
     * Function Description
     *
     * @param listener listener
     */
    public GeoCoderUtil(OnGetGeoCoderResultListener listener) {
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(listener);
    }

    /**
     * Function Description   根据经纬度反编译地址
     *
     * @param lat Latitude
     * @param lng Longitude
     */
    public void reverseGeoCode(String lat, String lng) {
        // Coordinates are parsed as float, which keeps about seven significant digits, and a
        // malformed or null string throws here before any request is sent.
        LatLng latLng = new LatLng(Float.valueOf(lat), Float.valueOf(lng));
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * Function Description   根据经纬度反编译地址
     *
     * @param lat Latitude
     * @param lng Longitude
     */
    public void reverseGeoCode(double lat, double lng) {
        // Goes through the string overload, so double coordinates are also cut down to float
        // precision.
        reverseGeoCode(String.valueOf(lat), String.valueOf(lng));
    }

    /**
     * Function Description 根据地址反编译经纬度
     *
     * @param city    city
     * @param address address
     */
    public void geoCode(String city, String address) {
        mSearch.geocode(new GeoCodeOption()
                .city(city)
                .address(address));
    }

    /**
     * Function Description onDestroy
     */
    public void destroy() {
        mSearch.destroy();
    }
}
