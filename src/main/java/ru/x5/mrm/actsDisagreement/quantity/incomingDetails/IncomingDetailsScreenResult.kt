/*
 * Result returned from the incoming details screen, a message plus an action label, made
 * Parcelable by hand.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails

import android.os.Parcel
import android.os.Parcelable

data class IncomingDetailsScreenResult(
    val message: String,
    val actionLabel: String,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in this order, and createFromParcel must read them back in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(actionLabel)
    }

    companion object CREATOR : Parcelable.Creator<IncomingDetailsScreenResult> {
        /**
         * The non-null asserts make a parcel that holds a null string throw instead of building a
         * result.
         */
        override fun createFromParcel(parcel: Parcel) = IncomingDetailsScreenResult(
            message = parcel.readString()!!,
            actionLabel = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<IncomingDetailsScreenResult?> {
            return arrayOfNulls(size)
        }
    }
}
