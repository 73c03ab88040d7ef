/*
 * Converts batch responses to domain batches in order, resolving each action through
 * ShelfLifeActionMapper and using 0.0 for a missing quantity; its body matches
 * toShelfBatchDistinct.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper

import ru.x5.una.features.expirationDates.data.productList.model.ShelflifeBatchResponse
import ru.x5.una.kmp.features.expirationDates.domain.model.ShelflifeBatch

// batches with a missing or unknown action are skipped
internal fun List<ShelflifeBatchResponse>.toShelfBatchProduct(): List<ShelflifeBatch> {
    return this.mapNotNull { item ->
        val action = ShelfLifeActionMapper(item.action.orEmpty())
        action?.let {
            // shelfLifeDateTime is stored as the text of its toString value.
            ShelflifeBatch(
                action = it,
                quantity = item.quantity ?: 0.0,
                shelfLifeDateTime = item.shelfLifeDateTime.toString()
            )
        }
    }
}
