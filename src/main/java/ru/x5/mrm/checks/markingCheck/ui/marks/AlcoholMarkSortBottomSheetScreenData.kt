package ru.x5.mrm.checks.markingCheck.ui.marks

import android.os.Parcel
import android.os.Parcelable

/**
 * Модель данных, описывающая экран с бутомшитом сортировки списка алкогольных акцизных марок.
 *
 * @param isAscent true - сортировка по возрастанию, false - по убыванию.
 * @param sortAttribute выбранный атрибут сортировки.
 */
data class AlcoholMarkSortBottomSheetScreenData(
    val isAscent: Boolean,
    val sortAttribute: SortAttribute
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AlcoholMarkSortBottomSheetScreenData> {
        /**
         * Reads in the order writeToParcel writes: Int flag, then enum name. valueOf throws if the
         * name matches no SortAttribute constant.
         */
        override fun createFromParcel(parcel: Parcel): AlcoholMarkSortBottomSheetScreenData {
            return AlcoholMarkSortBottomSheetScreenData(
                isAscent = parcel.readInt() != 0,
                sortAttribute = SortAttribute.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AlcoholMarkSortBottomSheetScreenData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isAscent) 1 else 0)
        // Stored by name, not ordinal, so reordering SortAttribute constants keeps parcels
        // readable.
        dest.writeString(sortAttribute.name)
    }
}
