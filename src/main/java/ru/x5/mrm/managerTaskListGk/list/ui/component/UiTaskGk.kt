/*
 * Holds a task's display fields as strings; completionDateTime defaults to null.
 */
package ru.x5.mrm.managerTaskListGk.list.ui.component

data class UiTaskGk(
    val id: Long,
    val name: String,
    val isActive: Boolean,
    val creationDateTime: String,
    val deadline: String,
    val completionDateTime: String? = null,
)
