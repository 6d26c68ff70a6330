package com.dormelor.sdk.library;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Receives the device identifier service's answer and stores the OAID that it gives.
 */
public class OaidListener implements IIdentifierListener {
    private final OaidHelper helper;

    public OaidListener(OaidHelper helper) {
        this.helper = helper;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        LogUtil.debug("", "oaid support=>" + isSupport);
        if (isSupport) {
            helper.setOaid(supplier.getOAID());
        }
    }
}
