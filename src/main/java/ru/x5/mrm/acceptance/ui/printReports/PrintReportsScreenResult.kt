/*
 * Carries the chosen printer name as a screen result, parcelled by hand as a single string field.
 */
package ru.x5.mrm.acceptance.ui.printReports

import android.os.Parcel
import android.os.Parcelable

data class PrintReportsScreenResult(
    val printerName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.printerName)
    }

    /**
     * Reads the string in the order writeToParcel wrote it; a null string throws here.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    companion object {
        // JvmField exposes CREATOR as a static field, which Parcelable unmarshalling looks up by
        // reflection.
        @JvmField
        val CREATOR: Parcelable.Creator<PrintReportsScreenResult> =
            object : Parcelable.Creator<PrintReportsScreenResult> {
                override fun createFromParcel(source: Parcel): PrintReportsScreenResult {
                    return PrintReportsScreenResult(source)
                }

                override fun newArray(size: Int): Array<PrintReportsScreenResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
