package app.protocol.impl;

import app.kv.KvStore;

import com.cyvofen.platform.api.IProtocol;

import f1.f;
import f1.k.a.l;
import f1.k.b.h;

public final class ProtocolStatus implements IProtocol {
    public final KvStore preference;

    public ProtocolStatus( KvStore preference) {
        h.e(preference, "preference");
        this.preference = preference;
    }

    @Override
    public void check( l<? super Boolean, f> result) {
        h.e(result, "result");
        // Defaults to false, so a fresh or cleared store counts as not yet agreed.
        Boolean agreed = preference.storage.getBoolean("protocol_prompt", false);
        result.invoke(agreed);
    }

    @Override
    public void markRead() {
        // Same key as check; after this, check reports true until the store is cleared.
        preference.storage.putBoolean("protocol_prompt", true);
    }
}
