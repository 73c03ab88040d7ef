/*
 * Carries the inventory id and type string as a Parcelable. writeToParcel writes the long and then
 * the string, and Creator reads them back in that same order, so the two must change together.
 */
package ru.x5.mrm.inventory.local.v2.ui.participants

import android.os.Parcel
import android.os.Parcelable

data class LocalInventoryParticipantsScreenData(
    val inventoryId: Long,
    val inventoryType: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(inventoryId)
        dest.writeString(inventoryType)
    }

    class Creator : Parcelable.Creator<LocalInventoryParticipantsScreenData> {
        override fun createFromParcel(parcel: Parcel): LocalInventoryParticipantsScreenData {
            // The !! throws if the string read back is null; a non-null inventoryType is always
            // written, so a matching parcel yields one.
            return LocalInventoryParticipantsScreenData(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LocalInventoryParticipantsScreenData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalInventoryParticipantsScreenData> = Creator()
    }
}
