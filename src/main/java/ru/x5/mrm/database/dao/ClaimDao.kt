/*
 * Defines the Room data-access interface for the claim table. It offers observed reads by id,
 * replacing inserts, a state update and deletes of one claim or of all claims.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.ClaimEntity
import ru.x5.mrm.database.entities.wrapper.ClaimWithEmployeeEntity

@Dao
interface ClaimDao {
    /**
     * Emits every claim row with this id again whenever the claim table changes. getClaimById
     * below limits the result to one row, maps it to ClaimWithEmployeeEntity and emits null when
     * the row is absent.
     */
    @Transaction
    @Query("SELECT * FROM claim where id = :claimId")
    fun getClaimListById(claimId: String): Flow<List<ClaimEntity?>?>?

    @Transaction
    @Query("SELECT * FROM claim where id = :claimId LIMIT 1")
    fun getClaimById(claimId: String): Flow<ClaimWithEmployeeEntity?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(claim: ClaimEntity)

    @Query("UPDATE claim SET state = :newState WHERE id = :taskId")
    suspend fun updateState(taskId: String, newState: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<ClaimEntity>)

    @Query("DELETE FROM claim WHERE id = :claimId")
    suspend fun nukeClaimById(claimId: String)

    @Query("DELETE FROM claim")
    suspend fun nukeTable()
}
