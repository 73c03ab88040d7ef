/*
 * Holds mutable filter criteria for a date range, a supplier, a product name and a barcode, and
 * lets them travel through an Android Parcel. filtersCount reports how many criteria groups are
 * set and clearAll resets them. writeToParcel and CREATOR must handle the fields in the same
 * order, two dates then three strings.
 */
package ru.x5.mrm.acceptance.domain.filter

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class DSFilter(
    var dateFrom: LocalDate? = null,
    var dateTo: LocalDate? = null,
    var supplier: String? = null,
    var productName: String? = null,
    var barcode: String? = null,
) : Parcelable {

    val filtersCount: Int
        get() {
            var count = 0
            // Either date bound alone or both together count as one filter; for example, dateFrom
            // set, dateTo null and supplier set gives 2. barcode is not counted.
            if (dateTo != null || dateFrom != null) {
                count++
            }
            if (supplier != null) {
                count++
            }
            if (productName != null) {
                count++
            }
            return count
        }

    fun clearAll() {
        dateFrom = null
        dateTo = null
        supplier = null
        productName = null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(dateFrom)
        dest.writeSerializable(dateTo)
        dest.writeString(supplier)
        dest.writeString(productName)
        dest.writeString(barcode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DSFilter> {
            // Reads the values back in the exact order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel) = DSFilter(
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDate?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<DSFilter>(size)
        }
    }
}
