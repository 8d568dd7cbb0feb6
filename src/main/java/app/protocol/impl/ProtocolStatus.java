/*
 * Stores whether the protocol prompt was accepted as the boolean "protocol_prompt" in KvStore's
 * storage. check reports it, with false when it is unset, and markRead sets it to true.
 */
package app.protocol.impl;

import kotlin.Unit;

import app.kv.KvStore;

import com.cyvofen.platform.api.IProtocol;

import kotlin.jvm.functions.Function1;

public final class ProtocolStatus implements IProtocol {
    public final KvStore preference;

    public ProtocolStatus( KvStore preference) {
        this.preference = preference;
    }

    @Override
    public void check( Function1<? super Boolean, Unit> result) {
        Boolean agreed = preference.storage.getBoolean("protocol_prompt", false);
        // The callback runs synchronously on the caller's thread before check returns.
        result.invoke(agreed);
    }

    @Override
    public void markRead() {
        preference.storage.putBoolean("protocol_prompt", true);
    }
}
