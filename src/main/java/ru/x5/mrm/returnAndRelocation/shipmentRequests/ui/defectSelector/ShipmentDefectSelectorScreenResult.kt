/*
 * Parcelable result carrying the chosen defect's code and optional description back to the calling
 * screen.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShipmentDefectSelectorScreenResult(
    val defect: DefectResult
) : Parcelable {

    @Parcelize
    data class DefectResult(
        val code: String,
        val description: String? = null,
    ) : Parcelable
}
