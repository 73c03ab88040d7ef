/*
 * Maps attachment types to icon resource ids or drawables, and department ids, alone or with a
 * TaskType, to drawables.
 */
package ru.x5.mrm.core.provider.departmentIcon

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.core.model.TaskType

interface IconProvider {
    fun getAttachmentResIcon(type: String?): Int
    fun getAttachmentResIconByType(type: AttachmentType?): Int
    fun getDepartmentIcon(departmentId: Int): Drawable
    fun getTaskIcon(departmentId: Int, taskType: TaskType): Drawable
    fun getAttachmentIcon(type: String?): Drawable
}
