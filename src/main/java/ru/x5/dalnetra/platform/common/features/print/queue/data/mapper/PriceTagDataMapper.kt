/*
 * Maps a stored price tag entity to the domain price tag model.
 */
package ru.x5.dalnetra.platform.common.features.print.queue.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.PriceTagEntity
import ru.x5.dalnetra.platform.common.features.print.queue.domain.model.PriceTagData

internal object PriceTagDataMapper {

    /**
     * Arguments are positional, so their order must match PriceTagData: plu, name, photoUrl,
     * layoutTypeName.
     */
    operator fun invoke(entity: PriceTagEntity): PriceTagData =
        PriceTagData(
            entity.plu,
            entity.productName,
            entity.photo,
            entity.layoutTypeName,
        )
}
