/*
 * Reverses PalletArrivalWrapper by pairing one arrival pallet row with the single arrival whose id
 * equals its arrival_id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.ArrivalEntity
import ru.x5.mrm.database.entities.ArrivalsPalletEntity

public class PalletWrapper(
    @Embedded
    public val pallet: ArrivalsPalletEntity,

    @Relation(parentColumn = "arrival_id", entityColumn = "id")
    public val arrival: ArrivalEntity
)
