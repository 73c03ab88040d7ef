/*
 * Loads planogram details with their segments, items and attachments, all keyed by pd_id. Segments
 * are nested wrappers whose positions Room resolves in a further query.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramDetailsEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramItemEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramSegmentEntity

/**
 * attachments reads AttachmentEntity's task_id column, which ManualTaskWithAttachments matches
 * against a manual task's id. Here the same column is matched against pd_id, so any attachment
 * whose task_id equals a pd_id is returned as belonging to these details.
 */
@Deprecated("")
class PlanogramDetailsWithItems(
    @Embedded
    val entity: PlanogramDetailsEntity,

    @Relation(
        parentColumn = "pd_id",
        entityColumn = "ps_detail_id",
        entity = PlanogramSegmentEntity::class
    )
    val segmentEntities: List<PlanogramSegmentWithPositions>,

    @Relation(
        parentColumn = "pd_id",
        entityColumn = "pi_detail_id",
        entity = PlanogramItemEntity::class
    )
    val items: List<PlanogramItemEntity>,

    @Relation(
        parentColumn = "pd_id",
        entityColumn = "task_id",
        entity = AttachmentEntity::class
    )
    val attachments: List<AttachmentEntity>
)
