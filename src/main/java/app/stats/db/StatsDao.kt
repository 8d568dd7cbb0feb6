package app.stats.db;

import androidx.room.Dao;

/**
 * Declares no methods; StatsDaoImpl's callables run their queries directly.
 */
@Dao
public interface StatsDao {}
