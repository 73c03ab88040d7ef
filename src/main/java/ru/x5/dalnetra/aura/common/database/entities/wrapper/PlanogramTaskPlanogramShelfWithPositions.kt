/*
 * Pairs a task planogram shelf entity with a list of task position entities; it is the shelf
 * element that the segment wrapper nests.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramShelfEntity

@Deprecated("")
class PlanogramTaskPlanogramShelfWithPositions(
    val entity: PlanogramTaskPlanogramShelfEntity,
    val positions: List<PlanogramTaskPlanogramPositionEntity>
)
