/*
 * Pairs one roll-cage pallet row with each roll-cage row whose pallet_id equals the pallet's id,
 * giving an empty list when none match.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.RollCageEntity
import ru.x5.mrm.database.entities.RollCagePalletEntity

public class PalletWithRollCagesWrapper(
    @Embedded
    public val entity: RollCagePalletEntity,

    @Relation(parentColumn = "id", entityColumn = "pallet_id", entity = RollCageEntity::class)
    public val rollCages: List<RollCageEntity>,
)
