package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus

/**
 * Read-only UI model of one inventory task product. Equality covers every field, so any changed
 * value, sync status included, yields an unequal instance. Nullable counts, prices and accounted
 * values may be absent.
 */
internal data class UiLocalInventoryTaskProduct(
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
    val productUnitName: String,
    val packageSizeTextHint: String?,
    val accountedQuantity: Double?,
    val accountedPrice: Double?,
    val accountedDelta: Double?,
    val accountedDeltaPrice: Double?,
    val defaultCountText: String,
)
