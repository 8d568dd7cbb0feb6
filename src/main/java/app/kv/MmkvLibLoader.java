/*
 * MMKV calls loadLibrary to load its native library, which goes through ReLinker with the context
 * held in AppUtils.appContextRef.
 */
package app.kv;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;
import com.tencent.mmkv.MMKV;

import app.bootstrap.log.Logger;

import common.util.AppUtils;

public final class MmkvLibLoader implements MMKV.LibLoader {

    @Override
    public void loadLibrary(String libName) {
        Context context = AppUtils.appContextRef.get();
        if (context != null) {
            ReLinker.loadLibrary(context, libName);
        } else {
            // If the reference has been cleared, nothing is loaded and only an error is logged.
            Logger.error("BczKvMgr", "load failed ");
        }
    }
}
