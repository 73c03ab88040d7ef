/*
 * Carries the outcome of the position screen back to its caller as a Parcelable: which shipment
 * request, which position, and whether that position was added, updated or deleted. Parceling is
 * written by hand, and reading must follow the same order as writing.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable

@Immutable
data class ShipmentRequestPositionScreenResult(
    val shipmentRequestId: Long,
    val positionId: Long,
    val changedAction: ChangedAction,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ShipmentRequestPositionScreenResult> {

        override fun createFromParcel(parcel: Parcel): ShipmentRequestPositionScreenResult =
            ShipmentRequestPositionScreenResult(
                shipmentRequestId = parcel.readLong(),
                positionId = parcel.readLong(),
                changedAction = ChangedAction.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<ShipmentRequestPositionScreenResult?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(shipmentRequestId)
            writeLong(positionId)
            // The name is stored, not the ordinal, so reordering the constants keeps parcels
            // readable, but renaming one does not.
            writeString(changedAction.name)
        }
    }

    enum class ChangedAction {
        ADDED,
        UPDATED,
        DELETED
    }
}
