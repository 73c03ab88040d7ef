/*
 * Converts batch responses to domain batches in their original order, resolving each action with
 * ShelfLifeActionMapper and defaulting a null quantity to 0.0.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper

import ru.x5.una.features.expirationDates.data.productList.model.ShelflifeBatchResponse
import ru.x5.una.kmp.features.expirationDates.domain.model.ShelflifeBatch

// batches with a missing or unknown action are skipped
internal fun List<ShelflifeBatchResponse>.toShelfBatchDistinct(): List<ShelflifeBatch> {
    // Repeated actions are all kept here; the product mapper's distinctBy removes them.
    return this.mapNotNull { item ->
        val action = ShelfLifeActionMapper(item.action.orEmpty())
        action?.let {
            ShelflifeBatch(
                action = it,
                quantity = item.quantity ?: 0.0,
                shelfLifeDateTime = item.shelfLifeDateTime.toString()
            )
        }
    }
}
