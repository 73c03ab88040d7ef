/*
 * Forms the planogram level of the planogram-task tree: the planogram row, its segments by
 * planogram_id with their shelves and positions, and attachments keyed on composite_id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramSegmentEntity

/**
 * segments names its entity explicitly because the field type is a wrapper, not a table.
 */
public class PlanogramTaskPlanogramWithSegmentsAndAttachments(
    @Embedded
    public val entity: PlanogramTaskPlanogramEntity,

    @Relation(parentColumn = "id", entityColumn = "planogram_id", entity = PlanogramTaskPlanogramSegmentEntity::class)
    public val segments: List<PlanogramTaskSegmentWithShelvesAndAttachments>,

    @Relation(parentColumn = "composite_id", entityColumn = "parent_id")
    public val attachments: List<AttachmentEntity>
)
