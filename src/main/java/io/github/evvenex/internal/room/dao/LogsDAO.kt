/*
 * Declares the Room queries over recorded log lines: writes, newest-first reads, distinct tags and
 * levels for filters, and deletion by age.
 */
package io.github.evvenex.internal.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import io.github.aakira.napier.LogLevel
import io.github.evvenex.internal.domain.logs.LogLine
import kotlinx.coroutines.flow.Flow

@Dao
interface LogsDAO {
    @Upsert
    suspend fun upsert(line: LogLine): Long

    @Query("SELECT * FROM LogLine ORDER BY id DESC")
    fun getAll(): Flow<List<LogLine>>

    @Query("SELECT * FROM LogLine ORDER BY id DESC")
    suspend fun getAllSync(): List<LogLine>

    /**
     * MAX over an empty table is NULL, so this gives null before the first line is stored.
     */
    @Query("SELECT MAX(id) FROM LogLine")
    suspend fun getMaxId(): Long?

    @Query("SELECT DISTINCT tag FROM LogLine")
    fun getUniqueTags(): Flow<List<String>>

    @Query("SELECT DISTINCT level FROM LogLine")
    fun getUniqueLevels(): Flow<List<LogLevel>>

    @Query("DELETE FROM LogLine")
    suspend fun clear()

    /**
     * The comparison is strict, so a line stamped exactly at the threshold is kept.
     */
    @Query("DELETE FROM LogLine WHERE time < ?")
    suspend fun deleteOlderThan(thresholdTime: Long)

    /**
     * Drops the lines older than the logs' time to live.
     */
    suspend fun deleteAllWhichOlderThan() {
        // The threshold is now minus one day. For example, at now = 100,000,000 ms, lines with
        // time below 13,600,000 are deleted.
        deleteOlderThan(System.currentTimeMillis() - LOGS_TIME_TO_LIVE_MILLIS)
    }

    companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
         */
        const val LOGS_TIME_TO_LIVE_MILLIS: Long = 24 * 60 * 60 * 1000L
    }
}
