/*
 * Packs a task id and optional item, hint and support texts into a Parcel so they can be passed
 * between Android components, and rebuilds them through the CREATOR field.
 */
package ru.x5.mrm.comments.ui

import android.os.Parcel
import android.os.Parcelable

class InitCommentData (
    val taskId: String,
    val itemId: String? = null,
    val hintText: String? = null,
    val supportText: String? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InitCommentData> = Creator()
    }

    class Creator : Parcelable.Creator<InitCommentData> {
        /**
         * Reads the four strings in the order writeToParcel writes them; only taskId is asserted
         * non-null, and the other three may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = InitCommentData(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<InitCommentData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(taskId)
        dest.writeString(itemId)
        dest.writeString(hintText)
        dest.writeString(supportText)
    }

}
