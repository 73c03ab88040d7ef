/*
 * Parcelable holder for an optional list of pictures and an optional list of file attachments.
 * Each list is written as a presence flag, then its size, then each item as a parcelable, and
 * Creator reads the same fields in the same order, so the two sides must be changed together.
 */
package ru.x5.mrm.comments.ui

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.core.adapter.model.AttachmentItem
import ru.x5.mrm.core.adapter.model.PictureItem

class AttachmentData(
        val attachedPhotoPaths: List<PictureItem>? = null,
        val attachments: List<AttachmentItem>? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // A null list writes only 0, while a non-null one writes 1 and its size, so an empty list
        // (1, 0) still reads back as empty rather than null.
        attachedPhotoPaths?.let {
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

    class Creator : Parcelable.Creator<AttachmentData> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AttachmentData = AttachmentData(
                if (parcel.readInt() == 0) null else {
                    val photosSize = parcel.readInt()
                    val photoList = ArrayList<PictureItem?>(photosSize)
                    for (i in 0 until photosSize) {
                        // Each counted slot is read with this class's class loader.
                        photoList.add(parcel.readParcelable(AttachmentData::class.java.classLoader))
                    }
                    photoList as List<PictureItem>
                },
                if (parcel.readInt() == 0) null else {
                    val attachSize = parcel.readInt()
                    val attachList = ArrayList<AttachmentItem?>(attachSize)
                    for (i in 0 until attachSize) {
                        attachList.add(parcel.readParcelable(AttachmentData::class.java.classLoader))
                    }
                    attachList as List<AttachmentItem>
                })

        override fun newArray(size: Int): Array<AttachmentData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentData> = Creator()
    }

}
