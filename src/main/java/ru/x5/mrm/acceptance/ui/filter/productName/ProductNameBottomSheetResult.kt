/*
 * Parcelable result that carries a product name string back from a bottom sheet.
 */
package ru.x5.mrm.acceptance.ui.filter.productName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ProductNameBottomSheetResult(
    val productName: String
) : Parcelable
