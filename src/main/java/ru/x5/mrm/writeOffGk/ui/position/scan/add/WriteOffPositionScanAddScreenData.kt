/*
 * Parcelable holder for a single WriteOffPositionScanData, so it can travel inside an Android
 * Bundle.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanData

@Parcelize
data class WriteOffPositionScanAddScreenData(
    val positionScanData: WriteOffPositionScanData
) : Parcelable
