package ru.x5.mrm.checks.markingCheck.ui.marks

import android.os.Parcel
import android.os.Parcelable

/**
 * Модель данных, описывающая экран со списком алкогольных акцизных марок.
 *
 * @param subtitle подзаголовок экрана.
 * @param marks список марок.
 */
class AlcoholMarksScreenData(
    val subtitle: String,
    val marks: List<Mark>,
) : Parcelable {

    /**
     * Модель данных, описывающая сегмент алкогольного кода с номером марки.
     *
     * @param series номер серии.
     * @param number номер марки.
     */
    class Mark(
        val series: String,
        val number: String,
    ) : Parcelable {

        /**
         * Reads series then number, mirroring writeToParcel; a null string in the parcel throws on
         * the non-null assertion.
         */
        companion object CREATOR : Parcelable.Creator<Mark> {
            override fun createFromParcel(parcel: Parcel): Mark {
                return Mark(
                    series = parcel.readString()!!,
                    number = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Mark?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(series)
            dest.writeString(number)
        }
    }

    companion object CREATOR : Parcelable.Creator<AlcoholMarksScreenData> {
        override fun createFromParcel(parcel: Parcel): AlcoholMarksScreenData {
            // Read order must mirror writeToParcel: subtitle, count, then exactly that many marks.
            val subtitle = parcel.readString()!!
            val size = parcel.readInt()
            val marks = ArrayList<Mark>(size)
            // A zero count gives an empty list; marks are read inline through Mark.CREATOR,
            // matching the writer's lack of null markers.
            repeat(size) {
                marks.add(Mark.CREATOR.createFromParcel(parcel))
            }
            return AlcoholMarksScreenData(
                subtitle = subtitle,
                marks = marks,
            )
        }

        override fun newArray(size: Int): Array<AlcoholMarksScreenData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subtitle)
        // Размер списка, затем каждая марка без маркера null.
        dest.writeInt(marks.size)
        for (mark in marks) {
            mark.writeToParcel(dest, flags)
        }
    }
}
