/*
 * Holds the fields of one planning task card for the adapter's diffing.
 */
package ru.x5.mrm.delegates.planningTasks

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class PlanningTasksCardItem(
    val taskId: String,
    val taskDescription: String,
    val date: String,
    val name: String,
    val profileAvatarUrl: String? = null,
) : AdapterItem {
    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        return newItem is PlanningTasksCardItem
    }

    /**
     * Data class equality compares all five fields, including a null avatar URL.
     */
    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        return newItem == this
    }
}
