/*
 * Parcelable form of a comment: the task id, optional comment id, hint, support text and comment
 * text, plus optional picture and attachment lists. writeToParcel emits the five strings and then
 * each list as flag, size and items, and Creator reads them back in exactly that order.
 */
package ru.x5.mrm.comments.ui

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.core.adapter.model.AttachmentItem
import ru.x5.mrm.core.adapter.model.PictureItem

class CommentData(
        val taskId: String,
        val commentId: String? = null,
        val hintText: String? = null,
        val supportText: String? = null,
        val text: String? = null,
        val photos: List<PictureItem>? = null,
        val attachments: List<AttachmentItem>? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order here is the wire format; reordering on one side only shifts every later
        // read.
        dest.writeString(taskId)
        dest.writeString(commentId)
        dest.writeString(hintText)
        dest.writeString(supportText)
        dest.writeString(text)

        // Example: two photos write 1, 2 and the two items, while null photos write just 0, which
        // lets the reader tell null apart from empty.
        photos?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (item in it) {
                dest.writeParcelable(item, flags)
            }
        } ?: dest.writeInt(0)

        attachments?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (item in it) {
                dest.writeParcelable(item, flags)
            }
        } ?: dest.writeInt(0)

    }

    class Creator : Parcelable.Creator<CommentData> {

        /**
         * taskId is non-null on the write side, so the first string is asserted non-null; a parcel
         * whose first string is null throws on that read.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CommentData = CommentData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val photosSize = parcel.readInt()
                    val photoList = ArrayList<PictureItem?>(photosSize)
                    for (i in 0 until photosSize) {
                        // Each counted item is read with this class's class loader.
                        photoList.add(parcel.readParcelable(CommentData::class.java.classLoader))
                    }
                    photoList as List<PictureItem>
                },
                if (parcel.readInt() == 0) null else {
                    val attachSize = parcel.readInt()
                    val attachList = ArrayList<AttachmentItem?>(attachSize)
                    for (i in 0 until attachSize) {
                        attachList.add(parcel.readParcelable(CommentData::class.java.classLoader))
                    }
                    attachList as List<AttachmentItem>
                })

        override fun newArray(size: Int): Array<CommentData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentData> = Creator()
    }

}
