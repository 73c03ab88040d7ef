/*
 * Carries one violation entry (an id, a name and a mutable checked flag) through an Android
 * Parcel. writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 */
package ru.x5.mrm.acceptance.ui.palletDetails

import android.os.Parcel
import android.os.Parcelable

class ViolationsBottomSheetItem(val id: Int, val name: String, var isChecked: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // The flag travels as an int: true writes 1, and any non-zero int reads back as true.
        dest.writeInt(if (isChecked) 1 else 0)
    }

    class Creator : Parcelable.Creator<ViolationsBottomSheetItem> {
        override fun createFromParcel(parcel: Parcel): ViolationsBottomSheetItem {
            // Reads in write order (id, name, flag); the !! throws if a null string sits at the
            // name position.
            return ViolationsBottomSheetItem(parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ViolationsBottomSheetItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViolationsBottomSheetItem> = Creator()
    }
}
