/*
 * Parcelable input of ProductAddBottomSheet: fields shown in the product card and copied into
 * AddProductResult; unit also picks the quantity formatter and suffix.
 */
package ru.x5.mrm.rollcages.layout.ui.product.add

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.mrm.core.model.ProductUnit

@Parcelize
class ProductAddBottomSheetParams(
    val name: String?,
    val plu: String,
    val unit: ProductUnit,
    val categoryCode: String?,
    val ui3Code: String?,
    val ui3: String?,
    val price: Float?,
    val oldPrice: Float?,
    val photoThumbnail: String?
) : Parcelable
