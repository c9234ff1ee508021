/*
 * Carries a route's id and its two end points as plain strings. Nothing is parsed or checked, and
 * each getter returns null until its setter has run.
 */
package cn.cytadex.ddd.artery.consigner.model.bean;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * A route between two points.
 */
public class Route extends Bean {

    private String id;
    private String startPoint;
    private String endPoint;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }
}
