/*
 * Parcelable result of the quantity sheet; both the quantity and the expiration date may be
 * absent.
 */
package ru.x5.mrm.writeOffGk.ui.editQuantity

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditQuantityBottomSheetResult (
    val quantity: Float?,
    val expirationDate: LocalDate?
) : Parcelable
