/*
 * Carries a list of product categories through an Android Parcel. The writer puts the count first
 * and then each category as a serialized object. The creator reads them back in that same order,
 * so the two sides must change together.
 */
package ru.x5.mrm.markdown.ui.main.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class UiMarkdownFilter(
    val categories: List<UiMarkdownProductCategory> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An empty list writes only a zero, and reading that back yields an empty filter.
        dest.writeInt(categories.size)
        categories.forEach { dest.writeSerializable(it) }
    }

    companion object CREATOR : Parcelable.Creator<UiMarkdownFilter> {
        override fun createFromParcel(parcel: Parcel): UiMarkdownFilter {
            val size = parcel.readInt()
            val categories = ArrayList<Serializable?>(size)
            repeat(size) {
                val category = parcel.readSerializable()
                categories.add(category)
            }
            // Elements are taken as read, without checking their type
            @Suppress("UNCHECKED_CAST")
            val result = categories as List<UiMarkdownProductCategory>
            return UiMarkdownFilter(result)
        }

        override fun newArray(size: Int): Array<UiMarkdownFilter?> {
            return arrayOfNulls(size)
        }
    }
}
