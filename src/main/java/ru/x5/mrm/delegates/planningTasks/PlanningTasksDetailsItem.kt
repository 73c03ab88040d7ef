/*
 * Carries a planning task's display fields as an adapter list item that the adapter can compare
 * for changes.
 */
package ru.x5.mrm.delegates.planningTasks

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class PlanningTasksDetailsItem(
    val taskName: String,
    val taskDescription: String,
    val dateTitle: String,
    val date: String,
    val profileName: String,
    val isEditable: Boolean,
    val profileAvatarUrl: String? = null,
) : AdapterItem {

    /**
     * Matches any other details item by type alone, so edited fields count as content changes and
     * not as a new item.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is PlanningTasksDetailsItem

    override fun areContentsTheSame(newItem: AdapterItem): Boolean = newItem == this
}
