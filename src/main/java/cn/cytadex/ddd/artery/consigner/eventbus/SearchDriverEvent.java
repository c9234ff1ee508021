/*
 * Carries a SearchDriver reference and is not a PostEvent subtype. setDriver can replace the
 * reference after construction.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

import cn.cytadex.ddd.artery.consigner.model.bean.SearchDriver;

public class SearchDriverEvent {

    private SearchDriver driver;

    public SearchDriverEvent(SearchDriver driver) {
        this.driver = driver;
    }

    public SearchDriver getDriver() {
        return driver;
    }

    public void setDriver(SearchDriver driver) {
        this.driver = driver;
    }
}
