/*
 * Builds one product entity for each roll cage item. The name, merchandise group, prices and unit
 * come from the price check whose article equals the item's plu. Quantities, status and photo
 * links come from the item itself, and each entity gets the given rollCageId.
 */
package ru.x5.mrm.rollcages.layout.data.repository.product.mapper

import ru.x5.mrm.database.entities.LayoutRcProductEntity
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.rollcages.layout.data.api.response.RollCageItemResponse

object RollCageItemResponseToProductEntityMapper : (String, List<RollCageItemResponse>, List<PriceCheckResponse>) -> List<LayoutRcProductEntity> {

    override operator fun invoke(
        rollCageId: String,
        response: List<@JvmSuppressWildcards RollCageItemResponse>,
        priceChecksResponse: List<@JvmSuppressWildcards PriceCheckResponse>
    ): List<LayoutRcProductEntity> {
        // The output keeps the input order and size, and an empty item list gives an empty list.
        return response.map { rollCageItem ->
            val priceCheck = priceChecksResponse.find { it.article == rollCageItem.plu }

            LayoutRcProductEntity(
                plu = rollCageItem.plu,
                name = priceCheck?.shortName,
                ui3Code = priceCheck?.merchandiseGroupId,
                ui3 = priceCheck?.merchandiseGroupName,
                rollCageId = rollCageId,
                postedQuantity = rollCageItem.postedQuantity,
                status = rollCageItem.status,
                quantity = rollCageItem.quantity,
                sellingPrice = priceCheck?.sellingPrice,
                regularPrice = priceCheck?.regularPrice,
                unit = priceCheck?.unitOfMeasureCode,
                photoThumbnail = rollCageItem.photos?.thumbnail,
                photoFullSize = rollCageItem.photos?.fullSize
            )
        }
    }
}
