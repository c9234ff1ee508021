/*
 * Adds a VersionData object from the shared update library as data to Result's action and state;
 * data is null until set.
 */
package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.lib.common.update.VersionData;

/**
 * Result whose data is the latest app version.
 */
public class AppVersionResult extends Result {

    private VersionData data;

    public VersionData getData() {
        return data;
    }

    public void setData(VersionData data) {
        this.data = data;
    }
}
