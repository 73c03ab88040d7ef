/*
 * Passes a category's id, name and optional code between Android components as a Parcel.
 */
package ru.x5.mrm.categoryChooser.domain

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val id: Int,
    val name: String,
    val code: String? = null
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; a null name throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

}
