/*
 * Pairs one arrival row with every pallet row whose arrival_id equals the arrival's id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.ArrivalEntity
import ru.x5.mrm.database.entities.ArrivalsPalletEntity

/**
 * PalletWrapper follows the same link in the opposite direction.
 */
public class PalletArrivalWrapper(
    @Embedded
    public val arrival: ArrivalEntity,

    @Relation(parentColumn = "id", entityColumn = "arrival_id")
    public val pallets: List<ArrivalsPalletEntity>,
)
