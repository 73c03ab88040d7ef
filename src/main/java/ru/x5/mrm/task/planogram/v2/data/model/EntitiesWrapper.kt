/*
 * Holds, side by side, the database rows that are read and written together for a planogram task:
 * the task row, its item rows, an optional planogram row, flat segment, shelf and position lists,
 * comments and attachment wrappers.
 */
package ru.x5.mrm.task.planogram.v2.data.model

import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.PlanogramTaskEntity
import ru.x5.mrm.database.entities.PlanogramTaskItemEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramPositionEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramSegmentEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramShelfEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper

/**
 * planogramEntity is the only nullable field. Segment, shelf and position rows sit in separate
 * flat lists rather than nested under the planogram.
 */
internal class EntitiesWrapper(
	val taskEntity: PlanogramTaskEntity,
	val taskItemEntities: List<PlanogramTaskItemEntity>,
	val planogramEntity: PlanogramTaskPlanogramEntity?,
	val planogramSegmentEntities: List<PlanogramTaskPlanogramSegmentEntity>,
	val planogramShelfEntities: List<PlanogramTaskPlanogramShelfEntity>,
	val planogramPositionEntities: List<PlanogramTaskPlanogramPositionEntity>,
	val commentEntities: List<CommentEntity>,
	val attachmentEntities: List<AttachmentEntitiesWrapper>
)
