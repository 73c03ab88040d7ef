/*
 * Parcelable launch argument for the delete-scan screen, wrapping one position's scan data so it
 * fits in an Android Bundle.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.delete

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.ActMarkingPositionScanData

@Parcelize
class ActMarkingScanDeleteScreenData(
    val positionScanData: ActMarkingPositionScanData,
) : Parcelable
