/*
 * Parcelable payload returned by the add-product sheet: product fields copied from
 * ProductAddBottomSheetParams plus the quantity the user entered.
 */
package ru.x5.mrm.rollcages.layout.ui.product.add

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.mrm.core.model.ProductUnit

@Parcelize
class AddProductResult(
    val plu: String,
    val name: String?,
    val unit: ProductUnit,
    val categoryCode: String?,
    val ui3Code: String?,
    val ui3: String?,
    val price: Float?,
    val oldPrice: Float?,
    val quantity: Float?
) : Parcelable
