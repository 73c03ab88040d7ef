/*
 * Turns a stored price tag entity into the domain price tag record used by the quick actions
 * block.
 */
package ru.x5.dalnetra.features.reMain.quickActions.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.PriceTagEntity
import ru.x5.dalnetra.features.reMain.quickActions.domain.model.PriceTagData

/**
 * Mapper to convert entity to domain model.
 */
object PriceTagDataMapper {
    
    /**
     * Called as PriceTagDataMapper(entity); it copies four fields, renaming productName to name
     * and photo to photoUrl.
     */
    operator fun invoke(entity: PriceTagEntity): PriceTagData {
        return PriceTagData(
            plu = entity.plu,
            name = entity.productName,
            photoUrl = entity.photo,
            layoutTypeName = entity.layoutTypeName
        )
    }
}
