/*
 * Carries the reclamation, pallet and position identifiers, product details and an optional
 * quantity as one Parcelable via @Parcelize.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ActMarkingPositionScanData(
    val reclamationId: String,
    val palletId: Long,
    val positionId: String?,
    val productPlu: String,
    val productName: String,
    val quantity: Float?,
) : Parcelable
