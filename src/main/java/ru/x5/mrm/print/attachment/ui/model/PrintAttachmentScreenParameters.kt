/*
 * Carries the attachment to print between Android components through a Parcel. writeToParcel and
 * the nested Creator read and write fields by position, so both must keep the same order: id, file
 * name, path, url, MIME type, then type.
 */
package ru.x5.mrm.print.attachment.ui.model

import android.os.Parcel
import android.os.Parcelable

import ru.x5.mrm.core.model.AttachmentType

class PrintAttachmentScreenParameters(
    val attachmentId: Int,
    val fileName: String,
    val path: String,
    val url: String,
    val mimeType: String,
    val type: AttachmentType,
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(attachmentId)
        dest.writeString(fileName)
        dest.writeString(path)
        dest.writeString(url)
        dest.writeString(mimeType)
        // The enum is stored by name, and valueOf on the reading side throws if no constant has
        // that name.
        dest.writeString(type.name)
    }

    class Creator : Parcelable.Creator<PrintAttachmentScreenParameters> {
        /**
         * The !! checks cannot fail for parcels made by writeToParcel, because every written
         * string comes from a non-null property.
         */
        override fun createFromParcel(parcel: Parcel) = PrintAttachmentScreenParameters(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            AttachmentType.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<PrintAttachmentScreenParameters>(size)
    }

    /**
     * Android looks up a static field named CREATOR; this companion provides it by delegating to a
     * Creator instance.
     */
    companion object CREATOR : Parcelable.Creator<PrintAttachmentScreenParameters> by Creator()
}
