/*
 * Declares the Room queries for recorded exceptions. The upsert adds or replaces a row, getAll
 * streams every row newest first, and the other two read one row or wipe the table.
 */
package io.github.evvenex.internal.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import io.github.evvenex.internal.domain.exceptions.AxerException
import kotlinx.coroutines.flow.Flow

@Dao
interface AxerExceptionDao {
    @Upsert
    suspend fun upsert(exception: AxerException): Long

    @Query("SELECT * FROM AxerException ORDER BY time DESC")
    fun getAll(): Flow<List<AxerException>>

    /**
     * Gives null when no row has the id.
     */
    @Query("SELECT * FROM AxerException WHERE id = ?")
    suspend fun getByIdSync(id: Long): AxerException?

    @Query("DELETE FROM AxerException")
    suspend fun deleteAll()
}
