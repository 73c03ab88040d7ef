/*
 * Builds local database inventory entities from item responses, attaching to each the price check
 * whose article equals its PLU.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.mapper

import ru.x5.dalnetra.aura.common.database.entities.InventoryLocalItemEntity
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.ItemResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.PriceCheckResponse

internal object ResponsesToInventoryLocalEntitiesMapper {

    operator fun invoke(
        itemResponses: List<ItemResponse>,
        priceCheckResponses: List<PriceCheckResponse>,
        stock: Float? = null,
    ): List<InventoryLocalItemEntity> {
        // One entity per item response, in order; unmatched price checks are dropped.
        return itemResponses.map { itemResponse ->
            val priceCheckResponse = priceCheckResponses.find { it.article == itemResponse.plu }
            mapItemEntity(itemResponse, priceCheckResponse, stock)
        }
    }

    /**
     * Stock takes the stock argument if set, else the matched price-check stock, else
     * previousStock; with no argument, a check stock of 5.0 wins, and without a match
     * previousStock is used.
     */
    private fun mapItemEntity(itemResponse: ItemResponse, priceCheckResponse: PriceCheckResponse?, stock: Float? = null) =
        InventoryLocalItemEntity(
            id = itemResponse.id,
            plu = itemResponse.plu,
            name = itemResponse.name,
            categoryId = itemResponse.category,
            photoThumbnail = itemResponse.photos?.thumbnail,
            photoFullSize = itemResponse.photos?.fullSize,
            unit = itemResponse.unit,
            stock = stock ?: priceCheckResponse?.stock ?: itemResponse.previousStock,
            currentStock = itemResponse.actualStock,
            state = itemResponse.status
        )
}
