/*
 * Parcelable snapshot of a lifecycle manager's id and owner keys. It is written and read in one
 * fixed order: the id string first, then the string list.
 */
package ru.x5.mrm.navigation.core.lifecycle

import android.os.Parcel
import android.os.Parcelable

internal class LifecycleManagerState(
    val id: String,
    val ownerKeys: List<String>
) : Parcelable {
    class Creator : Parcelable.Creator<LifecycleManagerState> {
        /**
         * Reading depends on that write order. The !! makes a missing id or list throw rather than
         * build a partial state.
         */
        override fun createFromParcel(parcel: Parcel) = LifecycleManagerState(
            id = parcel.readString()!!,
            ownerKeys = parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<LifecycleManagerState?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeStringList(ownerKeys)
        }
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LifecycleManagerState> = Creator()
    }
}
