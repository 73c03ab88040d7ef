/*
 * Pairs one new-planogram shelf row with every position row whose shelf_id equals the shelf's id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.NewPlanogramPositionEntity
import ru.x5.mrm.database.entities.NewPlanogramShelfEntity

/**
 * Serves as the shelf level nested inside NewPlanogramSegmentWithShelvesAndAttachments.
 */
public class NewPlanogramShelfWithPositions(
    @Embedded
    public val entity: NewPlanogramShelfEntity,

    @Relation(parentColumn = "id", entityColumn = "shelf_id")
    public val positions: List<NewPlanogramPositionEntity>
)
