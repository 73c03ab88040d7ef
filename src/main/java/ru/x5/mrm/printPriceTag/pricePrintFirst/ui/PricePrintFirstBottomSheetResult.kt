/*
 * Parcelable wrapper that carries one chosen PriceType, so it can be passed through a Bundle.
 */
package ru.x5.mrm.printPriceTag.pricePrintFirst.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PricePrintFirstBottomSheetResult(val priceType: PriceType) : Parcelable
