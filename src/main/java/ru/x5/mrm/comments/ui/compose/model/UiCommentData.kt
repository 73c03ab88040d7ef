/*
 * Flattens a comment's UI data into an Android Parcel and rebuilds it from one. writeToParcel
 * writes the fields in a fixed sequence, and CREATOR reads them back in that same sequence. The
 * nested Author writes its strings inline, and the outer class calls it directly rather than
 * through writeParcelable. So the outer CREATOR must invoke Author.CREATOR at exactly the matching
 * position. Any change to field order or encoding has to be mirrored on both sides.
 */
package ru.x5.mrm.comments.ui.compose.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData

/**
 * UI модель комментария
 *
 * @param id идентификатор
 * @param author данные об авторе
 * @param date дата комментария
 * @param text текст
 * @param photos список url фотографий
 * @param attachments список вложений
 * @param isEditable можно ли редактировать комментарий
 * @param isUserComment является ли комментарий пользовательским
 */
data class UiCommentData(
    val id: String,
    val author: Author,
    val date: Date,
    val text: String? = null,
    val photos: List<String> = emptyList(),
    val attachments: List<UiAttachmentItemData> = emptyList(),
    val isEditable: Boolean = false,
    val isUserComment: Boolean = false,
) : Parcelable {
    data class Author(
        val photoUrl: String?,
        val name: String?,
        val username: String?,
        val firstName: String?,
        val lastName: String?
    ): Parcelable {
        override fun describeContents() = 0

        /**
         * Writes the five nullable strings in declaration order; createFromParcel reads them in
         * the same order, so null values round-trip as null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(photoUrl)
            dest.writeString(name)
            dest.writeString(username)
            dest.writeString(firstName)
            dest.writeString(lastName)
        }

        companion object {
            @JvmField @Suppress("unused")
            val CREATOR = object : Parcelable.Creator<Author> {
                override fun createFromParcel(parcel: Parcel) = Author(
                    photoUrl = parcel.readString(),
                    name = parcel.readString(),
                    username = parcel.readString(),
                    firstName = parcel.readString(),
                    lastName = parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Author?>(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Author goes in inline, with no class name or null marker, so the reader calls
        // Author.CREATOR.createFromParcel at this exact point instead of readParcelable.
        author.writeToParcel(dest, flags)
        // Date is Serializable, so readSerializable followed by a cast to Date restores it.
        dest.writeSerializable(date)
        dest.writeString(text)
        dest.writeStringList(photos)
        // The count precedes the elements so the reader knows how many readParcelable calls to
        // make; for example, two attachments write 2 and then two parcelables.
        dest.writeInt(attachments.size)
        attachments.forEach { attachment ->
            dest.writeParcelable(attachment, flags)
        }
        // Booleans are stored as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (isEditable) 1 else 0)
        dest.writeInt(if (isUserComment) 1 else 0)
    }

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<UiCommentData> {
            // Reads must follow writeToParcel's order exactly; id and photos are written from
            // non-null properties, which is what the !! assertions rely on.
            override fun createFromParcel(parcel: Parcel) = UiCommentData(
                id = parcel.readString()!!,
                author = Author.CREATOR.createFromParcel(parcel),
                date = parcel.readSerializable() as Date,
                text = parcel.readString(),
                photos = parcel.createStringArrayList()!!,
                attachments = run {
                    val size = parcel.readInt()
                    // elements are read as written, without null checks
                    @Suppress("UNCHECKED_CAST")
                    ArrayList<UiAttachmentItemData?>(size).apply {
                        repeat(size) {
                            // Uses this class's class loader to resolve the concrete attachment
                            // class written alongside each parcelable.
                            add(parcel.readParcelable(UiCommentData::class.java.classLoader))
                        }
                    } as List<UiAttachmentItemData>
                },
                isEditable = parcel.readInt() != 0,
                isUserComment = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<UiCommentData?>(size)
        }
    }
}
