package cn.norvator.photo;

import cn.cytadex.ddd.artery.consigner.common.AppConfig;

import java.util.ArrayList;

/**
 * Big image urls for the test screens, on the app's own server.
 */
public class ImageProvider {

    public static ArrayList<String> getBigImgUrls() {
        ArrayList<String> urls = new ArrayList<>();
        // Yields exactly three urls, big_1.jpg to big_3.jpg, each under AppConfig.getUrlPrefix().
        for (int i = 1; i <= 3; i++) {
            urls.add(AppConfig.getUrlPrefix() + "/image/big_" + i + ".jpg");
        }
        return urls;
    }
}
