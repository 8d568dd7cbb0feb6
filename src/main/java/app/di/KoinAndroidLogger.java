/*
 * Forwards Koin's log messages to the app Logger under the tag koin_log, choosing debug, info or
 * error by the message level.
 */
package app.di;

import app.bootstrap.log.Logger;

import org.koin.core.logger.Level;

public final class KoinAndroidLogger extends org.koin.core.logger.Logger {
    public KoinAndroidLogger() {
        super(Level.INFO);
    }

    @Override
    public void log(Level level, String msg) {
        // ordinals: 0 = DEBUG, 1 = INFO, 2 = ERROR
        int ordinal = level.ordinal();
        // A level whose ordinal is above 2 matches no branch, so the message is dropped.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    Logger.error("koin_log", msg);
                }
            } else {
                Logger.info("koin_log", msg);
            }
        } else {
            Logger.debug("koin_log", msg);
        }
        
    }
}
