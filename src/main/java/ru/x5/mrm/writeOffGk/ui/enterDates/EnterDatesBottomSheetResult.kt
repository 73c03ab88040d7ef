/*
 * Parcelable pair of dates returned by the date entry sheet; both are always present.
 */
package ru.x5.mrm.writeOffGk.ui.enterDates

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnterDatesBottomSheetResult(
    val expirationDate: LocalDate,
    val productionDate: LocalDate
) : Parcelable
