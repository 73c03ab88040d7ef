/*
 * Converts a server pallet position into its database entity, tied to the given pallet id, and
 * copies the thumbnail and full-size photo links when a photo is supplied.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.ArrivalPalletPositionEntity
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ArrivalPalletPositionResponse

internal object ArrivalPalletPositionResponseToArrivalPalletPositionEntityMapper {

    /**
     * The arguments are positional, so their order must follow the entity constructor. A null
     * photo leaves both image fields null.
     */
    operator fun invoke(
        palletId: Long,
        photoItemData: ProductPhoto?,
        response: ArrivalPalletPositionResponse,
    ) = ArrivalPalletPositionEntity(
        response.id,
        palletId,
        response.plu,
        response.itemName,
        response.unitOfMeasureCode,
        response.targetQuantity,
        photoItemData?.photoThumbnail,
        photoItemData?.photoFullSize,
    )
}
