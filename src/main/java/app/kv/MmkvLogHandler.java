/*
 * Declares no members of its own. AppInitializer registers an instance with MMKV at startup.
 */
package app.kv;

import com.tencent.mmkv.MMKVHandler;

public class MmkvLogHandler implements MMKVHandler {
}
