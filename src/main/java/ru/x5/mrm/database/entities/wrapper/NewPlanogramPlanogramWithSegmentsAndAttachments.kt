/*
 * Loads a planogram with its segments, each a wrapper that loads its own shelves and attachments,
 * and with the attachments of the planogram itself.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.NewPlanogramPlanogramEntity
import ru.x5.mrm.database.entities.NewPlanogramSegmentEntity

/**
 * Segments match planogram_id to the planogram's id, but attachments match parent_id to
 * composite_id, not to id. The entity parameter names the table because segments holds wrappers.
 */
class NewPlanogramPlanogramWithSegmentsAndAttachments(
    @Embedded val entity: NewPlanogramPlanogramEntity,

    @Relation(
        entity = NewPlanogramSegmentEntity::class,
        parentColumn = "id",
        entityColumn = "planogram_id")
    val segments: List<NewPlanogramSegmentWithShelvesAndAttachments>,

    @Relation(
        entity = AttachmentEntity::class,
        parentColumn = "composite_id",
        entityColumn = "parent_id")
    val attachments: List<AttachmentEntity>
)
