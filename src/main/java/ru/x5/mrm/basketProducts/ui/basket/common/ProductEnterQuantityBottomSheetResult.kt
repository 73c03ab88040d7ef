/*
 * Carries the sheet's outcome: the product's PLU, a nullable quantity, and the new-product flag.
 */
package ru.x5.mrm.basketProducts.ui.basket.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductEnterQuantityBottomSheetResult(
    val plu: String,
    val quantity: Float?,
    val isNewProduct: Boolean,
): Parcelable
