/*
 * Carries a printer's id, name, selection flag and settings type through Android Parcels; the
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package ru.x5.mrm.print.printer.ui.model

import android.os.Parcel
import android.os.Parcelable

import ru.x5.mrm.core.model.enum.PrinterSettingsType

data class Printer(
    val id: String,
    val name: String,
    var isSelected: Boolean,
    val type: PrinterSettingsType
) : Parcelable {
    /**
     * Throws on a null string or on a type name the enum lacks.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        PrinterSettingsType.valueOf(parcel.readString()!!)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The flag is stored as 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<Printer> {
        override fun createFromParcel(parcel: Parcel) = Printer(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Printer?>(size)
    }
}
