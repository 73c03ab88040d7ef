/*
 * One home list entry: its action type, labels and overdue flag.
 */
package ru.x5.mrm.home.ui.model

import ru.x5.mrm.home.ui.components.ActionType

class UiAction(
    val type: ActionType,
    val name: String,
    val description: String? = null,
    val isHasOverdue: Boolean = false,
)
