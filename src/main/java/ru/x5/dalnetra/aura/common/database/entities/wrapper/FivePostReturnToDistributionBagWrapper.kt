/*
 * Reads a return bag row with every parcel row whose BAG_COLUMN value equals the bag's, through
 * one Room relation query.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.dalnetra.aura.common.database.entities.FivePostReturnToDistributionBagParcelEntity

/**
 * A bag with no matching parcels still loads, with an empty parcels list.
 */
data class FivePostReturnToDistributionBagWrapper(

    @Embedded
    val bag: FivePostReturnToDistributionBagEntity,

    @Relation(
        parentColumn = FivePostReturnToDistributionBagEntity.BAG_COLUMN,
        entityColumn = FivePostReturnToDistributionBagParcelEntity.BAG_COLUMN,
    )
    val parcels: List<FivePostReturnToDistributionBagParcelEntity>,
)
