/*
 * Top of a three-level nesting: a task planogram entity holds segment wrappers, each holding shelf
 * wrappers with positions, plus its own attachment list.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramEntity

@Deprecated("")
class PlanogramTaskPlanogramWithSegmentsAndAttachments(
    val entity: PlanogramTaskPlanogramEntity,
    val segments: List<PlanogramTaskSegmentWithShelvesAndAttachments>,
    val attachments: List<AttachmentEntity>
)
