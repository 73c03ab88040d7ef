/*
 * Serializable result that holds a plu, a quantity that may be null, and a flag marking a new
 * product.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.enterQuantityBottomSheet.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductEnterQuantityBottomSheetResult(
    val plu: String,
    val quantity: Float?,
    val isNewProduct: Boolean
)
