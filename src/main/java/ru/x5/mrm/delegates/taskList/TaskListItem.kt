/*
 * Holds the display data for one task row and supplies the identity and content checks used to
 * diff list updates. Identity rests on the id alone, while content equality uses the data class
 * equals over all properties.
 */
package ru.x5.mrm.delegates.taskList

import android.graphics.drawable.Drawable
import java.time.LocalDateTime
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.TaskType

data class TaskListItem(
    val id: String,
    val type: TaskType,
    val title: String,
    val description: String,
    val icon: Drawable,
    val deadline: LocalDateTime,
    val priority: Priority,
    val employeeName: String?,
    val counterItems: Int,
    val state: StateType,
    val margins: Margins? = null
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Two items with the same id but different titles still count as the same item.
        return newItem is TaskListItem && (id == newItem.id)
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Compares every constructor property, margins and the icon included, so the icon is
        // compared by Drawable's own equals.
        return this == newItem
    }
}
