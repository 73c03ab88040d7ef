/*
 * Carries selected category ids across Android parcels, writing a count and then each id, and
 * reading them back in that same order.
 */
package ru.x5.mrm.core.model

import android.os.Parcel
import android.os.Parcelable

class LayoutFilterParameters(val categories: List<Int>) : Parcelable {

    override fun describeContents(): Int = 0
    fun isEmpty(): Boolean = categories.isEmpty()

    /**
     * The layout is the size followed by the ids, so [3, 7] is written as 2, 3, 7.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(categories) {
            dest.writeInt(size)
            forEach { dest.writeInt(it) }
        }
    }

    class Creator : Parcelable.Creator<LayoutFilterParameters> {

        override fun createFromParcel(source: Parcel): LayoutFilterParameters {
            val size = source.readInt()
            val filterList = ArrayList<Int>(size)
            for (i in 0 until size) {
                filterList.add(source.readInt())
            }

            return LayoutFilterParameters(filterList)
        }

        override fun newArray(size: Int): Array<LayoutFilterParameters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LayoutFilterParameters> = Creator()
    }
}
