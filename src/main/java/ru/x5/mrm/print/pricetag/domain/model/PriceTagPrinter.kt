/*
 * Describes a printer available for price tags, with flags for default, thermal and aggregated
 * printing, and copies itself to and from an Android Parcel field by field.
 */
package ru.x5.mrm.print.pricetag.domain.model

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.core.model.enum.PrinterSettingsType

class PriceTagPrinter(
    val id: String,
    val name: String?,
    val type: PrinterSettingsType,
    val isDefaultPrinter: Boolean,
    val isThermo: Boolean,
    val isAggregated: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The enum is stored by its constant name, so renaming a constant breaks reading any
        // parcel that holds the old name.
        dest.writeString(type.name)
        dest.writeInt(if (isDefaultPrinter) 1 else 0)
        dest.writeInt(if (isThermo) 1 else 0)
        dest.writeInt(if (isAggregated) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PriceTagPrinter> {
        override fun createFromParcel(parcel: Parcel): PriceTagPrinter {
            // Fields are read in exactly the written order; a null id or type string fails the
            // non-null assertion.
            return PriceTagPrinter(
                id = parcel.readString()!!,
                name = parcel.readString(),
                type = PrinterSettingsType.valueOf(parcel.readString()!!),
                isDefaultPrinter = parcel.readInt() != 0,
                isThermo = parcel.readInt() != 0,
                isAggregated = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PriceTagPrinter?> {
            return arrayOfNulls<PriceTagPrinter>(size)
        }
    }
}
