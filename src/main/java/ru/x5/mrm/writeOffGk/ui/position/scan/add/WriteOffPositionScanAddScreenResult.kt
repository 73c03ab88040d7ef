/*
 * Outcomes the scan-add screen can hand back: QuantityChanged carries updated scan data,
 * ProductChanged carries position screen data, and both are Parcelable so they can pass through a
 * Bundle.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.mrm.writeOffGk.ui.position.WriteOffDocumentPositionScreenData
import ru.x5.mrm.writeOffGk.ui.position.scan.model.WriteOffPositionScanData

sealed class WriteOffPositionScanAddScreenResult : Parcelable {
    @Parcelize
    data class QuantityChanged(
        val data: WriteOffPositionScanData
    ) : WriteOffPositionScanAddScreenResult()

    @Parcelize
    data class ProductChanged(
        val data: WriteOffDocumentPositionScreenData
    ) : WriteOffPositionScanAddScreenResult()
}
