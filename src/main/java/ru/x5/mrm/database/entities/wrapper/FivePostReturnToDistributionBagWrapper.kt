/*
 * Groups a return-to-distribution bag with the parcels packed into it.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagParcelEntity

/**
 * Parcels are the rows whose return_bag_id equals this bag's id; the entity is named explicitly
 * even though it is the same type as the list elements.
 */
data class FivePostReturnToDistributionBagWrapper(
    @Embedded
    val bag: FivePostReturnToDistributionBagEntity,
    @Relation(
        entity = FivePostReturnToDistributionBagParcelEntity::class,
        parentColumn = "id",
        entityColumn = "return_bag_id"
    )
    val parcels: List<FivePostReturnToDistributionBagParcelEntity>
)
