/*
 * Immutable screen state holding list adapter items, which default to null.
 */
package ru.x5.mrm.planningTasks.details.ui.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class PlanningTasksDetailsUIState(
    val items: List<AdapterItem>? = null
)
