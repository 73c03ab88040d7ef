/*
 * Parcelable pair of a required PLU and an optional position id.
 */
package ru.x5.mrm.actsDisagreement.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActPositionIdData(
    val positionId: String?,
    val plu: String
): Parcelable
