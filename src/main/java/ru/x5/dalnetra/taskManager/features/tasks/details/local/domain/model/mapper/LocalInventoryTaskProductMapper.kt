/*
 * Turns task products into quantity-change records with one record per product, in list order.
 * Each record carries the id, both counted quantities and a client update time.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductQuantityChanges
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct

/**
 * Если updatedInClientAt нет, заполняем текущим временем
 */
fun List<LocalInventoryTaskProduct>.toLiProductQuantityChangesList(): List<LiProductQuantityChanges> = mapNotNull(::toLiProductQuantityChanges)

private fun toLiProductQuantityChanges(
    product: LocalInventoryTaskProduct,
): LiProductQuantityChanges {

    // Products that already carry a time keep it. Records from products without one get each their
    // own time, taken when they are mapped.
    val updatedInClientAt: LocalDateTime = product.updatedInClientAt ?: LocalDateTime.now()
    return LiProductQuantityChanges(
        productId = product.id,
        countedQuantityUnits = product.countedQuantityUnits,
        updatedInClientAt = updatedInClientAt,
        countedQuantityPacks = product.countedQuantityPacks,
    )
}
