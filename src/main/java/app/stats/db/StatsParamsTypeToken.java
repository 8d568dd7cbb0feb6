package app.stats.db;

import java.util.Map;

/**
 * Subclassing keeps Map<String, ? extends String> in the class metadata, where erasure would
 * otherwise drop it.
 */
public final class StatsParamsTypeToken extends e1.j.c.r.a<Map<String, ? extends String>> {}
