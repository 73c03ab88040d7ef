/*
 * Carries the data for editing a comment (task, optional item, hint and support texts, comment id
 * and text, plus attachment data) through an Android Parcel. writeToParcel writes six strings and
 * then the attachment data, and the CREATOR field's Creator reads them back in the same order.
 */
package ru.x5.mrm.comments.ui

import android.os.Parcel
import android.os.Parcelable

class EditCommentData (
    val taskId: String,
    val itemId: String? = null,
    val hintText: String? = null,
    val supportText: String? = null,
    val commentId: String,
    val comment: String? = null,
    val attachmentData: AttachmentData
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditCommentData> = Creator()
    }

    class Creator : Parcelable.Creator<EditCommentData> {
        /**
         * Values are read in exactly the order writeToParcel writes them; taskId and commentId are
         * asserted non-null, so a null in either position throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = EditCommentData(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            AttachmentData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<EditCommentData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(taskId)
        dest.writeString(itemId)
        dest.writeString(hintText)
        dest.writeString(supportText)
        dest.writeString(commentId)
        dest.writeString(comment)
        // Attachment data comes after the six strings, so its creator reads from that position.
        attachmentData.writeToParcel(dest, flags)
    }

}
