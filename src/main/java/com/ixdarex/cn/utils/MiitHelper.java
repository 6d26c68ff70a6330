/*
 * Asks the MdidSdkHelper library for the device OAID. The library answers by calling OnSupport on
 * this object, which passes the id on to the callback given at construction.
 */
package com.ixdarex.cn.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/*
 * description:通过移动安全联盟(MSA)获取OAID，结果交给AppIdsUpdater
 */
public class MiitHelper implements IIdentifierListener {
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public void getDeviceIds(Context cxt) {
        // The returned code is only logged; the id itself arrives later through OnSupport.
        int code = MdidSdkHelper.InitSdk(cxt, true, this);
        Log.i("MiitHelper", "InitSdk code = " + code);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // When the id is unsupported or no supplier is given, the callback is never invoked.
        if (!isSupport || supplier == null) {
            return;
        }
        if (_listener != null) {
            _listener.OnIdsAvalid(supplier.getOAID());
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }
}
