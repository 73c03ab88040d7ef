/*
 * Loads an arrival together with the pallets that belong to it.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.ArrivalEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalsPalletEntity

/**
 * pallets collects every ArrivalsPalletEntity sharing this arrival's arrival_id. An arrival
 * without pallets yields an empty list rather than null.
 */
@Deprecated("")
class PalletArrivalWrapper(
    @Embedded
    val arrival: ArrivalEntity,

    @Relation(
        parentColumn = "arrival_id",
        entityColumn = "arrival_id",
        entity = ArrivalsPalletEntity::class
    )
    val pallets: List<ArrivalsPalletEntity>
)
