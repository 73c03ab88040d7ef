/*
 * Parcelable result that carries the production date chosen in a bottom sheet back to the caller.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.productionDate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

@Parcelize
data class ActProductionDateBottomSheetResult(val productionDate: LocalDate) : Parcelable
