/*
 * Bundles a product's identifiers, name, group, unit, prices, mark flag, stock and optional photo
 * link with three separate lists of dated batches for display; each list is empty unless supplied.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model

import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit

data class UiProductInfo(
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
    val itemsToWriteOff: List<UiExpirationDateProductStack> = listOf(),
    val itemsToMarkdown: List<UiExpirationDateProductStack> = listOf(),
    val itemsToDiscount: List<UiExpirationDateProductStack> = listOf(),
)
