/*
 * Signals that the delete-scan screen has finished, as a Parcelable singleton that carries no
 * data. Writing stores a single int and reading consumes that int. Reading then always returns the
 * same object, so the result keeps its identity after a round trip through a Parcel.
 */
package ru.x5.mrm.markdown.ui.scan.deleteMarkdown

import android.os.Parcel
import android.os.Parcelable

object MarkdownDeleteScanScreenResult : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MarkdownDeleteScanScreenResult> = Creator()

    class Creator : Parcelable.Creator<MarkdownDeleteScanScreenResult> {
        override fun createFromParcel(parcel: Parcel): MarkdownDeleteScanScreenResult {
            parcel.readInt()
            return MarkdownDeleteScanScreenResult
        }

        override fun newArray(size: Int): Array<MarkdownDeleteScanScreenResult?> {
            return arrayOfNulls(size)
        }
    }
}
