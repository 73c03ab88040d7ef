/*
 * Pairs a planogram segment row with its positions, matched by segment_id, and its attachments,
 * matched by owner_id, both against the segment id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.PlanogramPositionEntity
import ru.x5.mrm.database.entities.PlanogramSegmentEntity

/**
 * Serves as the element type of PlanogramDetailsWithItems.segmentEntities.
 */
public class PlanogramSegmentWithPositions(
    @Embedded
    public val entity: PlanogramSegmentEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "segment_id",
        entity = PlanogramPositionEntity::class
    )
    public val positionEntities: List<PlanogramPositionEntity>,

    @Relation(parentColumn = "id", entityColumn = "owner_id", entity = AttachmentEntity::class)
    public val attachments: List<AttachmentEntity>
)
