/*
 * Parcelable data result pairing a PLU with a quantity that may be null.
 */
package ru.x5.mrm.rollcages.layout.ui.product.left

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductLeftBottomSheetResult(
    val plu: String,
    val quantity: Float?,
) : Parcelable
