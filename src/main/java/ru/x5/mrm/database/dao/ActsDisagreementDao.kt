/*
 * Declares queries for act_disagreement: replacing the whole table, and a live list filtered by
 * status.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.ActDisagreementEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
@Dao
interface ActsDisagreementDao {
    /**
     * Deletes first and then inserts, inside one transaction. Rows missing from the new list are
     * removed, and observers never see the table empty midway.
     */
    @Transaction
    suspend fun updateActList(list: List<ActDisagreementEntity>) {
        nukeTable()
        insertActs(list)
    }

    @Query("SELECT * FROM act_disagreement WHERE status IN (:types)")
    fun subscribeOnActListByTypes(types: List<String>): Flow<List<ActDisagreementEntity>>

    @Query("DELETE FROM act_disagreement")
    suspend fun nukeTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActs(list: List<ActDisagreementEntity>)
}
