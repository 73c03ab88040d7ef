/*
 * Pairs a planogram-task shelf row with each position row whose shelf_id equals its id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramPositionEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramShelfEntity

/**
 * Forms the innermost level of the tree under PlanogramTaskWithItemsAndPlanogram.
 */
public class PlanogramTaskPlanogramShelfWithPositions(
    @Embedded
    public val entity: PlanogramTaskPlanogramShelfEntity,

    @Relation(parentColumn = "id", entityColumn = "shelf_id")
    public val positions: List<PlanogramTaskPlanogramPositionEntity>
)
