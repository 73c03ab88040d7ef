/*
 * Pairs one old-price task entity with its product entities, as produced from a server response.
 */
package ru.x5.mrm.oldPrice.data

import ru.x5.mrm.database.entities.OldPriceEntity
import ru.x5.mrm.database.entities.OldPriceProductEntity

class OldPriceEntityWrapper(
    val entity: OldPriceEntity,
    val productEntities: List<OldPriceProductEntity>
)
