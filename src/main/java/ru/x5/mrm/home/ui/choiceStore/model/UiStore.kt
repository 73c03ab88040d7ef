/*
 * Store row for the UI, made Parcelable by hand so it can travel through a Parcel, for example
 * inside a Bundle.
 */
package ru.x5.mrm.home.ui.choiceStore.model

import android.os.Parcel
import android.os.Parcelable

data class UiStore(
    val id: Long,
    val sapId: String,
    val name: String,
    val address: String,
    val email: String,
    val phoneNum: String,
    val phoneNumAdd: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiStore> = Creator()
    }

    class Creator : Parcelable.Creator<UiStore> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them; changing one order
         * without the other shifts every later field. Each !! throws if a null string comes back.
         */
        override fun createFromParcel(parcel: Parcel) = UiStore(
            id = parcel.readLong(),
            sapId = parcel.readString()!!,
            name = parcel.readString()!!,
            address = parcel.readString()!!,
            email = parcel.readString()!!,
            phoneNum = parcel.readString()!!,
            phoneNumAdd = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<UiStore>(size)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(id)
        writeString(sapId)
        writeString(name)
        writeString(address)
        writeString(email)
        writeString(phoneNum)
        writeString(phoneNumAdd)
    }
}
