/*
 * Carries the product and period filters for a statistics detail view and flattens them into a
 * Parcel field by field. CREATOR rebuilds the object by reading the fields back in the same order,
 * so writeToParcel and createFromParcel must change together.
 */
package ru.x5.mrm.core.model

import android.os.Parcel
import android.os.Parcelable

data class StatisticDetailParameters(
    val plu: String? = null,
    val name: String? = null,
    val type: String,
    val subtype: List<String>,
    val dateFrom: Long,
    val dateTo: Long,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes plu, name, type, subtype, dateFrom, then dateTo. The reader is positional, so
     * reordering either side shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(plu)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeStringList(subtype)
        dest.writeLong(dateFrom)
        dest.writeLong(dateTo)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatisticDetailParameters> {
            override fun createFromParcel(parcel: Parcel): StatisticDetailParameters {
                // type and subtype are asserted non-null because writeToParcel writes them from
                // non-null properties. A parcel holding null in either slot throws here.
                return StatisticDetailParameters(
                    plu = parcel.readString(),
                    name = parcel.readString(),
                    type = parcel.readString()!!,
                    subtype = parcel.createStringArrayList()!!,
                    dateFrom = parcel.readLong(),
                    dateTo = parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<StatisticDetailParameters?> = arrayOfNulls(size)
        }
    }
}
