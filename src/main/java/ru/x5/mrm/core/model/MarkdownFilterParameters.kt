/*
 * Carries three optional integer lists through an Android Parcel. writeToParcel writes each list
 * as a presence flag, then its size and elements, and CREATOR reads them back in the same order.
 * Both sides must stay in step, or later values get read out of place.
 */
package ru.x5.mrm.core.model

import android.os.Parcel
import android.os.Parcelable

class MarkdownFilterParameters(
    val categories: List<Int>?,
    val selectedCategories: List<Int>?,
    val markdownTypes: List<Int>?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0; for example, the list [4, 7] writes 1, 2, 4, 7.
        categories?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { parcel.writeInt(it) }
        } ?: parcel.writeInt(0)

        selectedCategories?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { parcel.writeInt(it) }
        } ?: parcel.writeInt(0)

        markdownTypes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { parcel.writeInt(it) }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<MarkdownFilterParameters> {
        override fun createFromParcel(parcel: Parcel): MarkdownFilterParameters {
            // Kotlin evaluates arguments left to right, so the reads follow the write order. A
            // zero flag gives null; otherwise a size is read, then that many ints.
            return MarkdownFilterParameters(
                parcel.readInt().let { if (it == 0) null else List(parcel.readInt()) { _ -> parcel.readInt() } },
                parcel.readInt().let { if (it == 0) null else List(parcel.readInt()) { _ -> parcel.readInt() } },
                parcel.readInt().let { if (it == 0) null else List(parcel.readInt()) { _ -> parcel.readInt() } },
            )
        }

        override fun newArray(size: Int): Array<MarkdownFilterParameters?> {
            return arrayOfNulls(size)
        }
    }

}
