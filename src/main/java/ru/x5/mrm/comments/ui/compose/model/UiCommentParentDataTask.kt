/*
 * Flattens a comment's parent task into a Parcel and restores it. The strings are written
 * directly, while each of the two optional enums is preceded by an int flag: 0 for null, or 1
 * followed by the constant's name. CREATOR reads that flag first and reads a name only when the
 * flag is nonzero, resolving it with valueOf. Write and read sequences must stay aligned for every
 * field.
 */
package ru.x5.mrm.comments.ui.compose.model

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.task.common.ui.model.UiTaskPriority
import ru.x5.mrm.task.common.ui.model.UiTaskState

/**
 * UI модель задачи для комментарии
 *
 * @param id идентификатор задачи
 * @param taskName название задачи
 * @param taskTypeDescription тип задачи
 * @param state статус задачи
 * @param priority приоритет
 */
data class UiCommentParentDataTask(
    override val id: String,
    val taskName: String?,
    val taskTypeDescription: String?,
    val state: UiTaskState?,
    val priority: UiTaskPriority?
): UiCommentParentData {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(taskName)
        dest.writeString(taskTypeDescription)

        // For example, a null state writes only 0, while a non-null state writes 1 and then its
        // name string.
        if (state == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // Storing the constant's name means reading depends on valueOf finding it, so a name
            // absent from UiTaskState throws IllegalArgumentException.
            dest.writeString(state.name)
        }

        if (priority == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(priority.name)
        }
    }

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<UiCommentParentDataTask> {
            // Inside each conditional, the flag int is read before the name string, which mirrors
            // the order used in writeToParcel.
            override fun createFromParcel(parcel: Parcel) = UiCommentParentDataTask(
                id = parcel.readString()!!,
                taskName = parcel.readString(),
                taskTypeDescription = parcel.readString(),
                state = if (parcel.readInt() == 0) null else UiTaskState.valueOf(parcel.readString()!!),
                priority = if (parcel.readInt() == 0) null else UiTaskPriority.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<UiCommentParentDataTask?>(size)
        }
    }
}
