/*
 * Lists the three box check states and makes them Parcelable by writing the constant name and
 * reading it back through valueOf.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain

import android.os.Parcel
import android.os.Parcelable

enum class CheckStatus : Parcelable {
    NOT_CHECKED,
    SUCCESS,
    VIOLATION;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object {

        /**
         * Comparison uses the uppercased input, so "success" gives SUCCESS; null or unrecognised
         * text falls back to NOT_CHECKED.
         */
        fun of(status: String?) = entries.find {
            it.name == status?.uppercase()
        } ?: NOT_CHECKED

        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckStatus> {
            // Throws if the parcel holds null or a name outside these constants.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<CheckStatus>(size)
        }
    }
}
