/*
 * Builds a domain Product from a product response and an optional photo, with the same field
 * defaults as ExpirationDatesProductDistinctByActionMapper, but it keeps every batch with a
 * recognized action, duplicates included. Missing text becomes an empty string, missing numbers
 * 0.0 and a missing markFlag false. The unit comes from ProductUnit.of applied to uomCode.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model.ProductItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model.ShelflifeBatchResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.ShelflifeBatch

object ExpirationDatesProductMapper {
    operator fun invoke(productItemResponse: ProductItemResponse, productPhoto: ProductPhoto?): Product {
        // Batches stay in response order: MARKDOWN 2.0, MARKDOWN 1.0 and one unrecognized action
        // give both MARKDOWN batches, and a null batch list gives an empty list.
        return Product(
            plu = productItemResponse.itemId.orEmpty(),
            name = productItemResponse.name.orEmpty(),
            markFlag = productItemResponse.markFlag ?: false,
            merchandiseGroupId = productItemResponse.merchandiseGroupId.orEmpty(),
            merchandiseGroupName = productItemResponse.merchandiseGroupName.orEmpty(),
            regularPrice = productItemResponse.regularPrice ?: 0.0,
            sellingPrice = productItemResponse.sellingPrice ?: 0.0,
            shelflifeBatch = productItemResponse.shelflifeBatch?.toShelfBatch().orEmpty(),
            stock = productItemResponse.stock ?: 0.0,
            productPhoto = productPhoto,
            productUnit = ProductUnit.of(productItemResponse.uomCode.orEmpty())
        )
    }
}

private fun List<ShelflifeBatchResponse>.toShelfBatch(): List<ShelflifeBatch> {
    // A batch is dropped when ShelfLifeActionMapper returns null for its action, and a missing
    // quantity becomes 0.0.
    return this.mapNotNull {
        ShelfLifeActionMapper(it.action.orEmpty())?.let { action ->
            ShelflifeBatch(
                action = action,
                quantity = it.quantity ?: 0.0,
                shelfLifeDateTime = it.shelfLifeDateTime.toString()
            )
        }
    }
}
