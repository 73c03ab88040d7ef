/*
 * Returns the inventory id as a Parcelable holding a single long; writeToParcel and
 * Creator.createFromParcel must stay in step, each handling only that one long. CREATOR is a
 * @JvmField so Android finds it as a static field.
 */
package ru.x5.mrm.inventory.local.v2.ui.participants

import android.os.Parcel
import android.os.Parcelable

data class LocalInventoryParticipantsScreenResult(
    val inventoryId: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(inventoryId)
    }

    class Creator : Parcelable.Creator<LocalInventoryParticipantsScreenResult> {
        override fun createFromParcel(parcel: Parcel): LocalInventoryParticipantsScreenResult {
            return LocalInventoryParticipantsScreenResult(parcel.readLong())
        }

        override fun newArray(size: Int): Array<LocalInventoryParticipantsScreenResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalInventoryParticipantsScreenResult> = Creator()
    }
}
