/*
 * Parcelable screen result that tells the caller whether the position was saved.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActSimplePositionScreenResult(val isPositionSaved: Boolean) : Parcelable
