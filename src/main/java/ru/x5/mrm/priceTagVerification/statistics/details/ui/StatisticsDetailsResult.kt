/*
 * A Parcelable result that carries whether printing price tags succeeded, so it can travel in a
 * Bundle.
 */
package ru.x5.mrm.priceTagVerification.statistics.details.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatisticsDetailsResult(
  val isSuccessPrintPriceTag: Boolean,
) : Parcelable
