/*
 * Parcelable result of the scan delete screen, carrying back the position scan data it handled.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.delete

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanData

@Parcelize
data class WriteOffPositionScanDeleteScreenResult(
    val positionScanData: WriteOffPositionScanData,
) : Parcelable
