/*
 * Forms the segment level of the planogram-task tree: a segment row with its shelves, matched by
 * segment_id, and attachments whose parent_id equals the segment's composite_id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramSegmentEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramShelfEntity

/**
 * Unlike the shelf relation, attachments names no entity, so Room takes the table from the
 * AttachmentEntity element type.
 */
public class PlanogramTaskSegmentWithShelvesAndAttachments(
    @Embedded
    public val entity: PlanogramTaskPlanogramSegmentEntity,

    @Relation(parentColumn = "id", entityColumn = "segment_id", entity = PlanogramTaskPlanogramShelfEntity::class)
    public val shelves: List<PlanogramTaskPlanogramShelfWithPositions>,

    @Relation(parentColumn = "composite_id", entityColumn = "parent_id")
    public val attachments: List<AttachmentEntity>
)
