/*
 * Holds a set of alcohol stamps and a deletion flag, and can be written to and rebuilt from an
 * Android Parcel. Writing stores the stamp count, then each stamp through its own writeToParcel,
 * then the flag. Creator reads the same fields in the same order, so the two must change together.
 */
package ru.x5.mrm.markdown.domain

import android.os.Parcel
import android.os.Parcelable

data class AlcoholSetData(
    val alcoholStamps: Set<AlcoholStampData>,
    var forDeletion: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many stamps to read before the flag.
        dest.writeInt(alcoholStamps.size)
        alcoholStamps.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (forDeletion) 1 else 0)
    }

    class Creator : Parcelable.Creator<AlcoholSetData> {
        override fun createFromParcel(parcel: Parcel): AlcoholSetData {
            val size = parcel.readInt()
            // LinkedHashSet keeps the stamps in the order they were written, sized to the stored
            // count.
            val stamps = LinkedHashSet<AlcoholStampData>(size)
            repeat(size) {
                stamps.add(AlcoholStampData.CREATOR.createFromParcel(parcel))
            }
            // The flag is read last because it was written after all stamps; any non-zero int
            // means true.
            return AlcoholSetData(stamps, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AlcoholSetData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlcoholSetData> = Creator()
    }
}
