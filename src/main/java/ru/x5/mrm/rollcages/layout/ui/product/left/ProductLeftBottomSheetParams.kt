/*
 * Parcelable pair of a PLU string and a product unit, so it can be passed inside an Android
 * Bundle.
 */
package ru.x5.mrm.rollcages.layout.ui.product.left

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.core.model.ProductUnit

@Parcelize
class ProductLeftBottomSheetParams(
    val plu: String,
    val unit: ProductUnit,
) : Parcelable
