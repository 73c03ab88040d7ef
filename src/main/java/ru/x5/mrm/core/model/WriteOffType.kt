/*
 * Enumerates the two write-off types with numeric ids, and parcels each one by its constant name
 * rather than by id or ordinal.
 */
package ru.x5.mrm.core.model

import android.os.Parcel
import android.os.Parcelable

enum class WriteOffType(val id: Int) : Parcelable {
    TO_PROCESS(1), TO_WRITE_OFF(2);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<WriteOffType> {
        override fun createFromParcel(parcel: Parcel): WriteOffType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WriteOffType?> {
            return arrayOfNulls(size)
        }

        /**
         * Throws NoSuchElementException when no entry has the id, e.g. of(3).
         */
        fun of(id: Int) = entries.first { it.id == id }
    }
}
