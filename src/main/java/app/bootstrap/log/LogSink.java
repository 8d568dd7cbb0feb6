/*
 * Marker interface with no methods; Logger holds its DefaultLogSink through this type.
 */
package app.bootstrap.log;

public interface LogSink {
}
