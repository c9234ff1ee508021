/*
 * Carries one City reference, which only the constructor sets because there is no setter.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

import cn.cytadex.ddd.artery.consigner.model.net.common.City;

public class ChoiceOpenCityEvent extends PostEvent {
    private City mCity;

    public ChoiceOpenCityEvent(City mCity) {
        this.mCity = mCity;
    }

    public City getCity() {
        return mCity;
    }
}
