/*
 * Groups the task items on one shelf with a checked flag, which default to an empty list and
 * false.
 */
package ru.x5.mrm.task.planogram.domain.model

data class Shelf(
    val id:Int?,
    val items:List<TaskItem> = listOf(),
    val isChecked: Boolean = false,
)
