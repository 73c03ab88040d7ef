/*
 * Parcelable result carrying a nullable quantity; the data class gives value equality.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActMarkingScanAddScreenResult(
    val quantity: Float?
) : Parcelable
