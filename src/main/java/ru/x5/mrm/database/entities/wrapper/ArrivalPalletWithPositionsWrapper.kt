/*
 * Room fills the pallet from the query row. It then loads each position whose pallet_id equals
 * that pallet's id, so a pallet with no positions gets an empty list.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.ArrivalPalletPositionEntity
import ru.x5.mrm.database.entities.ArrivalsPalletEntity

class ArrivalPalletWithPositionsWrapper(
    @Embedded
    val pallet: ArrivalsPalletEntity,
    @Relation(parentColumn = "id", entityColumn = "pallet_id")
    val positions: List<ArrivalPalletPositionEntity>
)
