/*
 * Room DAO for disagreement-act details looked up by incoming_id, plus a one-shot read of an act's
 * defects. Both subscribe queries return Flows that re-emit when the table changes and emit null
 * when no row matches.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.ActDisagreementDefectEntity
import ru.x5.mrm.database.entities.ActDisagreementDetailsEntity
import ru.x5.mrm.database.entities.wrapper.ActDisagreementDetailsWithDefects
import ru.x5.mrm.database.entities.wrapper.ActDisagreementDetailsWrapper

@Dao
interface ActDisagreementDetailsDao {

    /**
     * The transaction keeps the wrapper's related data consistent with the parent row it loads.
     */
    @Transaction
    @Query("SELECT * FROM act_disagreement_details WHERE incoming_id = :id")
    fun subscribeOnActDisagreementDetailsWithAttachmentsById(id: Long): Flow<ActDisagreementDetailsWithDefects?>

    @Transaction
    @Query("SELECT * FROM act_disagreement_details WHERE incoming_id = :id")
    fun subscribeOnActDisagreementDetailsById(id: Long): Flow<ActDisagreementDetailsWrapper?>

    @Query(
        "DELETE FROM act_disagreement_details WHERE incoming_id = :id"
    )
    suspend fun nukeActDisagreementDetailsById(id: Long)

    @Insert(onConflict = REPLACE)
    suspend fun insert(entity: ActDisagreementDetailsEntity)

    /**
     * Deletes rows whose incoming_id equals entity.id, then inserts, all in one transaction so
     * observers never see the row missing.
     */
    @Transaction
    suspend fun addOrUpdateActDisagreementDetail(entity: ActDisagreementDetailsEntity) {
        nukeActDisagreementDetailsById(entity.id)
        insert(entity)
    }

    /**
     * Replaces rows only on conflict and skips the delete step.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertAll(list: List<ActDisagreementDetailsEntity>)

    @Query(
        "SELECT * FROM act_disagreement_defect WHERE act_disagreement_id = :id"
    )
    suspend fun getDefectListByActId(id: Long): List<ActDisagreementDefectEntity>
}
