/*
 * Holds the database entities built from one manual task response: the task row, its comments, its
 * attachment groups and its item rows. The item list is replaceable so stored prices can be merged
 * in before saving.
 */
package ru.x5.mrm.manualTask.data

import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.ManualTaskEntity
import ru.x5.mrm.database.entities.ManualTaskItemEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper

class ManualTaskEntitiesWrapper(
    val taskEntity: ManualTaskEntity,
    val commentEntities: List<CommentEntity>,
    val attachmentEntityWrappers: List<AttachmentEntitiesWrapper>,
    var taskItemEntities: List<ManualTaskItemEntity>,
)
