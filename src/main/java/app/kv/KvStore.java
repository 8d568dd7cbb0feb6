package app.kv;

import com.tencent.mmkv.MMKV;

/**
 * A key-value store over one MMKV instance; callers read and write through storage.
 */
public final class KvStore {
    public final MMKV storage;

    public KvStore(MMKV storage) {
        this.storage = storage;
    }
}
