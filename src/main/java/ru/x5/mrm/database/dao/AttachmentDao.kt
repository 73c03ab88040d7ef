/*
 * Defines the Room data-access interface for the attachment table. It reads attachments by id or
 * by parent, deletes them in bulk by parent ids and inserts with replace-on-conflict. One
 * transactional method replaces all attachments of a set of parents in a single step.
 */
package ru.x5.mrm.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ru.x5.mrm.database.dao.filter.filterByMimeType
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper

@Dao
interface AttachmentDao {
    @Query("SELECT * FROM attachment WHERE id=:id")
    suspend fun getByIdSuspend(id: Int): AttachmentEntity

    @Query("SELECT * FROM attachment WHERE parent_id = :parentId")
    suspend fun getByParentId(parentId: String): List<AttachmentEntity>?

    @Query("DELETE FROM attachment WHERE parent_id IN (:parentIds)")
    suspend fun nukeByParentIdsSuspend(parentIds: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSuspend(list: List<AttachmentEntity>)

    /**
     * Runs as one transaction. It first deletes the rows of every parentId in the unfiltered
     * wrappers, then inserts the entities of the wrappers that filterByMimeType returns. Rows
     * whose parents are listed are removed even when filtering keeps none of their new entities.
     */
    @Transaction
    suspend fun updateAttachmentsSuspend(wrapperList: List<AttachmentEntitiesWrapper>) {
        val ids = wrapperList.map { it.parentId }
        nukeByParentIdsSuspend(ids)
        val filteredAttachments = wrapperList.filterByMimeType()
        insertAllSuspend(filteredAttachments.flatMap { it.attachmentEntities })
    }
}
