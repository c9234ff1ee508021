/*
 * Carries a LngLatDataResult to subscribers. Its getter is named getLngLat rather than after the
 * field, and there is no setter.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

import cn.cytadex.ddd.artery.consigner.model.net.common.LngLatDataResult;

public class DriverLocEvent extends PostEvent {

    private LngLatDataResult mLngLatDataResult;

    public DriverLocEvent(LngLatDataResult lngLatDataResult) {
        this.mLngLatDataResult = lngLatDataResult;
    }

    public LngLatDataResult getLngLat() {
        return mLngLatDataResult;
    }
}
