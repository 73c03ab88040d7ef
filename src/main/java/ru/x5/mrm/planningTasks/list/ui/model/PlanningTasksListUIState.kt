/*
 * Screen state holding the adapter items, which default to null when none are given.
 */
package ru.x5.mrm.planningTasks.list.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class PlanningTasksListUIState(
    val items: List<AdapterItem>? = null
)
