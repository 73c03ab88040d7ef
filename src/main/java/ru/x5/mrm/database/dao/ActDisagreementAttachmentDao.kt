/*
 * Declares Room access to disagreement-act attachment rows: a batch insert that overwrites rows
 * with a clashing key, a live query of one act's attachments that re-emits when the table changes,
 * and a batch delete by id list.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.ActDisagreementAttachmentEntity

@Dao
interface ActDisagreementAttachmentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAttachments(entities: List<ActDisagreementAttachmentEntity>)

    @Query("SELECT * FROM act_disagreement_attachment WHERE act_details_id = :actId")
    fun subscribeOnAttachmentListByActId(actId: Long): Flow<List<ActDisagreementAttachmentEntity>>

    @Query("DELETE FROM act_disagreement_attachment WHERE id in (:attachmentIds)")
    suspend fun deleteAttachments(attachmentIds: List<Long>)
}
