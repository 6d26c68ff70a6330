/*
 * Stand-in for the device identifier service's (MSA OAID library) identifiers, handed to
 * IIdentifierListener.OnSupport.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
