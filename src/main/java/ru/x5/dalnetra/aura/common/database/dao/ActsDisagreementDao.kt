/*
 * Room access to the disagreement act list: bulk insert with replace on conflict, a full table
 * clear, and a status-filtered observable query. updateActList clears and inserts in one
 * transaction, so afterwards the table holds exactly the given list.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementEntity

@Deprecated("")
@Dao
interface ActsDisagreementDao {

    /**
     * A row with an existing primary key is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActs(list: List<ActDisagreementEntity>)

    @Query(
        """
        DELETE FROM act_disagreement
        """
    )
    suspend fun nukeTable()

    @Transaction
    suspend fun updateActList(list: List<ActDisagreementEntity>) {
        // Clearing first drops acts missing from the new list; an empty list leaves the table
        // empty.
        nukeTable()
        insertActs(list)
    }

    @Query(
        """
        SELECT * FROM act_disagreement
        WHERE status IN (:types)
        """
    )
    /**
     * An empty types list matches no rows, so the Flow emits an empty list.
     */
    fun subscribeOnActListByTypes(types: List<String>):Flow<List<ActDisagreementEntity>>
}
