/*
 * Models one product in a local inventory task and derives its counted quantity, that quantity's
 * price, and its difference from stock. Each derived value is computed once, when the object is
 * built, from the nullable count, package, stock and price fields, using the helpers imported from
 * the model package.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.products.common.domain.model.CategoryUi4
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.multipleIfBothNotNull
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.substractionIfAnyNotNull
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.sumIfAnyNotNull

data class LocalInventoryTaskProduct(
    val id: String,
    val plu: String,
    val title: String,
    val productUnit: ProductUnit,
    val photoUrl: String?,
    val thumbnailUrl: String?,
    val countedQuantityUnits: Double?,
    val countedQuantityPacks: Int?,
    val stockAmount: Double?,
    val quantityPerPackage: Double?,
    val pricePerUnit: Double?,
    val updatedInClientAt: LocalDateTime?,
    val localInventoryTaskProductSyncStatus: LocalInventoryTaskProductSyncStatus,
    val barcodes: List<String>,
    val categoryUi4: CategoryUi4?
) {
    private fun calculateAccountedQuantity() =
        sumIfAnyNotNull(
            multipleIfBothNotNull(countedQuantityPacks?.toDouble(), quantityPerPackage),
            countedQuantityUnits
        )

    private fun calculateAccountedPrice() =
        multipleIfBothNotNull(
            arg1 = accountedQuantity,
            arg2 = pricePerUnit
        )

    /**
     * This must stay above accountedPrice and accountedDelta, because property initializers run
     * top to bottom and calculateAccountedPrice would otherwise read null.
     */
    val accountedQuantity = calculateAccountedQuantity()
    val accountedPrice = calculateAccountedPrice()
    /**
     * This also needs stockAmount and therefore comes after accountedQuantity; accountedDeltaPrice
     * in turn depends on it.
     */
    val accountedDelta = substractionIfAnyNotNull(
        accountedQuantity,
        stockAmount
    )
    val accountedDeltaPrice = multipleIfBothNotNull(
        arg1 = accountedDelta,
        arg2 = pricePerUnit
    )
    /**
     * This depends only on accountedQuantity, so a derived quantity of zero still counts as
     * processed.
     */
    val isProcessed = accountedQuantity != null
}
