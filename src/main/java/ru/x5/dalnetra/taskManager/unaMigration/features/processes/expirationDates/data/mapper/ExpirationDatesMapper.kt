/*
 * Converts shelf-life batch responses into domain batches one for one, resolving the action with
 * ShelfLifeAction.fromString and turning a missing action into an empty string and a missing
 * quantity into 0.0.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model.ShelflifeBatchResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.ShelfLifeAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.ShelflifeBatch

private fun List<ShelflifeBatchResponse>.toShelfBatch(): List<ShelflifeBatch> {
    return this.map {
        // The date is kept as the text its toString gives and is not parsed.
        ShelflifeBatch(
            action = ShelfLifeAction.fromString(it.action.orEmpty()),
            quantity = it.quantity ?: 0.0,
            shelfLifeDateTime = it.shelfLifeDateTime.toString()
        )
    }
}
