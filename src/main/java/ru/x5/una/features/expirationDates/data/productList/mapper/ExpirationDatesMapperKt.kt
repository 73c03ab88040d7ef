/*
 * Turns shelf-life batch responses into domain batches one for one, passing a null action to
 * ShelfLifeAction.fromString as an empty string and turning a null quantity into 0.0.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper

import ru.x5.una.features.expirationDates.data.productList.model.ShelflifeBatchResponse
import ru.x5.una.kmp.features.expirationDates.domain.model.ShelfLifeAction
import ru.x5.una.kmp.features.expirationDates.domain.model.ShelflifeBatch

private fun List<ShelflifeBatchResponse>.toShelfBatch(): List<ShelflifeBatch> {
    return this.map {
        ShelflifeBatch(
            action = ShelfLifeAction.fromString(it.action.orEmpty()),
            quantity = it.quantity ?: 0.0,
            shelfLifeDateTime = it.shelfLifeDateTime.toString()
        )
    }
}
