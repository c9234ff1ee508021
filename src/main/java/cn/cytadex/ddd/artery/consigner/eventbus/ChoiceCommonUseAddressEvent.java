/*
 * Carries one AddressCommonUse reference to subscribers. There is no setter, so the reference is
 * fixed at construction, but the object it points to can still change.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

import cn.cytadex.ddd.artery.consigner.model.net.common.AddressCommonUse;

public class ChoiceCommonUseAddressEvent extends PostEvent {

    private AddressCommonUse mAddressCommonUse;

    public ChoiceCommonUseAddressEvent(AddressCommonUse mAddressCommonUse) {
        // The parameter has the same name as the field, so the this. prefix is what stores the
        // value; without it the field would stay null.
        this.mAddressCommonUse = mAddressCommonUse;
    }

    public AddressCommonUse getAddressCommonUse() {
        return mAddressCommonUse;
    }
}
