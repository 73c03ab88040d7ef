/*
 * Holds the sheet's product values as a kotlinx.serialization value, so it can be encoded and
 * restored. It carries the component's inputs but none of its callbacks.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.enterQuantityBottomSheet.component

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Serializable
internal class ProductEnterQuantityBottomSheetConfig(
    val name: String,
    val plu: String,
    val quantity: Float?,
    val unit: ProductUnit,
    val isNewProduct: Boolean,
    val shouldDismissOnBackPress: Boolean,
)
