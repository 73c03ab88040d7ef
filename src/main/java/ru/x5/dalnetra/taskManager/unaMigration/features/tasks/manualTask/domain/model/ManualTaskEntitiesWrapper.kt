/*
 * Groups the database entities for one manual task: the task row, its comments, its attachment
 * wrappers and its item rows.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model

import ru.x5.dalnetra.aura.common.database.entities.CommentEntity
import ru.x5.dalnetra.aura.common.database.entities.ManualTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.ManualTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper

/**
 * Only taskItemEntities is a var, so the item list can be swapped after construction while the
 * other references stay fixed.
 */
class ManualTaskEntitiesWrapper(
    val taskEntity: ManualTaskEntity,
    val commentEntities: List<CommentEntity>,
    val attachmentEntityWrappers: List<AttachmentEntitiesWrapper>,
    var taskItemEntities: List<ManualTaskItemEntity>
)
