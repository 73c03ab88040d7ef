/*
 * Declares Room access to attachment rows of an act_disagreement record: a live list read by act
 * id, a batch upsert and a batch delete by id. Any write to act_disagreement_attachment makes the
 * list flow emit again.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementAttachmentEntity

@Deprecated("")
@Dao
interface ActDisagreementAttachmentDao {
    @Query("SELECT * FROM act_disagreement_attachment WHERE act_details_id = :actId")
    fun subscribeOnAttachmentListByActId(actId: Long): Flow<List<ActDisagreementAttachmentEntity>>
    /**
     * Replaces any stored row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAttachments(entities: List<ActDisagreementAttachmentEntity>)
    @Query ("DELETE FROM act_disagreement_attachment WHERE id in (:attachmentIds)")
    suspend fun deleteAttachments(attachmentIds: List<Long>)
}
