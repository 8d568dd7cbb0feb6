package app.kv;

/**
 * An instance is handed to MMKV during startup. The class declares no members.
 */
public class MmkvLogHandler {
}
