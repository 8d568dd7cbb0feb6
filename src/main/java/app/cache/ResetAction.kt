/*
 * Runs when a flush channel closes, and only writes a debug log.
 */
package app.cache

import app.bootstrap.log.Logger

internal object ResetAction : () -> Unit {
	override fun invoke() = Logger.debug(StatsServiceImpl.STATS, "reset done and close")
}
