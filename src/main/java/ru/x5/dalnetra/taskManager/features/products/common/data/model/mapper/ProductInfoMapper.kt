/*
 * Turns a product info response into the domain ProductInfo. The product is dropped when its unit
 * cannot be resolved, missing barcodes become an empty list, and a missing category stays null.
 */
package ru.x5.dalnetra.taskManager.features.products.common.data.model.mapper

import kotlin.collections.emptyList
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.products.common.data.model.ProductInfoResponse
import ru.x5.dalnetra.taskManager.features.products.common.domain.model.ProductInfo

internal fun ProductInfoResponse.toProductInfo(): ProductInfo? { // nullable because of the ProductUnit
    // When ProductUnit.of yields null, the whole product becomes null, because ProductInfo
    // requires a non-null unit and the repository filters such products out.
    val productUnit = ProductUnit.of(this.unit) ?: return null
    return ProductInfo(
        id = id,
        plu = plu,
        title = title,
        productUnit = productUnit,
        photoUrl = mainPhoto,
        thumbnailUrl = thumbnailPhoto,
        barcodes = this.barcodes ?: emptyList(),
        categoryUi4 = this.categoryUi4?.toCategoryUi4(),
    )
}
