/*
 * Result returned after a print, naming the attachment, its file name and the printer used. It is
 * written to a Parcel in the order id, filename, printerName.
 */
package ru.x5.mrm.print.attachment.ui.model

import android.os.Parcel
import android.os.Parcelable

data class PrintAttachmentScreenResult(
    val attachmentId: Int,
    val filename: String,
    val printerName: String,
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(attachmentId)
        dest.writeString(filename)
        dest.writeString(printerName)
    }

    class Creator : Parcelable.Creator<PrintAttachmentScreenResult> {
        /**
         * Reads fields in the same order writeToParcel wrote them; each !! holds because all three
         * properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel) = PrintAttachmentScreenResult(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<PrintAttachmentScreenResult>(size)
    }

    /**
     * Provides the static CREATOR field that Android requires.
     */
    companion object CREATOR : Parcelable.Creator<PrintAttachmentScreenResult> by Creator()
}
