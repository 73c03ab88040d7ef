/*
 * Room access for disagreement-act details and the defect rows tied to them. Writes either upsert
 * by primary key or, through addOrUpdateActDisagreementDetail, delete the row by id and insert it
 * again inside one transaction. getDefectListByActId reads defects once, while the two subscribe
 * methods return a Flow that Room re-runs on table changes and that emits null when no row has the
 * id.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDefectEntity
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDetailsEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ActDisagreementDetailsWithDefects
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ActDisagreementDetailsWrapper

@Deprecated("")
@Dao
interface ActDisagreementDetailsDao {
    /**
     * Добавляет или заменяет переданный объект
     */
    @Upsert
    suspend fun insert(entity: ActDisagreementDetailsEntity)

    /**
     * Each element of the list is inserted or, when its primary key already exists, updated.
     */
    @Upsert
    suspend fun insertAll(list: List<ActDisagreementDetailsEntity>)

    @Query(
        """
        SELECT * FROM act_disagreement_details_defect
        WHERE act_disagreement_details_id = :id
        """
    )
    /**
     * Returns an empty list when the act has no defects; the result is read once, so later changes
     * are not seen.
     */
    suspend fun getDefectListByActId(id: Long): List<ActDisagreementDefectEntity>

    /**
     * Полностью заменяет информацию о документе
     */
    @Transaction
    suspend fun addOrUpdateActDisagreementDetail(entity: ActDisagreementDetailsEntity) {
        // The delete and the insert share one transaction, so if insert fails the delete is rolled
        // back and the old row stays.
        nukeActDisagreementDetailsById(entity.id)
        insert(entity)
    }

    @Query(
        """
        DELETE FROM act_disagreement_details
        WHERE id = :id
        """
    )
    /**
     * Has no effect when no row has the given id.
     */
    suspend fun nukeActDisagreementDetailsById(id: Long)

    @Transaction
    @Query(
        """
        SELECT * FROM act_disagreement_details
        WHERE id = :id
        """
    )
    fun subscribeOnActDisagreementDetailsWithAttachmentsById(id: Long): Flow<ActDisagreementDetailsWithDefects?>

    @Query(
        """
        SELECT * FROM act_disagreement_details
        WHERE id = :id
        """
    )
    fun subscribeOnActDisagreementDetailsById(id: Long): Flow<ActDisagreementDetailsWrapper?>

}
