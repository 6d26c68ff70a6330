/*
 * Stand-in for the device identifier service's (MSA OAID library) listener: what
 * MdidSdkHelper.InitSdk answers to.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
