/*
 * Carries the PDF path, which may be null, between screens as a Parcelable: writeToParcel writes
 * one string and CREATOR reads it back.
 */
package ru.x5.una.features.viewer.pdf

import android.os.Parcel
import android.os.Parcelable

class PdfViewerScreenData(val path : String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any added field must be written here and read in createFromParcel in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
    }

    companion object CREATOR : Parcelable.Creator<PdfViewerScreenData> {
        override fun createFromParcel(parcel: Parcel): PdfViewerScreenData {
            return PdfViewerScreenData(parcel.readString())
        }

        override fun newArray(size: Int): Array<PdfViewerScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
