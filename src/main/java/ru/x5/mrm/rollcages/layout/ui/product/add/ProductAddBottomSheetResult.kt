/*
 * Parcelable wrapper that hideBottomSheet delivers, keyed by this class's canonical name.
 */
package ru.x5.mrm.rollcages.layout.ui.product.add

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ProductAddBottomSheetResult(val result : AddProductResult) : Parcelable
