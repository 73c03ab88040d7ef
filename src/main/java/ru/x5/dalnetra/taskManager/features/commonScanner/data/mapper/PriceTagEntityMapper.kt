/*
 * Copies a domain PriceTag's plu, product name, photo and layout type name into a new
 * PriceTagEntity.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.PriceTagEntity
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.PriceTag

object PriceTagEntityMapper {

    operator fun invoke(priceTag: PriceTag): PriceTagEntity {
        // id is 0 for every entity built here, and the other four fields pass through unchanged.
        return PriceTagEntity(
            id = 0,
            plu = priceTag.plu,
            productName = priceTag.productName,
            photo = priceTag.photo,
            layoutTypeName = priceTag.layoutTypeName
        )
    }
}
