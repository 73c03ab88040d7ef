/*
 * Carries optional write-off filters, category ids and write-off types, through an Android Parcel.
 * writeToParcel and createFromParcel must mirror each other: for each list a presence flag (0 for
 * null, 1 otherwise), then the size, then the elements, with categories before types.
 */
package ru.x5.mrm.core.model

import android.os.Parcel
import android.os.Parcelable

class WriteOffFilterParameters(
    val categories: List<Int>?,
    val writeOffTypes: List<WriteOffType>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A null list writes only the 0 flag, while an empty list writes 1 and size 0, so null
            // and empty stay distinct after the round trip.
            if (categories == null) writeInt(0) else {
                writeInt(1)
                writeInt(categories.size)
                categories.forEach {
                    writeInt(it)
                }
            }
            if (writeOffTypes == null) writeInt(0) else {
                writeInt(1)
                writeInt(writeOffTypes.size)
                writeOffTypes.forEach {
                    // Each type writes its own name string, so the reader below must consume it
                    // through WriteOffType.CREATOR.
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<WriteOffFilterParameters> {
        override fun createFromParcel(parcel: Parcel): WriteOffFilterParameters {
            return WriteOffFilterParameters(
                categories = parcel.let {
                    // Reads follow the exact order of the writes, and reordering either side would
                    // misread every later value.
                    if (it.readInt() == 0) null
                    else {
                        val size = it.readInt()
                        val list = mutableListOf<Int>()
                        for (i in 0 until size) {
                            list.add(it.readInt())
                        }
                        list
                    }
                },
                writeOffTypes = parcel.let {
                    if (it.readInt() == 0) null
                    else {
                        val size = it.readInt()
                        val list = mutableListOf<WriteOffType>()
                        for (i in 0 until size) {
                            list.add(WriteOffType.CREATOR.createFromParcel(it))
                        }
                        list
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<WriteOffFilterParameters?> {
            return arrayOfNulls(size)
        }
    }
}
