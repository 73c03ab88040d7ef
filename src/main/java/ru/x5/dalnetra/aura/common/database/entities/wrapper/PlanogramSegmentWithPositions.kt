/*
 * Groups a planogram segment entity with a list of position entities and a list of attachment
 * entities in one read-only holder.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramSegmentEntity

@Deprecated("")
class PlanogramSegmentWithPositions(
    val entity: PlanogramSegmentEntity,
    val positionEntities: List<PlanogramPositionEntity>,
    val attachments: List<AttachmentEntity>
)
