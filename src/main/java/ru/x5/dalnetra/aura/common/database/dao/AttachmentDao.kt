/*
 * Room access to attachments grouped by parent id. updateAttachmentsSuspend swaps a set of
 * parents' attachments for the new ones in one transaction, and the other methods read by parent
 * or by id.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.filterByMimeType

@Deprecated("")
@Dao
interface AttachmentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(list: List<AttachmentEntity>)

    @Query("SELECT * FROM attachment WHERE parent_id = :parentId")
    suspend fun getByParentId(parentId: String): List<AttachmentEntity>

    @Query("DELETE FROM attachment WHERE parent_id in (:parentIds)")
    suspend fun nukeByParentIdsSuspend(parentIds: List<String>)

    /**
     * The delete uses every parent id in the unfiltered list. A parent whose entries are all
     * dropped by filterByMimeType therefore ends up with no attachments. The delete and the insert
     * commit together, so readers never see the gap between them.
     */
    @Transaction
    suspend fun updateAttachmentsSuspend(wrapperList: List<AttachmentEntitiesWrapper>) {
        nukeByParentIdsSuspend(wrapperList.map { it.parentId })
        val attachments = wrapperList.filterByMimeType().flatMap { it.attachmentEntities }
        insertAllSuspend(attachments)
    }

    @Query("SELECT * FROM attachment WHERE id = :id LIMIT 1")
    suspend fun getByIdSuspend(id: Int): AttachmentEntity?
}
