/*
 * Carries the collection info screen's date, sum, bag number, map of named amounts and optional
 * printout message through an Android Parcel. Parcel data is positional, so writeToParcel and the
 * private parcel constructor must handle the fields in the same order. CREATOR rebuilds instances
 * through that constructor.
 */
package ru.x5.mrm.mainCashBox.collection.ui.collectionInfo

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

class CashBoxCollectionInfoScreenData(
    val date: LocalDateTime,
    val sum: Double,
    val bagNumber: String,
    val rko: Map<String, Double>,
    val messagePrintout: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as LocalDateTime,
        parcel.readDouble(),
        parcel.readString()!!,
        mutableMapOf<String, Double>().apply {
            // The map is stored as its size followed by key/value pairs, so size 2 reads string,
            // double, string, double.
            repeat(parcel.readInt()) {
                put(parcel.readString()!!, parcel.readDouble())
            }
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeDouble(sum)
        parcel.writeString(bagNumber)

        parcel.writeInt(rko.size)
        rko.forEach {
            parcel.writeString(it.key)
            parcel.writeDouble(it.value)
        }
        // Written last to match the final read; a null message comes back as null.
        parcel.writeString(messagePrintout)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashBoxCollectionInfoScreenData> {
        override fun createFromParcel(parcel: Parcel): CashBoxCollectionInfoScreenData {
            return CashBoxCollectionInfoScreenData(parcel)
        }

        override fun newArray(size: Int): Array<CashBoxCollectionInfoScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
