package ru.x5.mrm.comments.ui.compose.model

import android.os.Parcel
import android.os.Parcelable

/**
 * UI модель родительская сущность задачи-продукта для комментария
 *
 * @param id идентификатор сущности
 * @param taskId идентификатор задачи
 * @param photoUrl url фотографии товара
 * @param name наименование продукта
 * @param plu номер PLU
 */
data class UiCommentParentDataTaskProduct(
    override val id: String,
    val taskId: String,
    val photoUrl: String?,
    val name: String?,
    val plu: String?
): UiCommentParentData {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Field order must mirror createFromParcel; position is the only link between write and read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(taskId)
        dest.writeString(photoUrl)
        dest.writeString(name)
        dest.writeString(plu)
    }

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<UiCommentParentDataTaskProduct> {
            // id and taskId are non-null properties, so readString()!! holds for parcels written
            // by writeToParcel.
            override fun createFromParcel(parcel: Parcel) = UiCommentParentDataTaskProduct(
                id = parcel.readString()!!,
                taskId = parcel.readString()!!,
                photoUrl = parcel.readString(),
                name = parcel.readString(),
                plu = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<UiCommentParentDataTaskProduct?>(size)
        }
    }
}
