/*
 * Wraps one position's scan data as the Parcelable argument of the add-scan screen, parcelled
 * together with it.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.ActMarkingPositionScanData

@Parcelize
class ActMarkingScanAddScreenData(
    val positionScanData: ActMarkingPositionScanData
) : Parcelable
