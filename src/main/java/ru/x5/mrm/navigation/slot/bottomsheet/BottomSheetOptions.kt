/*
 * Holds a sheet's scrim color as raw ULong bits and its flag for dismissing on an outside click,
 * and round-trips both through a Parcel.
 */
package ru.x5.mrm.navigation.slot.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color

class BottomSheetOptions(
    val scrimColor: ULong? = null,
    val dismissOnClickOutside: Boolean = true,
) : Parcelable {

    /**
     * Keeps a Compose Color as its packed value, and a null color stays null.
     */
    constructor(
        scrimColor: Color?,
        dismissOnClickOutside: Boolean = true,
    ) : this(
        scrimColor = scrimColor?.value,
        dismissOnClickOutside = dismissOnClickOutside,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading int of 1 or 0 marks whether a color long follows, and createFromParcel reads
        // the fields in this same order.
        if (scrimColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Converting ULong to Long keeps all 64 bits, so toULong on read restores the color
            // exactly.
            dest.writeLong(scrimColor.toLong())
        }
        dest.writeInt(if (dismissOnClickOutside) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetOptions> {

        override fun createFromParcel(parcel: Parcel): BottomSheetOptions {
            return BottomSheetOptions(
                if (parcel.readInt() == 0) null else parcel.readLong().toULong(),
                (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<BottomSheetOptions?> {
            return arrayOfNulls(size)
        }
    }

}
