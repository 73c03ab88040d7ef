/*
 * Parcelable result of the production date sheet. The date is nullable, and the receiver skips a
 * null one.
 */
package ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

@Parcelize
internal data class EnterProductionDateBottomSheetResult(
    val productionDate: LocalDate?
) : Parcelable
