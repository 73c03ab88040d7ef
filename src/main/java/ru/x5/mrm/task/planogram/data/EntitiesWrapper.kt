/*
 * Groups what one planogram task becomes for storage: the task row, its single planogram, flat
 * lists of segments, shelves, positions, items and comments, and attachment wrappers for the
 * planogram, segments and comments.
 */
package ru.x5.mrm.task.planogram.data

import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.NewPlanogramEntity
import ru.x5.mrm.database.entities.NewPlanogramItemEntity
import ru.x5.mrm.database.entities.NewPlanogramPlanogramEntity
import ru.x5.mrm.database.entities.NewPlanogramPositionEntity
import ru.x5.mrm.database.entities.NewPlanogramSegmentEntity
import ru.x5.mrm.database.entities.NewPlanogramShelfEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper

/**
 * Rows are held only as flat lists; parents and children are linked through their id and composite
 * id fields, not by nesting.
 */
class EntitiesWrapper(
    val taskEntity: NewPlanogramEntity,
    val planogramEntity: NewPlanogramPlanogramEntity,
    val planogramAttachmentEntities: List<AttachmentEntitiesWrapper>,
    val segmentEntities: List<NewPlanogramSegmentEntity>,
    val segmentAttachmentEntities: List<AttachmentEntitiesWrapper>,
    val shelfEntities: List<NewPlanogramShelfEntity>,
    val positionEntities: List<NewPlanogramPositionEntity>,
    val taskItemEntities: List<NewPlanogramItemEntity>,
    val commentEntities: List<CommentEntity>,
    val commentAttachmentEntities: List<AttachmentEntitiesWrapper>
)
