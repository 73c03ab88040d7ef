/*
 * Carries the chosen expiration date back from the sheet as a Parcelable value.
 */
package ru.x5.mrm.writeOffGk.ui.addExpirationDate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

@Parcelize
data class AddExpirationDateBottomSheetResult(val result: LocalDate) : Parcelable
