/*
 * Carries the ids of created markdowns back from the detail screen as a Parcelable. Each id is
 * written after the list size and read back in that same order by the nested Creator.
 */
package ru.x5.mrm.markdown.ui.detail

import android.os.Parcel
import android.os.Parcelable

data class MarkdownDetailScreenResult(
    val createdMarkdownIds: List<Int>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(createdMarkdownIds.size) //Сохранение размера списка, чтобы потом безопасно его считать
            createdMarkdownIds.forEach(::writeInt) //Сохранение всех идентификаторов из списка
        }
    }

    class Creator : Parcelable.Creator<MarkdownDetailScreenResult> {
        override fun createFromParcel(parcel: Parcel): MarkdownDetailScreenResult {
            // The size comes first because it was written first, and a size of zero gives an empty
            // list.
            val intSize = parcel.readInt()
            val list = ArrayList<Int>(intSize)
            repeat(intSize) { list.add(parcel.readInt()) }
            return MarkdownDetailScreenResult(list)
        }

        override fun newArray(size: Int): Array<MarkdownDetailScreenResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkdownDetailScreenResult> = Creator()
    }
}
