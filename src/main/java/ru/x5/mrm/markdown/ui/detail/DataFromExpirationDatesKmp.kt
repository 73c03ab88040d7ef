/*
 * Packs one product's plu, mark flag, optional expiration date, optional quantity and optional
 * data matrix into a Parcel and rebuilds it through Creator. writeToParcel and createFromParcel
 * must keep the same field order: plu string, flag int, serialized date, quantity presence int
 * plus float, then data matrix string.
 */
package ru.x5.mrm.markdown.ui.detail

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.time.LocalDate

data class DataFromExpirationDatesKmp(
    val plu: String,
    val markFlag: Boolean,
    val expirationDate: LocalDate?,
    val quantity: Float?,
    val dataMatrix: String?
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(plu)
        // The boolean travels as an int, and any nonzero int reads back as true.
        dest.writeInt(if (markFlag) 1 else 0)
        // LocalDate goes through Java serialization, so a null date is written and read back as
        // null.
        dest.writeSerializable(expirationDate as Serializable?)
        // A leading flag tells whether a quantity follows
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(quantity)
        }
        dest.writeString(dataMatrix)
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<DataFromExpirationDatesKmp> = Creator()
    }
    class Creator : Parcelable.Creator<DataFromExpirationDatesKmp> {
        override fun createFromParcel(parcel: Parcel): DataFromExpirationDatesKmp {
            // Each read consumes the next value in write order, so reordering either side shifts
            // every later field.
            return DataFromExpirationDatesKmp(parcel.readString()!!
                , parcel.readInt() != 0
                , parcel.readSerializable() as LocalDate?
                , if (parcel.readInt() == 0) null else parcel.readFloat()
                , parcel.readString())
        }
        override fun newArray(size: Int) = arrayOfNulls<DataFromExpirationDatesKmp?>(size)
    }

}
