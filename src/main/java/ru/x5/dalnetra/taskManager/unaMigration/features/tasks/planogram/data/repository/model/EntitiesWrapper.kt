/*
 * Bundles the stored entities that make up one planogram task so they can be passed around
 * together. It holds the task row, its items, an optional planogram with its segments, shelves and
 * positions, and the task's comments and attachments.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model

import ru.x5.dalnetra.aura.common.database.entities.CommentEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramSegmentEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramShelfEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper

/**
 * A plain class rather than a data class, so two instances are equal only by reference; the
 * planogram may be null, while each list may be empty.
 */
class EntitiesWrapper(
    val taskEntity: PlanogramTaskEntity,
    val taskItemEntities: List<PlanogramTaskItemEntity>,
    val planogramEntity: PlanogramTaskPlanogramEntity?,
    val planogramSegmentEntities: List<PlanogramTaskPlanogramSegmentEntity>,
    val planogramShelfEntities: List<PlanogramTaskPlanogramShelfEntity>,
    val planogramPositionEntities: List<PlanogramTaskPlanogramPositionEntity>,
    val commentEntities: List<CommentEntity>,
    val attachmentEntities: List<AttachmentEntitiesWrapper>,
)
