/*
 * Singleton Parcelable that reports the create-action screen has finished, with no payload.
 */
package ru.x5.mrm.sealing.actions.create

import android.os.Parcel
import android.os.Parcelable

object CreateActionScreenResult : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A single int is written here and read back unused in createFromParcel, which keeps both
        // sides in step. Reading from a parcel always returns this same object.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<CreateActionScreenResult> {
        override fun createFromParcel(parcel: Parcel): CreateActionScreenResult {
            parcel.readInt()
            return CreateActionScreenResult
        }

        override fun newArray(size: Int): Array<CreateActionScreenResult?> {
            return arrayOfNulls(size)
        }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CreateActionScreenResult> = Creator()
}
