/*
 * Middle level of the task planogram nesting: one segment entity with its shelf wrappers and
 * attachments, listed inside the planogram wrapper.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramSegmentEntity

@Deprecated("")
class PlanogramTaskSegmentWithShelvesAndAttachments(
    val entity: PlanogramTaskPlanogramSegmentEntity,
    val shelves: List<PlanogramTaskPlanogramShelfWithPositions>,
    val attachments: List<AttachmentEntity>
)
