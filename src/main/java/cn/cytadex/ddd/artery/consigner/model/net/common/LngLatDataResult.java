/*
 * Extends Bean, not Result, so it carries no action or state. Longitude and latitude are strings
 * and need parsing, for example with Double.parseDouble, before any arithmetic.
 */
package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * A longitude and latitude.
 */
public class LngLatDataResult extends Bean {

    private String lng;
    private String lat;

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
