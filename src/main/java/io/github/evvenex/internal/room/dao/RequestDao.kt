/*
 * Declares the Room queries over recorded HTTP exchanges in the Transactions table. Most reads
 * come as a live Flow and as a one-shot suspend call, ordered newest first by sendTime. The short
 * form selects only the list columns, and getAllForTrim gives the id, size and time used to drop
 * old rows.
 */
package io.github.evvenex.internal.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import io.github.evvenex.internal.domain.requests.TrimItem
import io.github.evvenex.internal.domain.requests.data.TransactionFull
import io.github.evvenex.internal.domain.requests.data.TransactionShort
import kotlinx.coroutines.flow.Flow

@Dao
interface RequestDao {
    @Delete
    suspend fun delete(request: TransactionFull)

    /**
     * Inserts the exchange, or replaces the row whose key it already has.
     */
    @Upsert
    suspend fun upsert(request: TransactionFull): Long

    @Query("SELECT * FROM Transactions ORDER BY sendTime DESC")
    fun getAll(): Flow<List<TransactionFull>>

    @Query("SELECT * FROM Transactions ORDER BY sendTime DESC")
    suspend fun getAllSync(): List<TransactionFull>

    /**
     * Reads the twelve list columns only. The embedded error comes back from the error_-prefixed
     * columns, so bodies and headers are never loaded here.
     */
    @Query("SELECT id, method, sendTime, host, path, responseTime, responseStatus, error_name, error_message, responseDefaultType, isViewed, sessionIdentifier FROM Transactions ORDER BY sendTime DESC")
    fun getAllShort(): Flow<List<TransactionShort>>

    @Query("SELECT id, method, sendTime, host, path, responseTime, responseStatus, error_name, error_message, responseDefaultType, isViewed, sessionIdentifier FROM Transactions ORDER BY sendTime DESC")
    suspend fun getAllShortSync(): List<TransactionShort>

    /**
     * Ordered by id and not by sendTime, and it returns at most five unviewed rows.
     */
    @Query("SELECT * FROM Transactions WHERE isViewed = 0 ORDER BY id DESC LIMIT 5")
    suspend fun getFirstFiveNotReaded(): List<TransactionFull>

    /**
     * The Flow emits again on every change to Transactions. A null id makes "id = NULL" match
     * nothing, which gives null.
     */
    @Query("SELECT * FROM Transactions WHERE id = ?")
    fun getById(id: Long?): Flow<TransactionFull?>

    @Query("SELECT * FROM Transactions WHERE id = ?")
    suspend fun getByIdSync(id: Long?): TransactionFull?

    @Query("SELECT id, size, sendTime FROM Transactions ORDER BY sendTime DESC")
    suspend fun getAllForTrim(): List<TrimItem>

    @Query("DELETE FROM Transactions WHERE id = ?")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM Transactions")
    suspend fun deleteAll()

    /**
     * The Boolean is stored as 1 or 0, matching the isViewed = 0 filter above.
     */
    @Query("UPDATE Transactions SET isViewed = :isViewed WHERE id = :id")
    suspend fun updateViewed(id: Long, isViewed: Boolean)

    /**
     * Rows with sendTime exactly equal to the threshold stay.
     */
    @Query("DELETE FROM Transactions WHERE sendTime < ?")
    suspend fun deleteOlderThan(thresholdTime: Long)

    @Query("DELETE FROM Transactions WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)
}
