/*
 * Builds a planogram-details tree in which segments, each with positions and attachments, and
 * items both match planogram_id against the details id, while attachments match owner_id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.PlanogramDetailsEntity
import ru.x5.mrm.database.entities.PlanogramItemEntity
import ru.x5.mrm.database.entities.PlanogramSegmentEntity

/**
 * PlanogramSegmentWithPositions uses the same owner_id link, so an attachment row belongs to
 * whichever parent's id equals its owner_id.
 */
public class PlanogramDetailsWithItems(
    @Embedded
    public val entity: PlanogramDetailsEntity,

    @Relation(parentColumn = "id", entityColumn = "planogram_id", entity = PlanogramSegmentEntity::class)
    public val segmentEntities: List<PlanogramSegmentWithPositions>,

    @Relation(parentColumn = "id", entityColumn = "planogram_id", entity = PlanogramItemEntity::class)
    public val items: List<PlanogramItemEntity>,

    @Relation(parentColumn = "id", entityColumn = "owner_id", entity = AttachmentEntity::class)
    public val attachments: List<AttachmentEntity>
)
