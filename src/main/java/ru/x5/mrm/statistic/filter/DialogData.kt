/*
 * Carries the filter sheet's setup (chips section, calendar flag and date, multi-choice section)
 * through a Bundle by writing its fields to a Parcel in a fixed order and reading them back in the
 * same order. writeToParcel and Creator.createFromParcel must stay in step: a field added, removed
 * or moved in one must be mirrored in the other, or every later read gets the wrong value. CREATOR
 * exposes the Creator to the Android framework.
 */
package ru.x5.mrm.statistic.filter

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.ChipData
import java.util.Date

class DialogData(
    val chipsTitle: String? = null,
    val chips: List<ChipData>? = null,
    val isCalendarShown: Boolean = false,
    val creationDate: Date? = null,
    val multiChoiceTitle: String? = null,
    val multiChoiceData: List<ButtonData>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(chipsTitle)
            // A list is written as 0 when null, otherwise as 1, its size and its items
            if (chips == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(chips.size)
                chips.forEach { writeParcelable(it, flags) }
            }
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isCalendarShown) 1 else 0)
            // The Date goes through Java serialization, so a null date is written and read back as
            // null.
            writeSerializable(creationDate)
            writeString(multiChoiceTitle)
            if (multiChoiceData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(multiChoiceData.size)
                multiChoiceData.forEach { writeParcelable(it, flags) }
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DialogData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DialogData {
            val chipsTitle = parcel.readString()
            // A flag of 0 means the list was null. Otherwise the next int is the count, so flag 1
            // and size 2 are followed by two parcelables.
            val chips = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // readParcelable can return null, so the list is built as nullable and cast
                // unchecked to List<ChipData> when the object is constructed.
                ArrayList<ChipData?>(size).apply {
                    repeat(size) { add(parcel.readParcelable(DialogData::class.java.classLoader)) }
                }
            }
            val isCalendarShown = parcel.readInt() != 0
            val creationDate = parcel.readSerializable() as Date?
            val multiChoiceTitle = parcel.readString()
            val multiChoiceData = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<ButtonData?>(size).apply {
                    repeat(size) { add(parcel.readParcelable(DialogData::class.java.classLoader)) }
                }
            }
            return DialogData(
                chipsTitle,
                chips as List<ChipData>?,
                isCalendarShown,
                creationDate,
                multiChoiceTitle,
                multiChoiceData as List<ButtonData>?
            )
        }

        override fun newArray(size: Int): Array<DialogData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField turns CREATOR into a static field, which is where the framework looks for it by
         * reflection.
         */
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<DialogData> = Creator()
    }
}
