/*
 * Wraps the scan data so the detail scan screen can return it as a Parcelable result. Parceling is
 * fully delegated to the scan data. Writing and reading therefore stay symmetric only as long as
 * this class adds no fields of its own.
 */
package ru.x5.mrm.markdown.ui.scan.add

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData

data class MarkdownDetailScanScreenResult(
    val scanData: MarkdownDetailScanData,
) : Parcelable {

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing is written before or after the scan data. createFromParcel must therefore read
        // it first and only it.
        scanData.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkdownDetailScanScreenResult> =
            object : Parcelable.Creator<MarkdownDetailScanScreenResult> {
                override fun createFromParcel(parcel: Parcel): MarkdownDetailScanScreenResult {
                    return MarkdownDetailScanScreenResult(
                        scanData = MarkdownDetailScanData.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<MarkdownDetailScanScreenResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
