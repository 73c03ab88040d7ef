/*
 * Converts server item responses into local inventory item entities, adding stock from a matching
 * price check when one exists. The object is itself a function: invoke walks the item list, finds
 * a price check for each item, and passes the pair to mapItemEntity.
 */
package ru.x5.mrm.inventory.adaptation.data

import ru.x5.mrm.database.entities.InventoryLocalItemEntity
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.inventory.adaptation.data.api.ItemResponse

/**
 * The result has the same size and order as the item list.
 */
object ResponsesToInventoryLocalEntitiesMapper : (List<ItemResponse>, List<PriceCheckResponse>) -> List<InventoryLocalItemEntity> {
    private fun mapItemEntity(
        itemResponse: ItemResponse,
        priceCheckResponse: PriceCheckResponse?
    ): InventoryLocalItemEntity {
        return InventoryLocalItemEntity(
            id = itemResponse.id,
            plu = itemResponse.plu,
            name = itemResponse.name,
            categoryId = itemResponse.category,
            photoThumbnail = itemResponse.photos?.thumbnail,
            photoFullSize = itemResponse.photos?.fullSize,
            unit = itemResponse.unit,
            // Stock from the price check takes precedence over the stored one
            stock = priceCheckResponse?.stock ?: itemResponse.previousStock,
            currentStock = itemResponse.actualStock,
            state = itemResponse.status
        )
    }

    override fun invoke(
        itemResponses: List<ItemResponse>,
        priceCheckResponses: List<PriceCheckResponse>
    ): List<InventoryLocalItemEntity> {
        return itemResponses.map {
            // The match is the price check's article against the item's PLU, and find returns the
            // first match. When nothing matches, null is passed and the previous stock is used.
            val priceCheckResponse = priceCheckResponses.find { priceCheckResponse -> priceCheckResponse.article == it.plu }
            mapItemEntity(it, priceCheckResponse)
        }
    }
}
