/*
 * Screen state; items defaults to an empty list of untyped elements.
 */
package ru.x5.mrm.managerTaskListGk.ui.model

data class TaskListGkSectionsUIState(
    val items: List<Any> = emptyList()
)
