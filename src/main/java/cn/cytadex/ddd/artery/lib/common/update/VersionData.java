/*
 * Plain data holder for one server version record, with only getters and setters; being
 * Serializable it can be put into an Intent or Bundle extra. UpdateDialog reads the version name
 * and description from it.
 */
package cn.cytadex.ddd.artery.lib.common.update;

import java.io.Serializable;

/**
 * 版本信息: the newest version the server offers, the apk url and whether the update is forced.
 */
public class VersionData implements Serializable {

    /**
     * Kept as a String; no version comparison happens in this class.
     */
    private String versionCode;

    private String versionName;

    private String description;

    private String url;

    private boolean force;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
