/*
 * Holds one region's code, name, level and parent code as strings, plus sonRegion, a list of
 * Region objects that lets regions nest to any depth. The class does not check that parentCode
 * matches the code of any other region.
 */
package cn.cytadex.ddd.artery.consigner.model.bean;

import cn.cytadex.ddd.artery.consigner.model.Bean;

import java.util.ArrayList;

/**
 * A region (province, city or area) with the regions under it. clone() copies this region alone;
 * the copy shares sonRegion until it is given its own.
 */
public class Region extends Bean implements Cloneable {

    private String code;
    private String name;
    private String level;
    private String parentCode;
    /**
     * Null until set. The getter and setter pass this list itself, so adding to the returned list
     * changes this region and any clone that still shares it.
     */
    private ArrayList<Region> sonRegion;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public ArrayList<Region> getSonRegion() {
        return sonRegion;
    }

    public void setSonRegion(ArrayList<Region> sonRegion) {
        this.sonRegion = sonRegion;
    }

    @Override
    public Region clone() {
        try {
            return (Region) super.clone();
        } catch (CloneNotSupportedException e) {
            // The checked CloneNotSupportedException is rethrown as an AssertionError, so callers
            // need no try block and a failed copy is never returned as null.
            throw new AssertionError(e);
        }
    }
}
