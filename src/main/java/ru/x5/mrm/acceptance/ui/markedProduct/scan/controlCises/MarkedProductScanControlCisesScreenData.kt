/*
 * Holds the arguments for the control-CIS scan screen. @Parcelize generates the Parcelable code so
 * they fit in a Bundle, and scannedCis may be null.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

@Parcelize
class MarkedProductScanControlCisesScreenData(
  val arrivalId: Long,
  val positionId: String,
  val productName: String,
  val plu: String,
  val scannedQuantity: Int,
  val requiredQuantity: Int,
  val scannedCis: String?,
) : Parcelable
