/*
 * Declares Room access to act_disagreement rows: upsert of one or many entities, a one-off lookup
 * by id, and a flow that emits that row, or null when absent, again after each change to the
 * table.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementEntity

@Dao
@Deprecated("")
interface ActDisagreementDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<ActDisagreementEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ActDisagreementEntity)

    @Query("SELECT * FROM act_disagreement WHERE id = :id")
    suspend fun getByIdSuspend(id: Long): ActDisagreementEntity?

    @Query("SELECT * FROM act_disagreement WHERE id = :id")
    fun subscribeById(id: Long): Flow<ActDisagreementEntity?>
}
