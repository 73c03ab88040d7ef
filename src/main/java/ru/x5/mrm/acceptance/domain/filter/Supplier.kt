/*
 * Wraps a supplier name in an inline value class so it can pass through an Android Parcel as a
 * single string.
 */
package ru.x5.mrm.acceptance.domain.filter

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmInline

@JvmInline
value class Supplier(val name: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Supplier> {
        /**
         * The non-null assertion throws a NullPointerException if the parcel holds a null string
         * here.
         */
        override fun createFromParcel(parcel: Parcel): Supplier = Supplier(
            name = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<Supplier?> {
            return arrayOfNulls(size)
        }
    }
}
