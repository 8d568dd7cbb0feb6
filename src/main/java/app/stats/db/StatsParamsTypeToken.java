/*
 * Captures the generic map-of-strings type so Gson can rebuild stored params.
 */
package app.stats.db;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StatsParamsTypeToken extends TypeToken<Map<String, ? extends String>> {}
