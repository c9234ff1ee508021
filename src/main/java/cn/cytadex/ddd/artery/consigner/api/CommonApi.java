/*
 * Thin wrappers for shared lookup endpoints: each method fills a fresh parameter map and sends a
 * named action through BaseApi. Nothing is returned directly; the result reaches the listener
 * given at construction, and the listener can tell results apart by the action name on the Result.
 */
package cn.cytadex.ddd.artery.consigner.api;

import android.content.Context;

import cn.cytadex.ddd.artery.consigner.net.IActionListener;

import java.io.File;
import java.util.HashMap;

public class CommonApi extends BaseApi {

    public CommonApi(Context context, IActionListener iActionListener) {
        super(context, iActionListener);
    }

    public void getTruckList(){
        HashMap<String, String> params = ApiController.getParams();
        // The paging values are fixed strings, page "0" with a count of "1000", and callers cannot
        // change them.
        params.put("pageId", "0");
        params.put("pageCount", "1000");

        request("TRUCK_LIST", params, "");
    }

    public void vehicleLengthListByType(String vehicleTypeId){
        HashMap<String, String> params = ApiController.getParams();
        params.put("vehicleTypeId", vehicleTypeId);

        request("VEHICLE_LENGTH_LIST_BY_TYPE", params, "");
    }

    public void shipLineList(){
        HashMap<String, String> params = ApiController.getParams();

        request("SHIP_LINE_LIST", params, "");
    }

    public void shipLineVehiclePrice(String routeId, String vehicleTypeId, String vehicleLengthId){
        HashMap<String, String> params = ApiController.getParams();
        params.put("routeId", routeId);
        params.put("vehicleTypeId", vehicleTypeId);
        params.put("vehicleLengthId", vehicleLengthId);

        request("SHIP_LINE_VEHICLE_PRICE", params, "");
    }

    /**
     * The version code travels as a string, like every other parameter value here.
     */
    public void checkVersion(String channelId, String versionCode){
        HashMap<String, String> params = ApiController.getParams();
        params.put("channelId", channelId);
        params.put("versionCode", versionCode);

        request("CHECK_VERSION", params, "");
    }

    /**
     * No string parameters are sent; the image goes as one part named "file", and the path is not
     * checked for an existing file before upload.
     */
    public void uploadImage(String imagePath){
        HashMap<String, String> params = ApiController.getParams();

        HashMap<String, File> multiParams = new HashMap<>();
        multiParams.put("file", new File(imagePath));

        // Sent through requestMultipart, so it goes on the multipart queue and a 401 here does not
        // sign the user out.
        requestMultipart("IMAGE_UPLOAD", params, multiParams, "");
    }

    public void searchOpeningBank(String name){
        HashMap<String, String> params = ApiController.getParams();
        params.put("bankName", name);

        request("OPENING_BANK", params, "");
    }
}
