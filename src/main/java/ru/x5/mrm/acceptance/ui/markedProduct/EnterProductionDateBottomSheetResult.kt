/*
 * Holds the parcelable result of the production date sheet: the position's identifiers plus the
 * non-null chosen date.
 */
package ru.x5.mrm.acceptance.ui.markedProduct

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnterProductionDateBottomSheetResult(
    val positionId: String,
    val cis: String?,
    val ean: String?,
    val productionDate: LocalDate
) : Parcelable
