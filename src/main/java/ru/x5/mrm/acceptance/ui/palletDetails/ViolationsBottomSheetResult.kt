/*
 * Wraps one violation id in a Parcelable that is written to a Parcel and rebuilt from it as a
 * single int.
 */
package ru.x5.mrm.acceptance.ui.palletDetails

import android.os.Parcel
import android.os.Parcelable

data class ViolationsBottomSheetResult(
    val violationId: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(violationId)
    }

    class Creator : Parcelable.Creator<ViolationsBottomSheetResult> {
        override fun createFromParcel(parcel: Parcel): ViolationsBottomSheetResult {
            // Reads back the only int that writeToParcel wrote; as a data class, two results with
            // the same id compare equal.
            return ViolationsBottomSheetResult(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ViolationsBottomSheetResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViolationsBottomSheetResult> = Creator()
    }
}
