/*
 * Holds a price tag layout choice and writes it to an Android Parcel by hand; it is also
 * Serializable.
 */
package ru.x5.mrm.print.pricetag.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import ru.x5.mrm.gk.model.layout.LayoutType

class PriceTagLayout(
    val name: String?,
    val layoutType: LayoutType?,
    val isDefault: Boolean = false,
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // A 0/1 marker precedes the optional enum name, stored by constant name, so the reader
        // knows whether a string follows.
        if (layoutType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(layoutType.name)
        }
        dest.writeInt(if (isDefault) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PriceTagLayout> {
        override fun createFromParcel(parcel: Parcel): PriceTagLayout {
            return PriceTagLayout(
                name = parcel.readString(),
                layoutType = if (parcel.readInt() == 0) null else LayoutType.valueOf(parcel.readString()!!),
                isDefault = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PriceTagLayout?> {
            return arrayOfNulls<PriceTagLayout>(size)
        }
    }
}
