/*
 * Carries a product plu and whether the write-off list should open after completion. Both are
 * parcelled in turn: the plu as a string, then the flag as an int.
 */
package ru.x5.mrm.core.model

import android.os.Parcel
import android.os.Parcelable

data class WriteOffDetailsData(
    val plu: String,
    val openWriteOffListAfterComplete: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * plu goes first and the flag second. CREATOR reads in that same order, so both sides must
     * stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(plu)
        dest.writeInt(if (openWriteOffListAfterComplete) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WriteOffDetailsData> {
            override fun createFromParcel(parcel: Parcel): WriteOffDetailsData {
                // plu is asserted non-null because writeToParcel writes it from a non-null
                // property. The flag reads as true for any non-zero int.
                return WriteOffDetailsData(
                    plu = parcel.readString()!!,
                    openWriteOffListAfterComplete = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<WriteOffDetailsData?> = arrayOfNulls(size)
        }
    }
}
