/*
 * Holds the parcelable input that the production date sheet needs to show the product and tag its
 * result.
 */
package ru.x5.mrm.acceptance.ui.markedProduct

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class EnterProductionDateBottomSheetData(
    val positionId: String,
    val cis: String?,
    val ean: String?,
    val productName: String,
    val plu: String,
) : Parcelable
