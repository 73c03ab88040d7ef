/*
 * Holds promo calendar filter settings: a date range, category and promo type ids, and two flags.
 * It is Parcelable by hand, and createFromParcel must read fields in exactly the order
 * writeToParcel writes them.
 */
package ru.x5.mrm.core.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.Date

class PromoCalendarFilterParameters(
    val isFirstScreen: Boolean,
    val dateFrom: Date?,
    val dateEnd: Date?,
    val categories: List<Int>,
    val promoTypes: List<Int>,
    val showChildPrice: Boolean,
) : Parcelable {

    /**
     * isFirstScreen and showChildPrice are ignored, so a filter with only those flags set still
     * counts as empty.
     */
    fun isEmpty(): Boolean {
        return dateFrom == null && dateEnd == null && categories.isEmpty() && promoTypes.isEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as ints: 1 for true, 0 for false.
        parcel.writeInt(if (isFirstScreen) 1 else 0)
        // Date is written as a Serializable; null is passed through for an open range end.
        parcel.writeSerializable(dateFrom as Serializable?)
        parcel.writeSerializable(dateEnd as Serializable?)
        // Each list is written as its size followed by its elements; for example, categories [3,
        // 7] become 2, 3, 7.
        parcel.writeInt(categories.size)
        categories.forEach { parcel.writeInt(it) }
        parcel.writeInt(promoTypes.size)
        promoTypes.forEach { parcel.writeInt(it) }
        parcel.writeInt(if (showChildPrice) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoCalendarFilterParameters> {
        override fun createFromParcel(parcel: Parcel): PromoCalendarFilterParameters {
            return PromoCalendarFilterParameters(
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                ArrayList<Int>().also {
                    // Reads the count, then that many ints, rebuilding the list written by
                    // writeToParcel.
                    repeat(parcel.readInt()) { _ -> it.add(parcel.readInt()) }
                },
                ArrayList<Int>().also {
                    repeat(parcel.readInt()) { _ -> it.add(parcel.readInt()) }
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PromoCalendarFilterParameters?> {
            return arrayOfNulls(size)
        }
    }
}
