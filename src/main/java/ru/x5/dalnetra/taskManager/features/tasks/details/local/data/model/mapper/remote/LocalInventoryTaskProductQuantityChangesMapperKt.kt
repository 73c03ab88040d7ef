/*
 * Builds the product request body from a recorded quantity change, using the change's product id
 * as the request id.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.remote

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventoryProductRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductQuantityChanges

fun LiProductQuantityChanges.toLocalInventoryProductRequest(): LocalInventoryProductRequest {
    // The update time here is non-nullable, so unlike the task-product mapping this one never
    // returns null.
    val updatedInClientAtString = LocalDateTimeFormat.dateTimeIsoWithTimezone
        .format(this.updatedInClientAt)
    return LocalInventoryProductRequest(
        id = this.productId,
        countedQuantityUnits = this.countedQuantityUnits,
        countedQuantityPacks = this.countedQuantityPacks,
        updatedInClientAt = updatedInClientAtString
    )
}
