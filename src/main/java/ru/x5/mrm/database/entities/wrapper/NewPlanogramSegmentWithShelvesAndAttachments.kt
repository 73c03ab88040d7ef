/*
 * Loads one new-planogram segment row with its shelves, each carrying its positions, and with the
 * attachments whose parent_id equals the segment's composite_id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.NewPlanogramSegmentEntity
import ru.x5.mrm.database.entities.NewPlanogramShelfEntity

/**
 * Shelves are matched on id and attachments on composite_id, so the parent query must return both
 * columns.
 */
public class NewPlanogramSegmentWithShelvesAndAttachments(
    @Embedded
    public val entity: NewPlanogramSegmentEntity,

    @Relation(parentColumn = "id", entityColumn = "segment_id", entity = NewPlanogramShelfEntity::class)
    public val shelves: List<NewPlanogramShelfWithPositions>,

    @Relation(parentColumn = "composite_id", entityColumn = "parent_id")
    public val attachments: List<AttachmentEntity>
)
