/*
 * Holds the ready-to-display data for one product's expiry screen: identity, prices, stock and
 * unit, plus its dated batches already split into three lists by the action each needs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * The three lists default to empty, so a product with no batches can be built without passing
 * them.
 */
public data class UiProductInfo(
    val plu: String,
    val name: String,
    val merchandiseGroupName: String,
    val uomCode: String,
    val regularPrice: Double,
    val sellingPrice: Double,
    val markFlag: Boolean,
    val stock: Double,
    val productUnit: ProductUnit,
    val photoUrl: String?,
    val itemsToWriteOff: List<UiExpirationDateProductStack> = emptyList<UiExpirationDateProductStack>(),
    val itemsToMarkdown: List<UiExpirationDateProductStack> = emptyList<UiExpirationDateProductStack>(),
    val itemsToDiscount: List<UiExpirationDateProductStack> = emptyList<UiExpirationDateProductStack>()
)
