/*
 * Builds the request body for one counted task product, writing its client update time as an ISO
 * date-time with timezone.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.remote

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.LocalInventoryProductRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct

fun LocalInventoryTaskProduct.toLocalInventoryProductRequest(): LocalInventoryProductRequest? {
    // A product with no client update time gets no request at all, so the whole mapping returns
    // null instead of sending an empty timestamp.
    val updatedInClientAtString = this.updatedInClientAt
        ?.let { LocalDateTimeFormat.dateTimeIsoWithTimezone.format(it) } ?: return null
    return LocalInventoryProductRequest(
        id = this.id,
        countedQuantityUnits = this.countedQuantityUnits,
        countedQuantityPacks = this.countedQuantityPacks,
        updatedInClientAt = updatedInClientAtString
    )
}
