/*
 * Declares access to the store_counters table: a replace-on-conflict insert, a delete-all, a
 * replace done as delete then insert, and a stream of at most one row.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.StoreCounterEntity

@Dao
interface StoreCounterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: StoreCounterEntity)

    // Replaces whatever is stored with the given counter in one transaction.
    @Transaction
    suspend fun update(entity: StoreCounterEntity) {
        // Clearing first keeps a single counter row even when the new id differs from the stored
        // one.
        nukeStoreCounterTable()
        insert(entity)
    }

    @Query("SELECT * FROM store_counters LIMIT 1")
    fun subscribeOnStoreCounter(): Flow<List<StoreCounterEntity>>

    @Query("DELETE FROM store_counters")
    suspend fun nukeStoreCounterTable()
}
