/*
 * Works in the reverse direction from PalletArrivalWrapper: it loads a pallet with the arrival it
 * belongs to.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.ArrivalEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalsPalletEntity

/**
 * arrival is matched by arrival_id and declared non-null, so an arrival row is expected to exist
 * for every pallet loaded.
 */
@Deprecated("")
class PalletWrapper(
    @Embedded
    val pallet: ArrivalsPalletEntity,

    @Relation(
        parentColumn = "arrival_id",
        entityColumn = "arrival_id"
    )
    val arrival: ArrivalEntity
)
