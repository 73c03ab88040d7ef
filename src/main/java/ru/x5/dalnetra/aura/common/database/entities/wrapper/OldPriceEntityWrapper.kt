/*
 * Loads an old-price record together with all of its product rows.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.dalnetra.aura.common.database.entities.OldPriceEntity
import ru.x5.dalnetra.aura.common.database.entities.OldPriceProductEntity

/**
 * productEntities holds every OldPriceProductEntity whose oldprice_id equals this record's
 * oldprice_id, and is empty when there are none.
 */
@Deprecated("")
class OldPriceEntityWrapper(
    @Embedded
    val entity: OldPriceEntity,

    @Relation(
        parentColumn = "oldprice_id",
        entityColumn = "oldprice_id",
        entity = OldPriceProductEntity::class
    )
    val productEntities: List<OldPriceProductEntity>
)
