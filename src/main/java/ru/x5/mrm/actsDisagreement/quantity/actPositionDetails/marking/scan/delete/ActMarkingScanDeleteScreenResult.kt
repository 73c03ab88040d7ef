/*
 * Parcelable outcome of the delete-scan screen; quantity may be null.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActMarkingScanDeleteScreenResult(
    val quantity: Float?,
) : Parcelable
