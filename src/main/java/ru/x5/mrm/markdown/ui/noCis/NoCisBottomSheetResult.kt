/*
 * Parcelable result of the quantity sheet: an item count and a nullable expiration date.
 */
package ru.x5.mrm.markdown.ui.noCis

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

@Parcelize
data class NoCisBottomSheetResult(
    val count: Int,
    val expirationDate: LocalDate?,
) : Parcelable
