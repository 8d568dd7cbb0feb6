/*
 * An empty converter class, held as one instance by StatsDaoImpl.
 */
package app.stats.db;

public final class StatsTypeConverters {}
