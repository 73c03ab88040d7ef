/*
 * Pairs a product from the shared product UI component with the price tag type it needs.
 */
package ru.x5.mrm.oldPrice.ui.component

import ru.x5.mrm.composeUiComponents.product.oldPrice.UiOldPriceProduct as UiProduct
import ru.x5.mrm.oldPrice.domain.PriceTagType

data class UiOldPriceProduct(
    val product: UiProduct,
    val priceTagType: PriceTagType,
)
